/*
 * Shows offer items as cards in a RecyclerView, using the last position as a loading footer, as
 * the job alert adapter does. Each bind fills the logo, texts, colours and badges from the item at
 * that position, and the section id decides which controls appear. The remove button appears in
 * four sections, and the saved checkbox is hidden in Applied. Card taps go to the section
 * interface, while remove taps and save toggles go to the global interface; each passes
 * mPersonalOfferSection and the holder's position at the time of the event. Logos come from
 * ImagesCache by the item's logo key, with a shared default bitmap that is cached the first time
 * it is needed.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.adapters.location.PersonalBaseAdapter;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ListingController;
import pl.cyvofen.pracuj.fragments.PersonalOffersFragment;
import pl.cyvofen.pracuj.tools.ColorImageTool;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.ImagesCache;
import pl.cyvofen.pracuj.tools.OffersTool;

public class PersonalOffersAdapter extends PersonalBaseAdapter<ListingController.ItemOffer> {

    /**
     * Holds the views of offer_card_layout; footer rows and offer rows use the same layout and are
     * told apart only by visibility.
     */
    private class CarouselOfferViewHolder extends RecyclerView.ViewHolder {
        ImageView mLogo;
        View mCard;
        View mRecruitmentRemote;
        View mRemove;
        View mSuperOffer;
        View mProgress;
        TextView mJobTitle;
        TextView mCompany;
        TextView mLocation;
        TextView mSalary;
        TextView mApplicationStatus;
        CheckBox mSaved;
        View mArchival;
        TextView mOptionalCV;

        public CarouselOfferViewHolder(View view) {
            super(view);
            mLogo = view.findViewById(R.id.iv_logo);
            mCard = view.findViewById(R.id.rl_card);
            mRecruitmentRemote = view.findViewById(R.id.iv_recruitment_remote);
            mRemove = view.findViewById(R.id.iv_remove);
            mSuperOffer = view.findViewById(R.id.iv_super_offer);
            mProgress = view.findViewById(R.id.pb_progress);
            mJobTitle = view.findViewById(R.id.tv_job_title);
            mCompany = view.findViewById(R.id.tv_company);
            mLocation = view.findViewById(R.id.tv_location);
            mSalary = view.findViewById(R.id.tv_salary);
            mApplicationStatus = view.findViewById(R.id.tv_application_status);
            mSaved = view.findViewById(R.id.accb_save);
            mArchival = view.findViewById(R.id.tv_archival);
            mOptionalCV = view.findViewById(R.id.tv_cv_info);
        }
    }

    public PersonalOffersAdapter(int offerSection, PersonalAdapterGlobalInterface globalInterface, PersonalAdapterSectionInterface<ListingController.ItemOffer> sectionInterface) {
        super(offerSection, globalInterface, sectionInterface);
    }

    /**
     * Maps a note status to its icon. Any status other than Add or Edit returns 0, which is not a
     * valid resource id.
     */
    private int getNoteDrawable(int status) {
        if(status == Controller.ENoteStatus.Add)
            return R.drawable.note_add;
        else if(status == Controller.ENoteStatus.Edit)
            return R.drawable.note_view;
        return 0;
    }

    /**
     * Maps a note status to its label. Any status other than Add or Edit gets R.string.empty.
     */
    private int getNoteText(int status) {
        if(status == Controller.ENoteStatus.Add)
            return R.string.label_add_note;
        else if(status == Controller.ENoteStatus.Edit)
            return R.string.label_edit_note;
        return R.string.empty;
    }

    /**
     * Returns true as soon as status equals one of the given values. With no values given, the
     * loop never runs and the result is false.
     */
    private boolean statusesContains(int status, int ... allowedStatuses) {
        for(int allowedStatus : allowedStatuses)
            if(status == allowedStatus)
                return true;
        return false;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final CarouselOfferViewHolder privateViewHolder = (CarouselOfferViewHolder)viewHolder;
        // The last position is the footer: the progress bar is shown only while mShowProgress is
        // set, and the card is hidden.
        if((getItemCount() - 1) == position) {
            privateViewHolder.mProgress.setVisibility(!mShowProgress ? View.GONE : View.VISIBLE);
            privateViewHolder.mCard.setVisibility(View.GONE);
            return;
        }
        privateViewHolder.mCard.setVisibility(View.VISIBLE);
        privateViewHolder.mProgress.setVisibility(View.GONE);

        final ListingController.ItemOffer offerItem = getItem(position);
        if(offerItem == null)
            return;

        // A hidden item keeps its row but collapses the card. The steps below still bind all of
        // its views.
        privateViewHolder.mCard.setVisibility(offerItem.hidden() ? View.GONE : View.VISIBLE);

        // The logo is looked up in three steps: the item's own logo key, then the entry under
        // DEFAULT_LOGO_KEY, then a decode of blank_logo. The decoded bitmap is stored under
        // DEFAULT_LOGO_KEY, so later binds reuse it instead of decoding again.
        Bitmap logo = ImagesCache.getCachedBitmapByETag(offerItem.getLogo());
        if(logo == null) {
            logo = ImagesCache.getCachedBitmapByETag(ImagesCache.DEFAULT_LOGO_KEY);
            if(logo == null) {
                logo = BitmapFactory.decodeResource(privateViewHolder.mCard.getContext().getResources(), R.drawable.blank_logo);
                ImagesCache.addImageToCacheByETag(ImagesCache.DEFAULT_LOGO_KEY, logo);
            }
        }

        privateViewHolder.mLogo.setImageBitmap(logo);

        // The background is rebuilt on every bind, so a recycled holder that last showed a super
        // offer does not keep that style for a regular one.
        privateViewHolder.mCard.setBackground(CommonTools.createBackgroundForOffer(privateViewHolder.mCard.getContext(), offerItem.isSuper(), false, null));

        // The title turns grey at once on tap, the same colour the bind gives to viewed offers.
        // The adapter position is then read at tap time, and NO_POSITION drops the tap.
        privateViewHolder.mCard.setOnClickListener( v -> {
            Resources resources = privateViewHolder.mJobTitle.getContext().getResources();
            privateViewHolder.mJobTitle.setTextColor(resources.getColor(R.color.color_gray_7c));
            final int adapterPosition = viewHolder.getAdapterPosition();
            if(adapterPosition == RecyclerView.NO_POSITION)
                return;
            mPersonalAdapterSectionInterface.onItemClicked(mPersonalOfferSection, adapterPosition);
        });

        privateViewHolder.mSalary.setText(offerItem.getSalary());
        // TextUtils.isEmpty hides the salary row for both a null and an empty salary.
        privateViewHolder.mSalary.setVisibility(TextUtils.isEmpty(offerItem.getSalary()) ? View.GONE : View.VISIBLE);

        privateViewHolder.mOptionalCV.setVisibility(offerItem.isOptionalCV() ? View.VISIBLE : View.GONE);

        // This reads the salary visibility set just above, so the two steps must keep this order.
        // The title gets one line when a salary or the optional-CV note is shown and two lines
        // otherwise; an offer with neither gets two.
        final int maxLines = (offerItem.isOptionalCV() || privateViewHolder.mSalary.getVisibility() == View.VISIBLE) ? 1 : 2;
        privateViewHolder.mJobTitle.setMaxLines(maxLines);
        privateViewHolder.mJobTitle.setText(offerItem.getJobTitle());

        Resources resources = privateViewHolder.mJobTitle.getContext().getResources();
        // The title is grey when OffersTool reports this offer id as viewed and blue otherwise,
        // set on every bind so a recycled row does not keep the last colour.
        int titleTextViewColor = OffersTool.isOfferView(offerItem.getId()) ? R.color.color_gray_7c : R.color.color_gl_blue;
        privateViewHolder.mJobTitle.setTextColor(resources.getColor(titleTextViewColor));

        privateViewHolder.mRecruitmentRemote.setVisibility(View.GONE);

        // The remove button is shown only in the BestMatch, Expiring, Latest and Profile sections
        // and is hidden in all others.
        privateViewHolder.mRemove.setVisibility( statusesContains(mPersonalOfferSection,        PersonalOffersFragment.ESection.BestMatch,
                                                                                                     PersonalOffersFragment.ESection.Expiring,
                                                                                                     PersonalOffersFragment.ESection.Latest,
                                                                                                     PersonalOffersFragment.ESection.Profile) ? View.VISIBLE : View.GONE);

        privateViewHolder.mRemove.setOnClickListener( v -> {
            final int adapterPosition = viewHolder.getAdapterPosition();
            if(adapterPosition == RecyclerView.NO_POSITION)
                return;
            mPersonalAdapterGlobalInterface.ignoreOffer(mPersonalOfferSection, adapterPosition);
        });

        privateViewHolder.mSuperOffer.setVisibility(offerItem.isSuper() ? View.VISIBLE : View.GONE);
        privateViewHolder.mCompany.setText(offerItem.getCompany());
        privateViewHolder.mLocation.setText(offerItem.getLocation());

        // The status text is taken from second() of the pair: it decides whether the label is
        // shown and is formatted through CommonTools. The background colour is chosen from
        // first().
        privateViewHolder.mApplicationStatus.setVisibility(TextUtils.isEmpty(offerItem.getApplicationStatus().second()) ? View.GONE : View.VISIBLE);
        privateViewHolder.mApplicationStatus.setText(CommonTools.nativeGetApplicationStatus(offerItem.getApplicationStatus().second(), true));
        privateViewHolder.mApplicationStatus.setBackgroundResource(ColorImageTool.getApplicationStatusColor(offerItem.getApplicationStatus().first()));

        if(mPersonalOfferSection == PersonalOffersFragment.ESection.Applied)
            privateViewHolder.mSaved.setVisibility(View.GONE);
        else {
            privateViewHolder.mSaved.setVisibility(View.VISIBLE);
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // does not fire the previous item's listener and call save.
            privateViewHolder.mSaved.setOnCheckedChangeListener(null);
            privateViewHolder.mSaved.setChecked(offerItem.isSaved());
            // Only the section and the position at toggle time are passed to save; isChecked is
            // not forwarded.
            privateViewHolder.mSaved.setOnCheckedChangeListener((button, isChecked) -> {
                final int adapterPosition = viewHolder.getAdapterPosition();
                if(adapterPosition == RecyclerView.NO_POSITION)
                    return;
                mPersonalAdapterGlobalInterface.save(mPersonalOfferSection, adapterPosition);
            });
        }

        // The archival label is hidden on every bind in this adapter.
        privateViewHolder.mArchival.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new CarouselOfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_card_layout, parent, false));
    }

}
