/*
 * Builds one titled section of the personal offers screen: a header with a title, an optional
 * subtitle and a super-offer label, above a PostponeScrollRecyclerView. The constructor inflates
 * the section layout into this vertical LinearLayout and binds the header and list views. Callers
 * then call update with a section constant, which gives this view and its list section-specific
 * ids, sets the title from a string resource and wires the header click listener. recycler()
 * exposes the list to callers.
 */
package pl.cyvofen.pracuj.widget.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.PersonalOffersController.ESection;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public class PersonalListView extends LinearLayout {

    @BindView(R.id.ll_title_container)
    View mTitleContainer;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_sub_title)
    TextView mSubTitle;

    @BindView(R.id.tv_personal_offers_section_layout_super_offer)
    TextView mSupperOffer;

    @BindView(R.id.rv_list)
    PostponeScrollRecyclerView mRecycler;

    public PersonalListView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        // Passing this as root attaches the layout's children directly to this view, so the ids
        // bound next are found inside it.
        LayoutInflater.from(context).inflate(R.layout.personal_offers_section_layout, this);
        // Binding must follow inflation, since it looks up each annotated field's view by id and
        // throws if any is absent.
        ButterKnife.bind(this);
    }
    /**
     * Maps a section constant to either the id for this whole view (recycler false) or the id for
     * its list (recycler true); a section not listed here yields 0.
     */
    private @IdRes  int sectionId(int section ,boolean recycler){
        if(section == ESection.Latest){
            return recycler ? R.id.rv_latest : R.id.latest ;
        }else if(section == ESection.Remote){
            return recycler ? R.id.rv_job_alert : R.id.remote ;
        }else if(section == ESection.BestMatch){
            return recycler ? R.id.rv_best_match : R.id.best_match ;
        }else if(section == ESection.Profile){
            return recycler ? R.id.rv_profile  : R.id.profile  ;
        }else if(section == ESection.Expiring){
            return recycler ? R.id.rv_expiring : R.id.expiring ;
        }else if(section == ESection.Applied){
            return recycler ? R.id.rv_applied : R.id.applied ;
        }else if(section == ESection.LastSearched){
            return recycler ? R.id.rv_last_searched : R.id.last_searched ;
        }else if(section == ESection.LastViewed){
            return recycler ? R.id.rv_last_viewed : R.id.last_viewed;
        }else if(section == ESection.SuperOffers){
            return recycler ? R.id.rv_super_offers : R.id.super_offers;
        } else {
            return 0;
        }
    }

    public PostponeScrollRecyclerView recycler(){
        return mRecycler;
    }

    public void title(String title) {
        mTitle.setText(title);
    }

    public void update(int section, String subTitle ,OnClickListener listener) {
        // Every section inflates the same rv_list id, so giving both this view and its list a
        // per-section id keeps several sections in one hierarchy apart; for example, Latest gives
        // this view R.id.latest and its list R.id.rv_latest.
        setId(sectionId(section,false));
        mRecycler.setId(sectionId(section, true));

        // Resolves through the int overload below to a string resource id, which setText loads; an
        // unknown section shows R.string.empty.
        mTitle.setText(title(section));
        // Only the super-offers section changes the header: it shows the extra label, sets
        // horizontal title padding from 5 and 10 passed through LayoutTool, and swaps the header
        // background. Other sections keep what the layout defines.
        if(section == ESection.SuperOffers){
            int padding1= LayoutTool.convertDpToPixels(getResources(), 5 );
            int padding2=LayoutTool.convertDpToPixels(getResources(), 10 );
            mSupperOffer.setVisibility(View.VISIBLE);
            mTitle.setPadding(padding1,0,padding2,0);
            mTitleContainer.setBackgroundResource(R.drawable.personal_offers_super_offer_header_bg);
        }
        // A null or empty subtitle hides its view entirely.
        if(TextUtils.isEmpty(subTitle)){
            mSubTitle.setVisibility(GONE);
        }else {
            mSubTitle.setVisibility(VISIBLE);
            mSubTitle.setText(subTitle);
        }

        mTitleContainer.setOnClickListener(listener);
    }

    public void refreshSection() {

    }

    private @StringRes int title(int section) {
        if(section == ESection.LastSearched ){
            return R.string.personal_offers_title_last_searched ;
        }else if(section == ESection.Latest){
            return R.string.personal_offers_title_lastest ;
        }else if(section == ESection.Remote){
            return R.string.personal_offers_title_remote ;
        }else if(section == ESection.BestMatch){
            return R.string.personal_offers_title_best_match ;
        }else if(section == ESection.Profile){
            return R.string.personal_offers_title_profile ;
        }else if(section == ESection.Expiring){
            return R.string.personal_offers_title_expiring ;
        }else if(section == ESection.Applied){
            return R.string.personal_offers_title_applied ;
        }else if(section == ESection.LastViewed){
            return R.string.personal_offers_title_last_viewed ;
        }else if(section == ESection.SuperOffers){
            return R.string.personal_offers_title_super_offer;
        } else {
            return R.string.empty;
        }
    }
}
