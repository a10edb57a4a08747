/*
 * Builds one titled section of the personal offers screen: a header plus a recycler view of offer
 * cards fed by a PersonalOffersAdapter. The constructor inflates and binds the layout, creates the
 * adapter for the section, gives the recycler view and the section their section-specific ids and
 * fills the header. Afterwards the host drives it through the refresh, scroll and status methods.
 * The section hides itself when a status other than Success arrives or when every adapter item is
 * hidden, and nothing in this class makes it visible again.
 */
package pl.cyvofen.pracuj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.adapters.PersonalOffersAdapter;
import pl.cyvofen.pracuj.adapters.location.PersonalBaseAdapter;
import pl.cyvofen.pracuj.data.models.SearchKey;
import pl.cyvofen.pracuj.data.models.UserSearchData;
import pl.cyvofen.pracuj.fragments.PersonalOffersFragment;
import pl.cyvofen.pracuj.tools.sharedprefs.SharedPreferencesHelper;

/**
 * The only constructor needs a section and callbacks, so the view cannot be inflated from XML; the
 * lint warning for that is suppressed.
 */
@SuppressLint("ViewConstructor")
public class PersonalOffersSection extends LinearLayout
{
	LinearLayout 			mTitleContainer;
	CarouselRecyclerView	mCardsContainer;

	/**
	 * Set once in the constructor; every public method relies on it being non-null.
	 */
	private	    PersonalBaseAdapter	mAdapter;

	// Instantiation

	public PersonalOffersSection(Context context, int section, PersonalBaseAdapter.PersonalAdapterGlobalInterface pagi, PersonalBaseAdapter.PersonalAdapterSectionInterface pasi)
	{
		super(context);

		// init must come first, because binding fills mCardsContainer and mTitleContainer, which
		// the following lines use.
		init(context);

		mAdapter = createAdapter(section, pagi, pasi);

		// Each section kind gets its own ids, e.g. Remote gives rv_job_alert for the recycler view
		// and remote for the section.
		mCardsContainer.setId(getSectionId(section, true));
		mCardsContainer.setHasFixedSize(true);
		mCardsContainer.setAdapter(mAdapter);

		setInfoLabel(section, pagi);

		setId(getSectionId(section, false));
	}

	// Instantiation helpers

	private PersonalBaseAdapter createAdapter(int section, PersonalBaseAdapter.PersonalAdapterGlobalInterface pagi, PersonalBaseAdapter.PersonalAdapterSectionInterface pasi)
	{
		PersonalBaseAdapter adapter;

		adapter = new PersonalOffersAdapter(section, pagi, pasi);

		return adapter;
	}

	/**
	 * Maps a section constant to the recycler view id when getRecyclerView is true, otherwise to
	 * the section id; an unknown section gives 0.
	 */
	@IdRes
	private int getSectionId(int section, boolean getRecyclerView)
	{
		if(section == PersonalOffersFragment.ESection.Latest)
		{
			return getRecyclerView ? R.id.rv_latest : R.id.latest;
		}
		else if(section == PersonalOffersFragment.ESection.Remote)
		{
			return getRecyclerView ? R.id.rv_job_alert : R.id.remote;
		}
		else if(section == PersonalOffersFragment.ESection.BestMatch)
		{
			return getRecyclerView ? R.id.rv_best_match : R.id.best_match;
		}
		else if(section == PersonalOffersFragment.ESection.Profile)
		{
			return getRecyclerView ? R.id.rv_profile : R.id.profile;
		}
		else if(section == PersonalOffersFragment.ESection.Expiring)
		{
			return getRecyclerView ? R.id.rv_expiring : R.id.expiring;
		}
		else if(section == PersonalOffersFragment.ESection.Applied)
		{
			return getRecyclerView ? R.id.rv_applied : R.id.applied;
		}
		else if(section == PersonalOffersFragment.ESection.LastSearched)
		{
			return getRecyclerView ? R.id.rv_last_searched : R.id.last_searched;
		}
		else if(section == PersonalOffersFragment.ESection.LastViewed)
		{
			return getRecyclerView ? R.id.rv_last_viewed : R.id.last_viewed;
		}
		else
		{
			return 0;
		}
	}
	/**
	 * A subtitle exists only for LastSearched with stored search data holding at least one key;
	 * any other case returns null, which hides the subtitle.
	 */
	private String getStringSubTitle(int section)
	{
		if(section == PersonalOffersFragment.ESection.LastSearched)
		{
			UserSearchData usd = SharedPreferencesHelper.getUserSearchData(getContext());
			if(usd != null)
			{
				List<SearchKey> searchKeyList = usd.getSearchKeyList();
				if(searchKeyList != null && !searchKeyList.isEmpty())
				{
					// Leave only the first one
					return searchKeyList.get(0).getSearchResult(getContext());
				}
			}
		}
		return null;
	}
	/**
	 * An unknown section falls back to R.string.empty.
	 */
	private int getStringTitle(int section)
	{
		if(section == PersonalOffersFragment.ESection.LastSearched)
		{
			return R.string.personal_offers_title_last_searched;
		}
		else if(section == PersonalOffersFragment.ESection.Latest)
		{
			return R.string.personal_offers_title_lastest;
		}
		else if(section == PersonalOffersFragment.ESection.Remote)
		{
			return R.string.personal_offers_title_remote;
		}
		else if(section == PersonalOffersFragment.ESection.BestMatch)
		{
			return R.string.personal_offers_title_best_match;
		}
		else if(section == PersonalOffersFragment.ESection.Profile)
		{
			return R.string.personal_offers_title_profile;
		}
		else if(section == PersonalOffersFragment.ESection.Expiring)
		{
			return R.string.personal_offers_title_expiring;
		}
		else if(section == PersonalOffersFragment.ESection.Applied)
		{
			return R.string.personal_offers_title_applied;
		}
		else if(section == PersonalOffersFragment.ESection.LastViewed)
		{
			return R.string.personal_offers_title_last_viewed;
		}
		else
		{
			return R.string.empty;
		}
	}

	/**
	 * Sets vertical orientation, full width with wrap-content height, a 15dp bottom margin and
	 * 10dp horizontal padding with no vertical padding.
	 */
	private void init(Context context)
	{
		LinearLayout.inflate(context, R.layout.personal_offers_section, this);
		ButterKnife.bind(this, this);

		int padding = getResources().getDimensionPixelSize(R.dimen.padding_10dp);

		setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.padding_15dp);
		setLayoutParams(params);

		setPadding(padding, 0, padding, 0);
	}

	private void setVisibilityGone()
	{
		setVisibility(GONE);
	}

	// Public utility methods

	public void disableLoader()
	{
		// post runs the adapter call later on the UI thread's message queue instead of
		// immediately.
		post(() -> mAdapter.disableLoader());
	}
	/**
	 * Assumes the recycler view uses a LinearLayoutManager; returns RecyclerView.NO_POSITION (-1)
	 * when no item is visible.
	 */
	public int getAcutalScrollPosition()
	{
		LinearLayoutManager layoutManager = ((LinearLayoutManager)(mCardsContainer.getLayoutManager()));

		return layoutManager.findFirstVisibleItemPosition();
	}

	/**
	 * Empty means every real item is hidden, e.g. 3 items with 3 hidden, or 0 items with 0 hidden.
	 */
	public boolean isEmpty()
	{
		return mAdapter.getRealItemCount() == mAdapter.getRealItemCountHidden();
	}

	/**
	 * The change is applied first, so the emptiness check sees the updated state.
	 */
	public void notifyItemChanged(int index)
	{
		mAdapter.notifyItemChanged(index);

		if(isEmpty())
		{
			setVisibilityGone();
		}
	}

	public void postponeScrollTo(int position)
	{
		mCardsContainer.postponeScrollTo(position);
	}

	public void refreshForNewElements()
	{
		mAdapter.refreshForNewElements();
	}

	/**
	 * Any running scroll is stopped before all items are rebound.
	 */
	public void refreshSection()
	{
		mCardsContainer.stopScroll();

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * The header layout is inflated into mTitleContainer, and the title click opens the derived
	 * listing for this section through pagi.
	 */
	public void setInfoLabel(int section, PersonalBaseAdapter.PersonalAdapterGlobalInterface pagi)
	{
		mTitleContainer.setVisibility(VISIBLE);

		LayoutInflater.from(getContext()).inflate(R.layout.personal_offers_header_layout, mTitleContainer);
		TextView blockTitle = mTitleContainer.findViewById(R.id.tv_title);
		blockTitle.setText(getStringTitle(section));
		blockTitle.setOnClickListener(v -> pagi.openListingDerived(section));

		String subTitle = getStringSubTitle(section);
		TextView blockSubTitle = mTitleContainer.findViewById(R.id.tv_sub_title);
		blockSubTitle.setText(subTitle);
		blockSubTitle.setVisibility(subTitle != null ? VISIBLE : GONE);

		mTitleContainer.setBackgroundResource(R.drawable.personal_offers_header_bg);
		mTitleContainer.setOrientation(LinearLayout.VERTICAL);
		mTitleContainer.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_20dp),
				0, getResources().getDimensionPixelSize(R.dimen.padding_10dp));
	}

	/**
	 * Hides the section on any status other than Success, or when Success arrives but every item
	 * is hidden.
	 */
	public void updateSectionStatus(int sectionStatus)
	{
		if(sectionStatus != PersonalOffersFragment.ESectionStatus.Success || isEmpty())
		{
			setVisibilityGone();
		}
	}
}
