/*
 * Feeds a RecyclerView with a list of offer summaries and offer-list entries, optionally framed by
 * one header row and one footer row that wraps a progress bar. Adapter positions are shifted by
 * one when a header is set, so every lookup goes through getRealItemPosition before touching the
 * items list. Binding takes its look from the adapter type: it picks between dismiss buttons, the
 * save star with swipe-drag and date section headers, which are computed by comparing each offer
 * with the row above it. Removals, appends and full replacements keep the items list and
 * RecyclerView notifications in step, and a removal is deferred while the list is computing
 * layout.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.data.models.BasicOldAdapterItem;
import pl.cyvofen.pracuj.data.models.OfferListItem;
import pl.cyvofen.pracuj.interfaces.ItemTouchListener;
import pl.cyvofen.pracuj.interfaces.OfferSaveListener;
import pl.cyvofen.pracuj.interfaces.OnStartDragListener;
import pl.cyvofen.pracuj.network.models.Addition;
import pl.cyvofen.pracuj.network.models.Location;
import pl.cyvofen.pracuj.network.models.OfferDetailsResponse;
import pl.cyvofen.pracuj.network.models.OfferSummary;
import pl.cyvofen.pracuj.tools.DateTool;
import pl.cyvofen.pracuj.tools.OffersTool;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.FavouriteStarWidget;
import pl.cyvofen.pracuj.widget.buttons.IconTextView;

@Deprecated
public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchListener {

    /**
     * Holds only the content items, never the header or footer; adapter position p maps to index p
     * - 1 when a header is set and to index p otherwise.
     */
    private List<BasicOldAdapterItem> items;
    private LayoutInflater inflater;
    private DateFormat dateFormat;
    /**
     * Formats the visible dates of date headers and list-item push times, while dateFormat is used
     * only to parse publication dates.
     */
    private DateFormat dateFormatWithMoths;
    private OnClick onIgnoreRecommendationListener;
    private OfferSaveListener offerSaveListener;
    private OnClick onItemClickListener;
    private String actionSource;
    /**
     * Always created by setFooter, even with no footer view, and it holds the progress bar that
     * onBindViewHolder shows or hides.
     */
    private FrameLayout footerContainer;
    private View footer;

    public enum AdapterType {
        SEARCH, SAVED, AFTER_APPLY, DEFAULT, APPLIED, RECOMMENDED, AFTER_STATS, RECOMMENDED_FOR_PROFILE, OFFER_DETAILS, JOB_ALLERT
    }

    private AdapterType adapterType = AdapterType.DEFAULT;

    private Context context;
    private OnStartDragListener dragStartListener;
    private View header;
    private RecyclerView recyclerView;

    /**
     * Top padding applied only to the first content row, so it sits below whatever overlaps the
     * top of the list.
     */
    private int listPaddingTop = 0;

    /**
     * Read only when the footer is bound, so a change shows only after the footer row is rebound.
     */
    private boolean isProgressBarVisible = false;

    public OffersAdapter(Context context, OnStartDragListener dragListener, OfferSaveListener offerSaveListener,
                         AdapterType type, View header, View footer, RecyclerView recyclerView, @NonNull String actionSource) {
        items = new ArrayList<>();
        // Both formats use a Polish locale, so month names in date headers are rendered in Polish
        // whatever the device locale is.
        Locale locale = new Locale("pl", "PL");
        inflater = LayoutInflater.from(context);
        dragStartListener = dragListener;
        dateFormat = new SimpleDateFormat(context.getString(R.string.date_format), locale);
        dateFormatWithMoths = new SimpleDateFormat(context.getString(R.string.date_format_with_months), locale);
        this.offerSaveListener = offerSaveListener;
        adapterType = type;
        this.context = context;
        this.header = header;
        this.recyclerView = recyclerView;
        this.actionSource = actionSource;
        // Must run after the inflater is assigned, because setFooter inflates the footer container
        // with it.
        setFooter(footer);
    }

    public boolean getIsLoading() {
        return isProgressBarVisible;
    }

    /**
     * Returns null when parsing fails, so callers must handle a missing date; setupDateHeader
     * checks the previous offer's date for null before comparing with it.
     */
    private Date getDate(String date) {
        Date result = null;
        try {
            String newDate = DateTool.getDateFromT(date);
            result = dateFormat.parse(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void onItemSave(OfferSummary offer) {
        // intentionally empty
    }

    // view types: 2 - offer, 3 - offer list item, 4 - header, 5 - footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Click listeners are attached once here rather than in onBindViewHolder, and they hand
        // over the holder itself so the listener can read its current position and tag.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.offer_item_on_list, parent, false);
            ViewHolder holder = new ViewHolder(view);
            holder.handle.setOnClickListener(v -> {
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(holder);
                }
            });
            return holder;
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.offer_list_item_on_list, parent, false);
            ListItemHolder holder = new ListItemHolder(view);
            holder.itemView.setOnClickListener(v -> {
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(holder);
                }
            });
            return holder;
        } else if (viewType == 4) {
            // The same header and footer view instances are reused, so the adapter can host only
            // one header row and one footer row.
            header.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder(header);
        } else if (viewType == 5) {
            footerContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(footerContainer);
        }

        return null;
    }

    /**
     * Only stores the flag and sends no notification; updateItems clears it and relies on a later
     * rebind to hide the progress bar.
     */
    public void setIsLoadingItems(boolean isLoading) {
        this.isProgressBarVisible = isLoading;
    }

    private void setFooter(View footer) {
        // Inflated with no parent, so the layout params are set later in onCreateViewHolder before
        // the container is handed to the footer holder.
        footerContainer = (FrameLayout) inflater.inflate(R.layout.footer_offer_item, null, false);
        if (footer != null) {
            this.footer = footer;
            footerContainer.addView(this.footer);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {

        if (recyclerHolder instanceof ViewHolder) {
            updateViewHolder((ViewHolder) recyclerHolder, position);
        } else if (recyclerHolder instanceof ListItemHolder) {
            ListItemHolder listItemHolder = ((ListItemHolder) recyclerHolder);
            // Starting the drag on ACTION_DOWN and returning false lets the touch carry on to the
            // view's own click handling.
            listItemHolder.handle.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                    dragStartListener.onStartDrag(recyclerHolder);
                return false;
            });
            listItemHolder.hide.setOnClickListener(v -> {
                if (null != onIgnoreRecommendationListener) {
                    onIgnoreRecommendationListener.onClick(recyclerHolder);
                }
            });
            listItemHolder.label.setText(((OfferListItem) getItem(position)).getLabel());
            listItemHolder.date.setText(dateFormatWithMoths
                    .format(((OfferListItem) getItem(position)).getPushCreateTime()));
            listItemHolder.notification.setVisibility((((OfferListItem) getItem(position)).isViewed()) ? View.GONE : View.VISIBLE);
            // List-item rows are tagged with their adapter position, while offer rows are tagged
            // with the offer id in setupCommonPartForOffer.
            recyclerHolder.itemView.setTag(position);
        } else if (recyclerHolder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = ((FooterViewHolder) recyclerHolder);
            // The progress bar and the custom footer view are shown one at a time: while loading,
            // the spinner replaces the footer content.
            footerHolder.progress.setVisibility(isProgressBarVisible ? View.VISIBLE : View.GONE);
            if (footer != null)
                footer.setVisibility(isProgressBarVisible ? View.GONE : View.VISIBLE);
        }
    }

    public void setListPaddingTop(int paddingTop) {
        listPaddingTop = paddingTop;
    }

    /**
     * Order matters: setupCommonPartForOffer first resets the views a recycled holder may have
     * changed, such as the super-offer label and star buttons, and the later steps then switch on
     * only what this offer needs.
     */
    private void updateViewHolder(final OffersAdapter.ViewHolder holder, int position) {

        if (items == null || position >= getItemCount())
            return;

        OfferSummary offer = (OfferSummary) getItem(position);

        setupCommonPartForOffer(holder, offer, position);
        setupHeader(holder, offer, position);
        setSallaryInformationOrHideIfNotAvailable(holder, offer);

        Location location = offer.location;
        if (location != null) {
            holder.itvLocation.setText(StringTool.generateLocationLabel(location));
        } else {
            holder.itvLocation.setText("");
        }

        // The archive marker is hidden for positioned offers even when they are archived.
        holder.tvOfferArchive.setVisibility(offer.isArchive && !offer.isPositioned ? View.VISIBLE : View.GONE);

        // Applied lists skip the super-offer label, the save star, drag and the applied status, so
        // those rows keep the values left by setupCommonPartForOffer or by the layout.
        if (!AdapterType.APPLIED.equals(adapterType)) {
            if (offer.additions != null)
                for (Addition addition : offer.additions) {
                    // The label only ever gets turned on here; it was hidden in
                    // setupCommonPartForOffer so a recycled row does not keep a previous offer's
                    // label.
                    if (Addition.AdditionsEnum.SUPER_OFFER.equals(addition.getName())) {
                        holder.superOfferLabel.setVisibility(View.VISIBLE);
                    }
                }

            initAndShowFavouriteStarWidget(holder, offer);
            initOnTouchListenerForSwipeAction(holder);

            // An offer the user already applied to shows its status in place of the save star.
            if (offer.userContext != null && offer.userContext.isApplied) {
                holder.favouriteStarWidget.setVisibility(View.GONE);
                holder.itvStatus.setVisibility(View.VISIBLE);
            } else {
                holder.itvStatus.setVisibility(View.GONE);
            }
        }

        // The no-CV marker appears for either of the two apply types that do not need a CV.
        holder.itvCVNotRequired.setVisibility(OfferDetailsResponse.ApplyType.WITHOUT_CV_AO.equals(offer.getApplyTypeId()) ||
                OfferDetailsResponse.ApplyType.WITHOUT_CV_OTHER_SYSTEMS.equals(offer.getApplyTypeId()) ? View.VISIBLE : View.GONE);

        holder.itvWorkRemote.setVisibility(offer.remoteWork ? View.VISIBLE : View.GONE);
    }

    private void setupCommonPartForOffer(OffersAdapter.ViewHolder holder, OfferSummary offer, int position) {
        // Padding is decided by the content index, not the adapter position; with a header the
        // first offer is at position 1 and real position 0, so it gets listPaddingTop and every
        // other row gets zero.
        int realPosition = getRealItemPosition(position);
        holder.itemMainContainer.setPadding(holder.itemMainContainer.getPaddingLeft(),
                realPosition == 0 ? listPaddingTop : 0,
                holder.itemMainContainer.getPaddingRight(),
                holder.itemMainContainer.getPaddingBottom());
        // The tag must be set before checkItemIsViewedAndUpdateVisualState below, which reads it
        // back as the offer id.
        holder.itemView.setTag(offer.offerId);
        holder.tvTitle.setText(offer.jobTitle.trim());
        // Cancelling any pending load before resetting the image stops an earlier offer's logo
        // from landing in this recycled row.
        Picasso.with(context).cancelRequest(holder.ivLogo);
        holder.ivLogo.setImageResource(R.drawable.blank_logo);
        if (offer.company != null && !TextUtils.isEmpty(offer.company.logoUri))
            Picasso.with(context).load(offer.company.logoUri).placeholder(R.drawable.blank_logo).error(R.drawable.blank_logo)
                    .into(holder.ivLogo);
        if (offer.company != null) {
            holder.tvCompany.setText(offer.company.name.trim());
        } else {
            holder.tvCompany.setText("");
        }

        holder.checkItemIsViewedAndUpdateVisualState();

        holder.itvSave.setVisibility(View.GONE);
        holder.itvIgnore.setVisibility(View.GONE);
        holder.handle.setBackgroundResource(offer.isPositioned ? R.color.color_gl_fff9ed : R.color.color_gl_white);
        // Clears any offset left on a recycled row by an earlier swipe.
        holder.handle.setTranslationX(0);

        holder.superOfferLabel.setVisibility(View.GONE);
    }

    private void setupHeader(ViewHolder holder, OfferSummary offer, int position) {
        // Types not named here, such as DEFAULT and AFTER_STATS, set neither the left button nor
        // the date header, so those views keep their layout or previous state.
        switch (adapterType) {
            case SAVED:
            case APPLIED:
            case AFTER_APPLY:
            case RECOMMENDED:
            case RECOMMENDED_FOR_PROFILE:
            case OFFER_DETAILS:
                holder.itvLeftButton.setVisibility(View.VISIBLE);
                holder.itvLeftButton.setOnClickListener(v -> {
                    if (null != onIgnoreRecommendationListener)
                        onIgnoreRecommendationListener.onClick(holder);
                });
                break;
            case JOB_ALLERT:
            // Positioned offers and offers without a publication date never start a date section;
            // the rest are grouped by date in setupDateHeader.
            case SEARCH:
                if (offer.isPositioned) {
                    // show nothing here
                    holder.headerContainer.setVisibility(View.GONE);
                } else if (offer.lastPublicationDate == null) {
                    holder.headerContainer.setVisibility(View.GONE);
                } else {
                    Date date = getDate(offer.lastPublicationDate);
                    setupDateHeader(holder.headerContainer, holder.dateHeader, date, position);
                }
                break;
        }
    }

    /**
     * A header is shown when the row above is missing or not an item, is a positioned offer, or is
     * an offer published later than this one. For example, with a header view at position 0, the
     * offer at position 1 gets null from getItem(0) and always shows its date; an offer at
     * position 5 shows one only if the offer at position 4 parsed to a later date.
     */
    private void setupDateHeader(View headerContainer, TextView headerText, Date date, int currentPosition) {
        BasicOldAdapterItem previousItem = null;
        String textDate = null;
        if (currentPosition != 0) {
            previousItem = getItem(currentPosition - 1);
        }

        if (previousItem == null || (previousItem.getItemType() == 2 && ((OfferSummary) previousItem).isPositioned)) {
            textDate = dateFormatWithMoths.format(date);
        } else if (previousItem.getItemType() == 2) {
            Date previousDate = getDate(((OfferSummary) previousItem).lastPublicationDate);
            // Equal dates do not open a new section, and if the previous date failed to parse no
            // header is shown.
            if (previousDate != null && date.before(previousDate))
                textDate = dateFormatWithMoths.format(date);
        }

        if (textDate != null) {
            headerContainer.setVisibility(View.VISIBLE);
            headerText.setText(textDate);
        } else
            headerContainer.setVisibility(View.GONE);
    }

    private void setSallaryInformationOrHideIfNotAvailable(ViewHolder holder, OfferSummary offer) {
        // A salary with id zero or less counts as not given and hides the salary line.
        if (offer.salary != null && offer.salary.id > 0) {
            holder.itvSalary.setVisibility(View.VISIBLE);
            holder.itvSalary.setText(offer.salary.getName());
        } else {
            holder.itvSalary.setVisibility(View.GONE);
        }
    }

    private void initOnTouchListenerForSwipeAction(final OffersAdapter.ViewHolder holder) {
        holder.handle.setOnTouchListener((v, event) -> {
            // Touching the card hands the holder to the drag listener at once, so swipe handling
            // starts without a long press; returning false lets the touch continue to the card's
            // click.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                dragStartListener.onStartDrag(holder);
            return false;
        });
    }

    private void initAndShowFavouriteStarWidget(OffersAdapter.ViewHolder holder, OfferSummary offer) {
        holder.favouriteStarWidget.setVisibility(View.VISIBLE);
        holder.updateFavoriteItems(offer.userContext.isSaved, false);
        holder.favouriteStarWidget.setOnClickListener(view -> {
            if (offerSaveListener != null)
                OffersTool.updateViewHolderSaveState(holder, this, actionSource, offerSaveListener, null);
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;

        if (items != null) {
            // The header and footer rows are counted only when their views are set; with a header,
            // a footer and 10 items the count is 12, and with a null items list it is 0.
            count = items.size() + (header != null ? 1 : 0) + (footer != null ? 1 : 0);
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int realPosition = getRealItemPosition(position);

        int viewType = 1;

        // Using the same example, position 0 is the header (4), position 11 is the footer (5), and
        // positions 1 to 10 take the type each item reports.
        if (header != null && position == 0) // if exists header
            viewType = 4;
        else if (position == items.size() + (header != null ? 1 : 0))
            viewType = 5;
        else if (realPosition < 0 && realPosition >= items.size())
            viewType = 1;
        else
            viewType = getItem(position).getItemType();

        return viewType;
    }

    /**
     * Converts an adapter position to an index into items; with a header, position 0 gives -1,
     * which getItem treats as no item.
     */
    private int getRealItemPosition(int position) {
        int offset = 0;
        if (header != null)
            offset++;
        return position - offset;
    }

    /**
     * Returns the adapter position just past the last content item, which updateItems uses as the
     * insert point and removeItemById as the loop end.
     */
    private int getRealItemsSize() {
        return items.size() + getRealStatePosition();
    }

    private int getRealStatePosition() {
        return (header != null ? 1 : 0);
    }

    /**
     * Returns null for the header, the footer and any out-of-range position, so callers must check
     * before casting.
     */
    public BasicOldAdapterItem getItem(int position) {
        int realPosition = getRealItemPosition(position);
        BasicOldAdapterItem item = null;

        if (realPosition >= 0 && realPosition < items.size()) {
            item = items.get(realPosition);
        }

        return item;
    }

    public void setOnItemClickListener(OnClick clickListener) {
        onItemClickListener = clickListener;
    }

    /**
     * RecyclerView throws if it is notified while computing layout, so in that case scrolling is
     * stopped and the removal is retried after 200 ms; otherwise it runs at once.
     */
    private void removeItemInList(int adapterPosition) {
        Runnable removeFromListRunnable = () -> {

            int realPosition = getRealItemPosition(adapterPosition);

            if (realPosition >= 0 && realPosition < items.size()) {
                items.remove(realPosition);
                notifyItemRemoved(adapterPosition);

                // Refreshes the rows after the removed one so their bound positions and first-row
                // padding stay right. With a header, a footer and 5 items, removing position 3
                // (index 2) leaves 4 items and 6 rows; count becomes 6 - 2 - 1 = 3, covering
                // positions 3 to 5, which are the last two items and the footer.
                int count = getItemCount() - realPosition;
                if (count > 0) {
                    --count;
                }
                notifyItemRangeChanged(adapterPosition, count);
            }
        };

        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.stopScroll();
            new Handler().postDelayed(removeFromListRunnable, 200);
        } else {
            removeFromListRunnable.run();
        }
    }

    public OfferSummary removeItemById(int offerId) {
        int count = getRealItemsSize();
        // Walks adapter positions from the first content row to the last, so getItem(i) always
        // returns an item; only offer items are compared by id.
        for (int i = getRealStatePosition(); i < count; i++) {
            BasicOldAdapterItem basicOldAdapterItem = getItem(i);
            if (basicOldAdapterItem.getItemType() == 2) {
                OfferSummary offer = (OfferSummary) basicOldAdapterItem;
                if (offer.offerId == offerId) {
                    removeItemInList(i);

                    // When the first offer was removed, the new first row is rebound so it picks
                    // up the top padding.
                    if (i == getRealStatePosition() && listPaddingTop != 0 && !items.isEmpty()) {
                        notifyItemChanged(getRealStatePosition());
                    }

                    return offer;
                }
            }
        }

        return null;
    }

    /**
     * Takes an adapter position, not an index into items.
     */
    public void removeItemByPosition(int position) {
        removeItemInList(position);

        if (position == 0 && listPaddingTop != 0 && !items.isEmpty()) {
            notifyItemChanged(0);
        }

        // When only the header and footer rows remain, the list is cleared and fully refreshed so
        // any empty-state views rebind.
        int resultCount = (footer != null ? 1 : 0) + (header != null ? 1 : 0);
        if (getItemCount() == resultCount) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void updateItems(List<BasicOldAdapterItem> newItems) {
        setIsLoadingItems(false);
        if (items != null && newItems != null && !newItems.isEmpty()) {
            // Taken before the add, so new rows start after the header and the existing items.
            int insertAt = getRealItemsSize();
            items.addAll(newItems);
            notifyItemRangeInserted(insertAt, newItems.size());
        }
        // A null list, or an empty one while more than one row is shown, marks the end of loading;
        // the delayed full refresh rebinds the footer so the progress bar hides now that the
        // loading flag is false.
        if (newItems == null || (newItems.isEmpty() && getItemCount() > 1)) {
            new Handler().postDelayed(this::notifyDataSetChanged, 500);
        }
    }

    /**
     * A null argument empties the list, and every row is rebound rather than animated.
     */
    public void setNewItemList(List<OfferSummary> newItemList) {

        List<OfferSummary> tmpList = newItemList != null ? newItemList : new ArrayList<>();

        items.clear();
        items.addAll(tmpList);
        notifyDataSetChanged();
    }

    public boolean isItemListEmpty() {
        return items.isEmpty();
    }

    /**
     * Method returns real list size
     */
    public int getRealItemsCount() {
        return items != null ? items.size() : 0;
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public void setOnIgnoreRecommendationListener(OnClick listener) {
        onIgnoreRecommendationListener = listener;
    }

    public void clear() {
        int count = items.size();
        items.clear();
        // Removed rows are reported from the first content position, so the header row is left in
        // place.
        notifyItemRangeRemoved(getRealStatePosition(), count);
    }

    public interface OnClick {
        void onClick(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Holds one offer-list entry; its handle starts a drag and its hide button goes to the ignore
     * listener, both set in onBindViewHolder.
     */
    public static class ListItemHolder extends RecyclerView.ViewHolder {

        View handle;
        View hide;
        TextView label;
        TextView date;
        View notification;

        public ListItemHolder(View view) {
            super(view);
            handle = view.findViewById(R.id.rl_card);
            hide = view.findViewById(R.id.itv_left_button);
            label = (TextView) view.findViewById(R.id.tv_push_header_title);
            date = (TextView) view.findViewById(R.id.tv_push_date);
            notification = view.findViewById(R.id.v_notification_seen_marker);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progress;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progress = (ProgressBar) itemView.findViewById(R.id.pb_progress);
        }
    }

    /**
     * Holds an offer row; its save label, ignore button, super-offer label and swipe offset are
     * reset on each bind because holders are recycled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvCompany;
        IconTextView itvLocation;
        View handle;
        FavouriteStarWidget favouriteStarWidget;
        IconTextView itvSalary;
        TextView dateHeader;
        View headerContainer;
        IconTextView itvSave;
        IconTextView itvIgnore;
        View itemMainContainer;
        View pushHeader;
        TextView tvPushHeaderTitle;
        IconTextView itvStatus;
        TextView tvPushTime;
        View vNotificationSeenMarker;
        ImageView ivLogo;
        View superOfferLabel;
        IconTextView itvLeftButton;
        TextView tvOfferArchive;
        IconTextView itvCVNotRequired;
        IconTextView itvWorkRemote;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            itvLocation = (IconTextView) view.findViewById(R.id.itv_location);
            handle = view.findViewById(R.id.rl_card);
            favouriteStarWidget = (FavouriteStarWidget) view.findViewById(R.id.v_widget_save_offer);
            itvSalary = (IconTextView) view.findViewById(R.id.itv_salary);
            dateHeader = (TextView) view.findViewById(R.id.tv_date_header);
            headerContainer = view.findViewById(R.id.ll_header_container);
            itvSave = (IconTextView) view.findViewById(R.id.itv_save);
            itvIgnore = (IconTextView) view.findViewById(R.id.itv_ignore);
            itemMainContainer = view.findViewById(R.id.ll_item_main_container);
            pushHeader = view.findViewById(R.id.push_header);
            tvPushHeaderTitle = (TextView) view.findViewById(R.id.tv_push_header_title);
            itvStatus = (IconTextView) view.findViewById(R.id.itv_status);
            tvPushTime = (TextView) view.findViewById(R.id.tv_push_date);
            vNotificationSeenMarker = view.findViewById(R.id.v_notification_seen_marker);
            ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            superOfferLabel = view.findViewById(R.id.iv_super_offer_label);
            itvLeftButton = (IconTextView) view.findViewById(R.id.itv_left_button);
            tvOfferArchive = (TextView) view.findViewById(R.id.tv_offer_archive);
            itvCVNotRequired = (IconTextView) view.findViewById(R.id.itv_cv_info);
            itvWorkRemote = (IconTextView) view.findViewById(R.id.itv_work_remote);
        }

        /**
         * Expects itemView's tag to be the offer id as an Integer, which setupCommonPartForOffer
         * sets just before calling this.
         */
        public void checkItemIsViewedAndUpdateVisualState() {
            Resources r = tvTitle.getResources();
            boolean isViewed = OffersTool.isOfferView((Integer) itemView.getTag());
            int color = isViewed ? R.color.color_hint_font : R.color.color_blue_font;
            tvTitle.setTextColor(r.getColor(color));
        }

        /**
         * When show is true the offer counts as saved, so the text below the card offers deletion
         * with the star-off icon; otherwise it offers saving with the outline star.
         */
        public void checkStarItemBelowCard(boolean show) {
            itvSave.setText(show ? R.string.delete_offer_label : R.string.save_offer_label);
            itvSave.setIcon(show ? R.drawable.vec_star_off : R.drawable.vec_star_outline);
        }

        /**
         * Keeps the star widget and the text below the card in step; only the star change is
         * animated, and only when animate is true.
         */
        public void updateFavoriteItems(boolean isChecked, boolean animate) {
            if (animate)
                favouriteStarWidget.setCheckedWithAnimation(isChecked);
            else
                favouriteStarWidget.setChecked(isChecked);
            checkStarItemBelowCard(isChecked);
        }
    }
}
