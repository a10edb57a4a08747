/*
 * Shows job alert items as cards in a RecyclerView, using the items, progress flag and section
 * callbacks held by PersonalBaseAdapter. onCreateViewHolder inflates one card layout per row, and
 * the view holder caches its child views. onBindViewHolder treats the last position as a loading
 * footer and fills every other row from the item at that position. A tap on a card is passed to
 * the section interface with this adapter's section id and the holder's position at the time of
 * the tap.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.adapters.location.PersonalBaseAdapter;
import pl.cyvofen.pracuj.controller.ListingController;

public class PersonalJobAlertsAdapter extends PersonalBaseAdapter<ListingController.ItemJobAlert> {

    /**
     * Holds the views of jobalert_card_layout so each bind skips the lookups; footer rows and
     * alert rows use the same layout and differ only in which views are visible.
     */
    private class CarouselJobAlertViewHolder extends RecyclerView.ViewHolder {

        TextView mNewOffersCount;
        TextView mAllOffersCount;
        TextView mDescription;
        View mCard;
        View mProgress;

        public CarouselJobAlertViewHolder(View view) {
            super(view);
            mNewOffersCount = view.findViewById(R.id.tv_new_offers_count);
            mAllOffersCount = view.findViewById(R.id.tv_all_offers_count);
            mDescription = view.findViewById(R.id.tv_description);
            mCard = view.findViewById(R.id.rl_card);
            mProgress = view.findViewById(R.id.pb_progress);
        }

    }

    public PersonalJobAlertsAdapter(int offerSection, PersonalAdapterGlobalInterface globalInterface, PersonalAdapterSectionInterface<ListingController.ItemJobAlert> sectionInterface) {
        super(offerSection, globalInterface, sectionInterface);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final CarouselJobAlertViewHolder privateViewHolder = (CarouselJobAlertViewHolder)viewHolder;
        // The last position never shows an alert: it shows only the progress bar, and only while
        // mShowProgress is set. With getItemCount() equal to 4, positions 0 to 2 are alerts and 3
        // is the footer.
        if((getItemCount() - 1) == position) {
            privateViewHolder.mProgress.setVisibility(!mShowProgress ? View.GONE : View.VISIBLE);
            privateViewHolder.mCard.setVisibility(View.GONE);
            return;
        }
        // A recycled holder may last have been the footer, so both visibilities are reset before
        // the alert is bound.
        privateViewHolder.mCard.setVisibility(View.VISIBLE);
        privateViewHolder.mProgress.setVisibility(View.GONE);

        final ListingController.ItemJobAlert jobAlertItem = getItem(position);
        // A null item ends binding here and leaves the card's texts and listener as they were.
        if(jobAlertItem == null)
            return;

        final Resources resources = privateViewHolder.mCard.getResources();
        final int newOffersCount = jobAlertItem.getOfferCountNew();
        // The new-offers badge is shown only for a count of 1 or more. Its text is set in every
        // case, so a count of 0 is still formatted while the badge is hidden.
        privateViewHolder.mNewOffersCount.setVisibility(newOffersCount >= 1 ? View.VISIBLE : View.GONE);
        privateViewHolder.mNewOffersCount.setText(resources.getQuantityString(R.plurals.personal_offers_jobalerts_new, newOffersCount, newOffersCount));

        final int allOffersCount = jobAlertItem.getOfferCountAll();
        privateViewHolder.mAllOffersCount.setVisibility(View.VISIBLE);
        // With no new offers, the all-offers counter stands alone: it uses the single-counter
        // plural, a grey background and 8dp horizontal padding. With 3 new offers it uses the
        // other plural, a transparent background and no padding. All three are set on every bind,
        // so a recycled holder never keeps the other style.
        privateViewHolder.mAllOffersCount.setText(resources.getQuantityString(newOffersCount == 0 ? R.plurals.personal_offers_jobalerts_all_single_counter : R.plurals.personal_offers_jobalerts_all, allOffersCount, allOffersCount));

        privateViewHolder.mAllOffersCount.setBackgroundResource(newOffersCount == 0 ? R.drawable.jobalert_counter_bg_d6d6d6 : R.color.color_transparent);
        int padding = newOffersCount == 0 ? resources.getDimensionPixelOffset(R.dimen.padding_8dp) : 0;
        privateViewHolder.mAllOffersCount.setPadding(padding, 0, padding, 0);

        privateViewHolder.mDescription.setText(jobAlertItem.getDescription());

        // The position is read when the tap happens, not taken from the bind argument, because
        // rows can move after binding; a holder with NO_POSITION ignores the tap.
        privateViewHolder.mCard.setOnClickListener(v -> {
            int adapterPosition = privateViewHolder.getAdapterPosition();
            if(adapterPosition == RecyclerView.NO_POSITION)
                return;
            mPersonalAdapterSectionInterface.onItemClicked(mPersonalOfferSection, adapterPosition);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new CarouselJobAlertViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jobalert_card_layout, parent, false));
    }

}
