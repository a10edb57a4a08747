/*
 * Binds offer summaries into card rows of a RecyclerView and reports taps by adapter position to
 * an optional listener. Items are replaced either by adopting the caller's list or by copying it
 * into the held list, and each full replacement refreshes every row. Offers that carry a
 * SUPER_OFFER addition get a visible label and a different card background.
 */
package pl.cyvofen.pracuj.adapters;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.ListingController;
import pl.cyvofen.pracuj.network.models.Addition;
import pl.cyvofen.pracuj.network.models.OfferSummary;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.buttons.IconTextView;

@Deprecated
public class HorizontalOffersAdapter extends RecyclerView.Adapter<HorizontalOffersAdapter.OfferListOfferItemHolder> {

	private OnOfferClickListener onOfferClickListener;
	/**
	 * Starts as an empty list from the initializer below, so getItemCount works before any update.
	 */
	private ArrayList<OfferSummary> itemsOnMap;

	{
		itemsOnMap = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return itemsOnMap.size();
	}

	public void setOnOfferClickListener(OnOfferClickListener onOfferClickListener) {
		this.onOfferClickListener = onOfferClickListener;
	}

	/**
	 * Keeps the caller's list itself, so later changes the caller makes to it show up on the next
	 * refresh.
	 */
	public void updateItems(ArrayList<OfferSummary> items) {
		itemsOnMap = items;
		notifyDataSetChanged();
	}

	public void updateItemsByRequest(ArrayList<OfferSummary> items) {
		// Copies into the held list, which may be one adopted by updateItems. The incoming items
		// are copied before the clear, so passing that same list keeps its contents.
		ArrayList<OfferSummary> newItems = new ArrayList<>(items);
		itemsOnMap.clear();
		itemsOnMap.addAll(newItems);
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(OfferListOfferItemHolder holder, final int position) {
		OfferSummary offer = itemsOnMap.get(position);
		// Null entries leave the recycled row with whatever it showed before.
		if (offer == null) {
			return;
		}

		// an offer is a super offer when any of its additions is SUPER_OFFER
		boolean isSuperOffer = false;
		List<Addition> additions = offer.additions;
		if (additions != null) {
			for (Addition addition : additions) {
				if (Addition.AdditionsEnum.SUPER_OFFER.equals(addition.getName())) {
					isSuperOffer = true;
					break;
				}
			}
		}
		holder.getJobTitle().setText(offer.jobTitle);
		holder.getCompany().setText(offer.company.name);
		String location = StringTool.generateLocationLabelForMap(offer.location);
		holder.getLocation().setText(location);
		holder.getSuperOfferLabel().setVisibility(isSuperOffer ? View.VISIBLE : View.GONE);

		// The card background depends only on the super-offer flag here; the other arguments are
		// fixed.
		holder.getCardView().setBackground(CommonTools.createBackgroundForOffer(holder.mCardView.getContext(), isSuperOffer, false, null));

		// The click lambda captures the position at bind time, so it reports that value until the
		// row is bound again.
		holder.itemView.setOnClickListener(view -> {
			if (onOfferClickListener != null) {
				onOfferClickListener.OnOfferClick(position);
			}
		});
	}

	@Override
	public OfferListOfferItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new OfferListOfferItemHolder(ListingController.Item.E.Offer, LayoutInflater.from(parent.getContext())
				.inflate(R.layout.offer_item_map_offer_data_layout, parent, false));
	}

	public class OfferListOfferItemHolder extends RecyclerView.ViewHolder {

		private TextView mJobTitle;
		private TextView mCompany;
		private IconTextView mLocation;
		private View mSuperOfferLabel;
		private View mCardView;

		public OfferListOfferItemHolder(ListingController.Item.E type, View root) {
			super(root);

			// From Lollipop, removing the outline provider drops the elevation shadow outline of
			// the row.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				itemView.setOutlineProvider(null);
			}

			mJobTitle = (TextView) root.findViewById(R.id.tv_title);
			mCompany = (TextView) root.findViewById(R.id.tv_company);
			mLocation = (IconTextView) root.findViewById(R.id.itv_location);
			mSuperOfferLabel = root.findViewById(R.id.iv_super_offer_label);
			mCardView = root.findViewById(R.id.rl_card);
		}

		public View getCardView() {
			return mCardView;
		}

		public TextView getCompany() {
			return mCompany;
		}

		public TextView getJobTitle() {
			return mJobTitle;
		}

		public IconTextView getLocation() {
			return mLocation;
		}

		public View getSuperOfferLabel() {
			return mSuperOfferLabel;
		}

	}

	/**
	 * Receives the adapter position of the tapped offer.
	 */
	public interface OnOfferClickListener {
		void OnOfferClick(int position);
	}
}
