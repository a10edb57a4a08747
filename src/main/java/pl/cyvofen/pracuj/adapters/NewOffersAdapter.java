/*
 * Feeds a RecyclerView with the rows of one listing. The rows are held behind an OffersCallbacks
 * implementation, which the adapter asks, by listing index, for counts, item types, items and
 * custom tags, and which it notifies through itemAction when a row is tapped, swiped or a button
 * is pressed. getItemViewType turns each position into a view type: an enum ordinal, a shifted
 * custom tag, or the refresh footer. onCreateViewHolder maps that type, together with the listing
 * type and carousel mode, to a holder class and layout. onBindViewHolder then casts the item and
 * holder to matching subclasses and fills them through a per-type set...Holder method. Every
 * holder extends OfferListBasicHolder, which remembers the row's original size so rows can be
 * collapsed and restored, and which records the swipe actions the bound item allows so an
 * ItemTouchHelper elsewhere can read them.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Quadruple;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ListingController;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.tools.ColorImageTool;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.ImagesCache;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.tools.ResourcesTool;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.FavouriteStarWidget;
import pl.cyvofen.pracuj.widget.NotificationIcon;
import pl.cyvofen.pracuj.widget.buttons.IconTextView;
import pl.cyvofen.pracuj.widget.offer.UserCompareProgress;

/**
 * The holders are inner, non-static classes, which lets their click listeners call mCallbacks with
 * mListingIndex directly. The view type chosen for a position must produce the holder subclass
 * that the matching bind method casts to; otherwise that cast throws ClassCastException.
 */
public class NewOffersAdapter extends RecyclerView.Adapter<NewOffersAdapter.OfferListBasicHolder>
{
    /**
     * Values for the carousel argument. VERTICAL_LIST gives full-width offer rows and a full-width
     * footer. HORIZONTAL_DEFAULT_LIST gives carousel offer cards, and HORIZONTAL_MAP_LIST gives
     * compact map cards. Any other value is handled like VERTICAL_LIST when choosing the offer
     * layout, but like the horizontal modes when sizing the refresh footer.
     */
    public static final int VERTICAL_LIST = 0;
    public static final int HORIZONTAL_DEFAULT_LIST = 1;
    public static final int HORIZONTAL_MAP_LIST = 2;

    // View types of custom items are offset by this value
    private static final int CUSTOM_ITEM_SHIFT = 5000;

    /**
     * Data source and action sink for the adapter. Every method receives the listing index given
     * to the constructor, which lets one implementation serve several adapters. Positions passed
     * to getItemType and getOfferItem are always below getItemCount, because the footer position
     * is handled before either is called.
     */
    public interface OffersCallbacks
    {
        /**
         * Number of real items. The adapter adds one footer row on top of this unless the listing
         * type is Comparison.
         */
        int getItemCount(int indexOfListing);
        /**
         * Read by getItemViewType. It must agree with the type of the item that getOfferItem later
         * returns for the same position, since the bind step casts the holder created for this
         * type to the class that the item's type expects.
         */
        ListingController.Item.E getItemType(int indexOfListing, int location);
        /**
         * Only read for Custom items. A value of -1 means no tag and maps to the plain Custom view
         * type; any other value is added to CUSTOM_ITEM_SHIFT.
         */
        int getItemCustomTag(int indexOfListing, int location);
        /**
         * May return null. In that case the row is left untouched and keeps whatever an earlier
         * bind put into the reused holder.
         */
        ListingController.Item getOfferItem(int indexOfListing, int location);
        MainActivity activity();
        /**
         * Receives a single ListingController.EActionMask bit (Choose, Save, Hide or Custom)
         * together with the adapter position of the row that raised it.
         */
        void itemAction(int indexOfListing, int location, int actionMask);

        /**
         * Called when the subtitle of the default empty-list row is tapped.
         */
        void openFilters();
    }
    /**
     * The only source of item data; the adapter keeps no copy of any item.
     */
    private OffersCallbacks mCallbacks;
    /**
     * Passed unchanged to every callback to identify this adapter's listing.
     */
    private int mListingIndex;
    /**
     * A ListingController.E value. It decides whether there is a footer, which empty-row layout is
     * used and which job alert holder is created.
     */
    private int mListingType;
    /**
     * One of the list-mode constants above. It selects the offer card layout and the footer size.
     */
    private int mCarousel;

    /**
     * Read only in onCreateViewHolder, where it chooses the removal layout for JobAlert rows
     * outside the JobAlertActive and JobAlertInactive listings.
     */
    private boolean isRemoveListType = false;
    /**
     * Controls whether the footer spinner is visible. It is read only when the footer row is
     * bound.
     */
    private boolean mRefresh = false;
    /**
     * Optional. While it is null the touch listener never starts a swipe, but taps still reach
     * itemAction.
     */
    private ItemTouchHelper mTouchHelper;

    /**
     * Stores the configuration only. No setters exist for listing type, carousel mode or the
     * remove flag, so they stay fixed for the adapter's lifetime and changing them needs a new
     * adapter.
     */
    public NewOffersAdapter(@NonNull OffersCallbacks callbacks, int listingIndex, int listingType, int carousel, boolean removeListType)
    {
        this.mCallbacks = callbacks;
        this.mListingIndex = listingIndex;
        this.mListingType = listingType;
        this.mCarousel = carousel;
        this.isRemoveListType = removeListType;
    }

    @Override
    public int getItemCount()
    {
        // Example: 4 items in a Notifications listing give 5 rows, the fifth being the refresh
        // footer. 4 items in a Comparison listing give exactly 4 rows and no footer.
        return mCallbacks.getItemCount(mListingIndex) + (mListingType != ListingController.E.Comparison ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(final OfferListBasicHolder holder, final int position)
    {
        // The footer is recognised by its holder class rather than by its position, so it is
        // handled before getOfferItem could be asked about a position past the last item.
        if (holder instanceof OfferListRefreshHolder)
        {
            ((OfferListRefreshHolder)holder).getProgressBar().setVisibility(!mRefresh ? View.GONE : View.VISIBLE);
            return;
        }

        ListingController.Item offerItem = mCallbacks.getOfferItem(mListingIndex, position);
        // Returning here resets nothing, so the reused holder keeps its previous content.
        if (null == offerItem)
        {
            return;
        }

        // Hidden items collapse to a 0×0 row instead of being removed, so positions and the item
        // count stay the same.
        if (offerItem.hidden())
        {
            holder.hide();
            return;
        }

        // show() runs before any setter because a recycled holder may have been collapsed by
        // hide() for an earlier hidden item.
        holder.show();
        // Rows of type ComparisonUnansweredQuestions get no row-level touch listener; their button
        // raises Choose instead. Every other row gets a fresh listener on each bind, which
        // replaces the one left from the previous item.
        if (offerItem.getType() != ListingController.Item.E.ComparisonUnansweredQuestions)
        {
            setCardItemTouchListener(offerItem, holder, position);
        }
        switch (offerItem.getType())
        {
            case Conversation:
                setConversationItemHolder(offerItem, holder);
                break;

            case ConversationMessage:
                setConversationMessageHolder(offerItem, holder);
                break;

            // This cast holds because onCreateViewHolder creates an
            // OfferListConversationFileHolder for the File view type.
            case File:
                ((OfferListConversationFileHolder)holder).data((ListingController.ItemFile)offerItem);
                break;

            case Notification:
                setNotificationItemHolder(offerItem, holder);
                break;

            case Empty:
                // In job alert offer listings, item 0 is read as the alert itself. If that alert
                // is active, the row shows the not-found icon and texts. If it is inactive, or the
                // listing has no items, the row shows the inactive texts.
                if (mListingType == ListingController.E.JobAlertOffers)
                {
                    int contentIcon = R.drawable.ic_jobalert_empty;
                    int contentString = R.string.job_alert_details_title_inactive;
                    int contentHint = R.string.job_alert_details_message_inactive;

                    if (mCallbacks.getItemCount(mListingIndex) > 0)
                    {
                        // In this listing type, item 0 must be an ItemJobAlert, or this cast
                        // throws.
                        ListingController.ItemJobAlert jobAlert = (ListingController.ItemJobAlert)mCallbacks.getOfferItem(mListingIndex, 0);

                        if (jobAlert.isActive())
                        {
                            contentIcon = R.drawable.ic_jobalert_no_offers;
                            contentString = R.string.job_alert_details_title_not_found;
                            contentHint = R.string.job_alert_details_message_not_found;
                        }
                    }

                    setEmptyMessageHolder(holder, contentIcon, contentString, contentHint);
                }
                else if (mListingType == ListingController.E.Notifications)
                {
                    setEmptyMessageHolder(holder, R.drawable.ico_empty_notifications, R.string.listing_notifications_empty_title, R.string.listing_notifications_empty_message);
                }
                else if (mListingType == ListingController.E.Conversations)
                {
                    setEmptyMessageHolder(holder, R.drawable.ico_empty_conversations, R.string.listing_conversations_empty_title, R.string.listing_conversations_empty_message);
                }
                else if (holder instanceof OfferListDefaultEmptyHolder)
                {
                    setEmptyHolder(holder);
                }
                break;

            case EmptyConversation:
                setEmptyConversationHolder(offerItem, holder);
                break;

            case Offer:
                // The same mCarousel value chose the holder class in onCreateViewHolder. Because
                // the field never changes, the cast in each setter matches the holder that was
                // created.
                if (mCarousel == HORIZONTAL_DEFAULT_LIST)
                {
                    setCarouselOfferHolder(offerItem, holder);
                }
                else if (mCarousel == HORIZONTAL_MAP_LIST)
                {
                    setMapOfferHolder(offerItem, holder);
                }
                else
                {
                    setOfferHolder(offerItem, holder);
                }
                break;

            case OfferLabor:
                setOfferLaborHolder(offerItem, holder);
                break;

            case OfferLocation:
                setOfferLocationHolder(offerItem, holder);
                break;

            case OfferLocationsHeader:
                setOfferLocationsHeaderHolder(offerItem, holder);
                break;

            case Text:
                setTextHolder(offerItem, holder);
                break;

            case TextLabor:
                setTextLaborHolder(offerItem, holder);
                break;

            case Acquisition:
                setAcquisitionHolder(offerItem, holder);
                break;

            case JobAlert:
                ListingController.ItemJobAlert jobAlert = (ListingController.ItemJobAlert)offerItem;
                // In the job alert listings the default card is used. Elsewhere, the Hide bit
                // chooses between the removal row and the title row. onCreateViewHolder makes the
                // same choice from isRemoveListType instead, so the casts in these setters hold
                // only when the flag and the Hide bit agree.
                if (mListingType == ListingController.E.JobAlertActive || mListingType == ListingController.E.JobAlertInactive)
                {
                    setJobAlertDefaultHolder(jobAlert, holder);
                }
                else
                {
                    if ((jobAlert.actionMask() & ListingController.EActionMask.Hide) != ListingController.EActionMask.None)
                    {
                        setJobAlertRemoveHolder(jobAlert, holder);
                    }
                    else
                    {
                        setJobAlertTitleHolder(jobAlert, holder);
                    }
                }
                break;

            case Comparison:
                setComparisonHolder(offerItem, holder);
                break;

            case ComparisonUnansweredQuestions:
                // The position is passed in at bind time and kept by the button listener. The
                // other rows instead call getAdapterPosition when the click happens.
                setComparisonUnansweredQuestionsHolder(offerItem, holder, position);
                break;
        }
    }

    /**
     * Reverses getItemViewType. Values whose quotient by CUSTOM_ITEM_SHIFT is 1 are custom tags;
     * every other value is an ordinal of ListingController.Item.E. Each view is inflated with
     * attachToRoot set to false, which still gives it layout params from the parent; the holder
     * constructor reads those params.
     */
    @Override
    public OfferListBasicHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Example: tag 7 arrives as 5007. 5007 / 5000 is 1 and 5007 % 5000 is 7, so customId is 7.
        // Only tags from 0 to 4999 take this branch.
        if (viewType / CUSTOM_ITEM_SHIFT == 1)
        {
            int customId = viewType % CUSTOM_ITEM_SHIFT;
            if (customId == ListingController.EListingItemDataCustom.OfferDetailsApplicationComparisonItemCustomDetails)
            {
                return new OfferListComparisonHolder(ListingController.Item.E.Comparison, LayoutInflater.from(parent.getContext()).inflate(R.layout.comparison_item, parent, false));
            }
            if (customId == ListingController.EListingItemDataCustom.OfferDetailsApplicationComparisonItemCustomUnansweredQuestions)
            {
                return new OfferListComparisonUnansweredQuestionsHolder(ListingController.Item.E.ComparisonUnansweredQuestions, LayoutInflater.from(parent.getContext()).inflate(R.layout.comparison_unanswered_questions_item, parent, false));
            }
            // Any other custom tag gets the thank-you page. The item count is read once here, so
            // the holder's text reflects the count when the holder was created, not at later
            // binds.
            return new OfferListCustomTHPHolder(ListingController.Item.E.Custom, LayoutInflater.from(parent.getContext()).inflate(R.layout.apply_thank_you_page, parent, false), mCallbacks.getItemCount(mListingIndex));
        }
        // viewType must be a valid ordinal of the enum at this point.
        switch (ListingController.Item.E.values()[viewType])
        {
            case Conversation:
                {
                    return new OfferListConversationHolder(ListingController.Item.E.Conversation, LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item_layout, parent, false));
                }
            case ConversationMessage:
                {
                    return new OfferListConversationMessageHolder(ListingController.Item.E.ConversationMessage, LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_message_item_layout, parent, false));
                }
            case File:
                {
                    return new OfferListConversationFileHolder(ListingController.Item.E.File, LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_file_item_layout, parent, false));
                }
            case Notification:
                {
                    return new OfferListNotificationHolder(ListingController.Item.E.Notification, LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item_layout, parent, false));
                }
            // The empty layout follows the listing type, matching the branches of the Empty case
            // in onBindViewHolder. Comparison gets a fixed layout, the three message listings
            // share the icon-and-text layout, and all others get the default empty layout.
            case Empty:
                {
                    if (mListingType == ListingController.E.Comparison)
                    {
                        return new OfferListEmptyLayoutHolder(ListingController.Item.E.Empty, LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_comparison_layout, parent, false));
                    }
                    else if (mListingType == ListingController.E.JobAlertOffers || mListingType == ListingController.E.Notifications || mListingType == ListingController.E.Conversations)
                    {
                        return new OfferListEmptyMessageHolder(ListingController.Item.E.Empty, LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_information_layout, parent, false));
                    }
                    else
                    {
                        return new OfferListDefaultEmptyHolder(ListingController.Item.E.Empty, LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_empty_list_layout, parent, false));
                    }
                }
            case EmptyConversation:
                {
                    return new OfferListEmptyMessageHolder(ListingController.Item.E.EmptyConversation, LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_information_layout, parent, false));
                }
            case Offer:
                {
                    if (mCarousel == HORIZONTAL_DEFAULT_LIST)
                    {
                        return new CarouselOfferViewHolder(ListingController.Item.E.Offer, LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_card_layout, parent, false));
                    }
                    else if (mCarousel == HORIZONTAL_MAP_LIST)
                    {
                        return new MapOfferViewHolder(ListingController.Item.E.Offer, LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_map_layout, parent, false));
                    }
                    else
                    {
                        return new OfferListOfferItemHolder(ListingController.Item.E.Offer, LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_offer_data_layout, parent, false));
                    }
                }
            case OfferLabor:
                {
                    return new OfferListOfferLaborItemHolder(ListingController.Item.E.OfferLabor, LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_offer_labor_layout, parent, false));
                }
            case OfferLocation:
                {
                    return new OfferListOfferLocationHolder(ListingController.Item.E.OfferLocation, LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_offer_location_row_layout, parent, false));
                }
            case OfferLocationsHeader:
                {
                    return new OfferListOfferLocationsHeaderHolder(ListingController.Item.E.OfferLocationsHeader, LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_offer_data_layout, parent, false));
                }
            case Text:
                {
                    return new OfferListTextHolder(ListingController.Item.E.Text, LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_text_layout, parent,false));
                }
            case TextLabor:
                {
                    return new OfferListTextLaborHolder(ListingController.Item.E.TextLabor, LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_text_labor_layout, parent,false));
                }
            case Acquisition:
                {
                    // The id is set on the inflated root view, replacing any id it had in the
                    // layout, so R.id.ll_acquisition identifies the row itself.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_info_switch_layout, parent,false);
                    view.setId(R.id.ll_acquisition);
                    return new OfferListInfoHolder(ListingController.Item.E.Acquisition, view);
                }
            // The layout params are changed before the holder is built because
            // OfferListBasicHolder stores them as the size that show() restores. Vertical lists
            // get a full-width, wrap-height footer. Every other mode gets a wrap-width footer 130
            // dp tall, converted to pixels for the screen density.
            case Refresh:
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_refresh_layout, parent,false);
                    view.getLayoutParams().width = mCarousel == VERTICAL_LIST ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.getLayoutParams().height = mCarousel == VERTICAL_LIST ? ViewGroup.LayoutParams.WRAP_CONTENT : LayoutTool.convertDpToPixels(parent.getResources(), 130);
                    return new OfferListRefreshHolder(ListingController.Item.E.Refresh, view);
                }
            case JobAlert:
                {
                    if (mListingType == ListingController.E.JobAlertActive || mListingType == ListingController.E.JobAlertInactive)
                    {
                        return new OfferListJobAlertDefaultHolder(ListingController.Item.E.JobAlert, LayoutInflater.from(parent.getContext()).inflate(R.layout.job_alert_item, parent,false));
                    }
                    else
                    {
                        if (isRemoveListType)
                        {
                            return new OfferListJobAlertRemoveHolder(ListingController.Item.E.JobAlert, LayoutInflater.from(parent.getContext()).inflate(R.layout.job_alert_remove_mode_item, parent,false));
                        }
                        else
                        {
                            return new OfferListJobAlertTitleHolder(ListingController.Item.E.JobAlert, LayoutInflater.from(parent.getContext()).inflate(R.layout.ja_details_layout, parent,false));
                        }
                    }
                }
            case Custom:
                {
                    return new OfferListCustomTHPHolder(ListingController.Item.E.Custom, LayoutInflater.from(parent.getContext()).inflate(R.layout.apply_thank_you_page, parent, false), mCallbacks.getItemCount(mListingIndex));
                }
            // Comparison and ComparisonUnansweredQuestions get holders only through custom tags.
            // Reaching them by ordinal falls through to the blank placeholder below, and so do
            // Unknown and any other type without a case.
            case Comparison:
                {
                    break;
                }
            case ComparisonUnansweredQuestions:
                {
                    break;
                }
        }
        // The placeholder gets RecyclerView layout params before the holder is built, because the
        // OfferListBasicHolder constructor reads them.
        View placeholder = new View(parent.getContext());
        placeholder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EmptyHolder(ListingController.Item.E.Unknown, placeholder);
    }

    @Override
    public int getItemViewType(int position)
    {
        // A position equal to the real item count is the footer. In Comparison listings
        // getItemCount never reaches that position, so no footer type is produced there.
        if (position == mCallbacks.getItemCount(mListingIndex))
        {
            return ListingController.Item.E.Refresh.ordinal();
        }

        ListingController.Item.E type = mCallbacks.getItemType(mListingIndex, position);
        if (type == ListingController.Item.E.Custom)
        {
            // Custom items with a tag are shifted above the enum ordinals so the two never share a
            // value; for example, tag 2 gives 5002. A tag of -1 falls through to the plain Custom
            // ordinal, which onCreateViewHolder maps to the thank-you page.
            int itemCustomTag = mCallbacks.getItemCustomTag(mListingIndex, position);
            if (itemCustomTag != -1)
            {
                return CUSTOM_ITEM_SHIFT + itemCustomTag;
            }
        }
        return type.ordinal();
    }

    /**
     * Returns the listing index that all callbacks are made with.
     */
    public int getListingIndex()
    {
        return mListingIndex;
    }

    /**
     * Sets the helper that performs swipes. Until it is set, the per-row touch listener cannot
     * start a swipe.
     */
    public void setTouchHelper(ItemTouchHelper touchHelper)
    {
        this.mTouchHelper = touchHelper;
    }

    /**
     * Only stores the flag. The footer row must be rebound, for example through notifyItemChanged
     * on the last position, before the spinner changes on screen.
     */
    public void showRefresh(boolean refresh)
    {
        this.mRefresh = refresh;
    }

    /**
     * Installs a listener that tells taps apart from horizontal drags, but only for items whose
     * action mask includes Choose. Items without Choose still get a listener; it consumes every
     * event and does nothing.
     */
    private void setCardItemTouchListener(ListingController.Item offerItem, final OfferListBasicHolder holder, final int position)
    {
        holder.itemView.setOnTouchListener(
          new View.OnTouchListener()
          {
              // Gesture state for this listener. A new listener is created on each bind, so this
              // state is never shared between items.
              float xStart = 0;
              boolean mSwipeActive = false;

              @Override
              public boolean onTouch(View v, MotionEvent event)
              {
                  // Computed before ACTION_DOWN updates xStart. The value is used only by later
                  // events of the same gesture.
                  float xDelta = Math.abs(xStart - event.getX());

                  if (event.getAction() == MotionEvent.ACTION_DOWN)
                  {
                      mSwipeActive = false;
                      xStart = event.getX();
                  }
                  else
                  {
                      // The mask is read from the item captured when the row was bound.
                      if ((offerItem.actionMask() & ListingController.EActionMask.Choose) != ListingController.EActionMask.None)
                      {
                          // A release with no swipe started counts as a tap. The position is read
                          // at release time, and a negative value (no position) drops the tap.
                          if (!mSwipeActive && event.getAction() == MotionEvent.ACTION_UP)
                          {
                              // This uses the current adapter position, and drops taps while
                              // the row has none.
                              int currentPosition = holder.getAdapterPosition();
                              if (currentPosition >= 0)
                              {
                                  mCallbacks.itemAction(mListingIndex, currentPosition, ListingController.EActionMask.Choose);
                              }
                          }
                          else if (mTouchHelper != null && xDelta > (0.05f * v.getMeasuredWidth()))
                          {
                              // The threshold is 5 percent of the row's measured width. On a 1080
                              // px row, a drag of more than 54 px in either direction starts the
                              // swipe, and the release that ends this gesture then no longer
                              // counts as a tap.
                              mSwipeActive = true;
                              mTouchHelper.startSwipe(holder);
                          }
                      }
                  }
                  // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture
                  // coming to this listener.
                  return true;
              }
          }
        );
    }

    /**
     * Binds a full-width offer card. The Hide bit drives the left button and the left swipe; the
     * Save bit drives the star widget and the right swipe. Each listener sends the bit captured
     * here, together with the position read when the click happens.
     */
    private void setOfferHolder(final ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        OfferListOfferItemHolder item = (OfferListOfferItemHolder)holder;

        ListingController.ItemOffer offerData = (ListingController.ItemOffer)offerItem;
        // Masking keeps one bit each. For a mask with both Save and Hide set, rightAction is the
        // Hide bit and leftAction the Save bit; if the mask lacks a bit, that value equals the
        // mask ANDed with it.
        int rightAction = offerData.actionMask() & ListingController.EActionMask.Hide;
        int leftAction = offerData.actionMask() & ListingController.EActionMask.Save;

        item.getSaveOffer().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallbacks.itemAction(mListingIndex, holder.getAdapterPosition(), leftAction);
            }
        });

        item.getLeftButton().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallbacks.itemAction(mListingIndex, holder.getAdapterPosition(), rightAction);
            }
        });

        item.getLeftButton().setVisibility(rightAction != ListingController.EActionMask.None ? View.VISIBLE : View.GONE);

        // Registers the swipe directions on the holder: a remove action enables swiping left and a
        // save action enables swiping right.
        item.removeAction(rightAction);
        item.saveAction(leftAction);

        item.getJobTitle().setText(offerData.getJobTitle());
        // Viewed offers get the hint font colour and unseen ones the blue font colour.
        item.getJobTitle().setTextColor(ContextCompat.getColor(item.getJobTitle().getContext(), offerData.isViewed() ? R.color.color_hint_font : R.color.color_blue_font));
        item.getCompany().setText(offerData.getCompany());
        item.getLocation().setText(offerData.getLocation());

        // TextUtils.isEmpty treats null as empty, so a null or empty salary hides the row. The
        // text is set only when the row is shown; the same rule applies to work modes below.
        boolean showSalary = !TextUtils.isEmpty(offerData.getSalary());
        if (showSalary)
        {
            item.getSalary().setText(offerData.getSalary());
        }
        item.getSalary().setVisibility(showSalary ? View.VISIBLE : View.GONE);

        boolean showWorkMode = !TextUtils.isEmpty(offerData.getWorkModes());
        if (showWorkMode)
        {
            item.getWorkModes().setText(offerData.getWorkModes());
        }
        item.getWorkModes().setVisibility(showWorkMode ? View.VISIBLE : View.GONE);

        item.getSaveOffer().setChecked(offerData.isSaved());
        // Saved offers show the delete label under the card and unsaved offers the save label, in
        // step with the star's checked state.
        item.checkStarItemBelowCard(offerData.isSaved());
        item.getSuperOfferLabel().setVisibility(offerData.isSuper() ? View.VISIBLE : View.GONE);
        item.getUkrainianFriendlyLabel().setVisibility(offerData.isUkrainianFriendly() ? View.VISIBLE : View.GONE);
        item.getOptionalCv().setVisibility(offerData.isOptionalCV() ? View.VISIBLE : View.GONE);
        item.getOneClickApply().setVisibility(offerData.isOneClickApply() ? View.VISIBLE : View.GONE);

        // Banners come only from the image cache; nothing is loaded here. A cache miss hides the
        // banner.
        Bitmap banner = ImagesCache.getCachedBitmapByETag(offerData.getBanner());
        if (banner != null)
        {
            item.mBanner.setImageBitmap(banner);
            item.mBanner.setVisibility(View.VISIBLE);
        }
        else
        {
            item.mBanner.setVisibility(View.GONE);
        }

        item.getLogo().setImageBitmap(logo(holder.itemView.getContext(), offerData.getLogo()));

        // A status is shown only when it is present and its colour is not Grey; a Grey status is
        // handled like no status.
        boolean showApplicationStatus = (offerData.getApplicationStatus() != null && (offerData.getApplicationStatus().first() != Controller.EColourApplicationStatus.Grey));
        // INVISIBLE keeps the separator's space in the layout while a status is shown.
        item.getSeparatorLine().setVisibility(showApplicationStatus ? View.INVISIBLE : View.VISIBLE);
        // The save star and the status do not appear together. When a status is shown, the star is
        // hidden even if saving is allowed.
        item.getSaveOffer().setVisibility(!showApplicationStatus && leftAction != ListingController.EActionMask.None ? View.VISIBLE : View.GONE);
        item.getApplicationStatus().setVisibility(showApplicationStatus ? View.VISIBLE : View.GONE);
        if (showApplicationStatus)
        {
            updateStatus(item.mApplicationStatus, offerData.getApplicationStatus().first(), offerData.getApplicationStatus().second());
        }

        item.mApplicationStatus.setVisibility(showApplicationStatus ? View.VISIBLE : View.GONE);

        // The background depends on the super and positioned flags, with offer_shadow as the
        // shadow drawable.
        item.getCardView().setBackground(CommonTools.createBackgroundForOffer(item.mCardView.getContext(), offerData.isSuper(), offerData.isPositioned(), R.drawable.offer_shadow));
    }

    /**
     * Binds the compact map card. It has no buttons and registers no swipe actions, and it always
     * passes false for positioned and no shadow resource when building the background.
     */
    private void setMapOfferHolder(final ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        MapOfferViewHolder item = (MapOfferViewHolder)holder;
        ListingController.ItemOffer offerData = (ListingController.ItemOffer)offerItem;

        item.mJobTitle.setText(offerData.getJobTitle());
        item.mJobTitle.setTextColor(ContextCompat.getColor(item.mJobTitle.getContext(), offerData.isViewed() ? R.color.color_hint_font : R.color.color_blue_font));

        item.mCompany.setText(offerData.getCompany());
        item.mLocation.setText(offerData.getLocation());
        item.mSuperOffer.setVisibility(offerData.isSuper() ? View.VISIBLE : View.GONE);
        item.mUkrainianFriendly.setVisibility(offerData.isUkrainianFriendly() ? View.VISIBLE : View.GONE);
        item.mLogo.setImageBitmap(logo(holder.itemView.getContext(), offerData.getLogo()));

        item.mCard.setBackground(CommonTools.createBackgroundForOffer(item.mCard.getContext(), offerData.isSuper(), false, null));
    }

    /**
     * Binds a carousel card. Like the full card, it maps Hide to the remove button and Save to the
     * checkbox, but it registers no swipe actions and always hides the archival label.
     */
    private void setCarouselOfferHolder(final ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        CarouselOfferViewHolder item = (CarouselOfferViewHolder)holder;
        ListingController.ItemOffer offerData = (ListingController.ItemOffer)offerItem;

        int rightAction = offerData.actionMask() & ListingController.EActionMask.Hide;
        int leftAction = offerData.actionMask() & ListingController.EActionMask.Save;

        boolean showSalary = !TextUtils.isEmpty(offerData.getSalary());
        if (showSalary)
        {
            item.mSalary.setText(offerData.getSalary());
        }
        item.mSalary.setVisibility(showSalary ? View.VISIBLE : View.GONE);
        // The title gets one line when an optional-CV label or a salary is shown, and two lines
        // otherwise. The salary's visibility is set just above, so these two steps must stay in
        // this order.
        item.mJobTitle.setMaxLines((offerData.isOptionalCV() || item.mSalary.getVisibility() == View.VISIBLE) ? 1 : 2);
        item.mJobTitle.setText(offerData.getJobTitle());
        //Job Offers Colors
        item.mJobTitle.setTextColor(ContextCompat.getColor(item.mJobTitle.getContext(), offerData.isViewed() ? R.color.color_hint_font : R.color.color_blue_font));
        item.mCompany.setText(offerData.getCompany());
        item.mLocation.setText(offerData.getLocation());
        item.mSave.setChecked(offerData.isSaved());
        item.mSuperOffer.setVisibility(offerData.isSuper() ? View.VISIBLE : View.GONE);
        item.mUkrainianFriendly.setVisibility(offerData.isUkrainianFriendly() ? View.VISIBLE : View.GONE);
        item.mOptionalCV.setVisibility(offerData.isOptionalCV() ? View.VISIBLE : View.GONE);
        item.mLogo.setImageBitmap(logo(holder.itemView.getContext(), offerData.getLogo()));
        item.mCard.setBackground(CommonTools.createBackgroundForOffer(item.mCard.getContext(), offerData.isSuper(), false, null));
        item.mRemove.setVisibility(rightAction != ListingController.EActionMask.None ? View.VISIBLE : View.GONE);
        item.mRemove.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallbacks.itemAction(mListingIndex, holder.getAdapterPosition(), rightAction);
            }
        });

        // The same status rule as the full card applies: the status must be present and not Grey.
        boolean show = offerData.getApplicationStatus() != null && offerData.getApplicationStatus().first() != Controller.EColourApplicationStatus.Grey;
        if (show)
        {
            updateStatus(item.mApplicationStatus, offerData.getApplicationStatus().first(), offerData.getApplicationStatus().second());
        }
        item.mApplicationStatus.setVisibility(show ? View.VISIBLE : View.GONE);
        item.mSave.setVisibility(leftAction == ListingController.EActionMask.None ? View.GONE : View.VISIBLE);
        item.mSave.setChecked(offerData.isSaved());
        item.mSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallbacks.itemAction(mListingIndex, holder.getAdapterPosition(), leftAction);
            }
        });
        item.mArchival.setVisibility(View.GONE);
    }

    /**
     * Formats an application status label. An empty statusName means plain applied: green text on
     * a white background, aligned to the end, with a green check drawable at the end. Otherwise
     * the name is translated, capitalized and shown aligned to the start on the status colour,
     * with ico_stat at the start.
     */
    private void updateStatus(TextView status, int applicationStatus, String statusName)
    {
        // An empty name is how setOfferLocationsHeaderHolder asks for the plain applied label.
        boolean applied = TextUtils.isEmpty(statusName);

        String translatedName = CommonTools.nativeGetApplicationStatus(statusName, true);
        // A translated name of three or more characters gets an upper-case first letter, so "abc"
        // becomes "Abc". A shorter or null result produces an empty label.
        if (translatedName != null && translatedName.length() > 2)
        {
            translatedName = translatedName.substring(0, 1).toUpperCase() + translatedName.substring(1);
        }
        status.setText(applied ? status.getContext().getString(R.string.label_applied) : (translatedName != null && translatedName.length() > 2) ? translatedName : "");
        status.setGravity(applied ? Gravity.CENTER_VERTICAL | Gravity.END : Gravity.CENTER_VERTICAL | Gravity.START);
        status.setTextColor(ContextCompat.getColor(status.getContext(), applied ? R.color.color_status_green : R.color.color_gl_white_alpha_80));
        status.setBackgroundResource(applied ? R.color.color_gl_white : ColorImageTool.getApplicationStatusColor(applicationStatus));

        Drawable preStartDrawable = null;
        Drawable startDrawable = null;
        if (applied)
        {
            startDrawable = ContextCompat.getDrawable(status.getContext(), R.drawable.vec_check);

            if (startDrawable != null)
            {
                // SRC_IN paints the green colour over the check's whole shape while keeping its
                // alpha.
                startDrawable.setColorFilter(ContextCompat.getColor(status.getContext(), R.color.color_status_green), PorterDuff.Mode.SRC_IN);
            }
        }
        else
        {
            preStartDrawable = ContextCompat.getDrawable(status.getContext(), R.drawable.ico_stat);
        }
        // The relative setter places drawables by start and end, so the two layouts mirror
        // correctly in right-to-left locales.
        status.setCompoundDrawablesRelativeWithIntrinsicBounds(preStartDrawable, null, startDrawable, null);
    }

    /**
     * Fills a conversation row. read() recolours both the company and the title, and the logo
     * falls back to the default image on a cache miss.
     */
    private void setConversationItemHolder(final ListingController.Item conversationItem, final OfferListBasicHolder holder)
    {
        OfferListConversationHolder conversation = (OfferListConversationHolder)holder;
        ListingController.ItemConversation conversationData = (ListingController.ItemConversation)conversationItem;

        conversation.company(conversationData.companyName());
        conversation.jobTitle(conversationData.jobTitle());
        conversation.messageLast(conversationData.messageLast());
        conversation.read(conversationData.read());

        conversation.logo(logo(holder.itemView.getContext(), conversationData.logo()));
    }

    private void setConversationMessageHolder(final ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        OfferListConversationMessageHolder item = (OfferListConversationMessageHolder)holder;
        ListingController.ItemConversationMessage messageData = (ListingController.ItemConversationMessage)offerItem;

        item.data(messageData.date(), messageData.message(), messageData.mine());
    }

    /**
     * Notification rows register only a left swipe, from the Hide bit. resetCard runs last, so a
     * reused card starts with no horizontal offset.
     */
    private void setNotificationItemHolder(final ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        OfferListNotificationHolder notification = (OfferListNotificationHolder)holder;
        ListingController.ItemNotification notificationData = (ListingController.ItemNotification)offerItem;

        notification.setText(notificationData.title(), notificationData.subtitle());
        notification.setIcon(notificationData.type(), notificationData.state());
        notification.removeAction(notificationData.actionMask() & ListingController.EActionMask.Hide);
        notification.resetCard();
    }

    /**
     * The change listener is removed before setChecked, so restoring the state from the item does
     * not report a toggle; it is then attached again. While the state is Pending, the content is
     * INVISIBLE (it keeps its space) and the spinner shows. The icon tint follows the switch
     * state.
     */
    private void setAcquisitionHolder(ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        OfferListInfoHolder item = (OfferListInfoHolder)holder;
        final ListingController.ItemAcquisition itemAcquisitionData = (ListingController.ItemAcquisition)offerItem;

        item.getSwitch().setOnCheckedChangeListener(null);

        boolean showProgress = itemAcquisitionData.getState() == ListingController.EItemAcquisitionState.Pending;
        item.getContent().setVisibility(showProgress ? View.INVISIBLE : View.VISIBLE);
        item.getProgressBar().setVisibility(showProgress ? View.VISIBLE : View.GONE);
        item.getSwitch().setChecked(itemAcquisitionData.getState() == ListingController.EItemAcquisitionState.On);
        ImageViewCompat.setImageTintList(item.mIcon, ColorStateList.valueOf(ContextCompat.getColor(item.mSwitch.getContext(), item.getSwitch().isChecked() ? R.color.color_gl_006cc9 : R.color.color_gl_9a9a9a)));
        item.getLabel().setText(StringTool.getText(item.getLabel().getContext(), itemAcquisitionData.getLabel()));
        // A toggle sends Choose rather than the new checked value, so the callback decides the new
        // state.
        item.getSwitch().setOnCheckedChangeListener(
          (buttonView, isChecked) ->
          {
              mCallbacks.itemAction(mListingIndex, holder.getAdapterPosition(), ListingController.EActionMask.Choose);
          }
        );
    }

    /**
     * Plain text hides both divider lines and gets 20 dp of top padding; other text types show the
     * lines and get no padding. Only the Date type uses the date style; every other type uses the
     * plain style.
     */
    private void setTextHolder(ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        OfferListTextHolder item = (OfferListTextHolder)holder;
        ListingController.ItemText textData = (ListingController.ItemText)offerItem;

        int showLine = textData.getTextType() == ListingController.EItemText.Plain ? View.GONE : View.VISIBLE;
        // The divider views are null-checked, so a layout without them still binds.
        if (item.getLeftLine() != null)
        {
            item.getLeftLine().setVisibility(showLine);
        }

        if (item.getRightLine() != null)
        {
            item.getRightLine().setVisibility(showLine);
        }

        Context context = item.getText().getContext();
        item.getText().setText(StringTool.getText(context, textData.getText()));
        ResourcesTool.setTextAppearance(item.getText(), textData.getTextType() == ListingController.EItemText.Date ? R.style.TextViewOfferListing_InfoText_Date : R.style.TextViewOfferListing_InfoText_Plain);
        item.getText().setPadding(0, textData.getTextType() == ListingController.EItemText.Plain ? context.getResources().getDimensionPixelSize(R.dimen.padding_20dp) : 0, 0, 0);
    }

    /**
     * Labor offer rows only carry title, company and location; they have no actions or swipes.
     */
    private void setOfferLaborHolder(ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        OfferListOfferLaborItemHolder item = (OfferListOfferLaborItemHolder)holder;
        ListingController.ItemOfferLabor offerLaborData = (ListingController.ItemOfferLabor)offerItem;

        item.jobTitle(offerLaborData.getJobTitle());
        item.company(offerLaborData.getCompany());
        item.location(offerLaborData.getLocation());
    }

    /**
     * Binds a location row under a locations header. When the item is not expanded, the row is
     * collapsed. Otherwise it is filled and restored to full size. Only the Save bit is used.
     */
    private void setOfferLocationHolder(ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        OfferListOfferLocationHolder item = (OfferListOfferLocationHolder)holder;
        ListingController.ItemOfferLocation offerLaborData = (ListingController.ItemOfferLocation)offerItem;

        final int saveAction = offerLaborData.actionMask() & ListingController.EActionMask.Save;

        if (offerLaborData.expanded() == false)
        {
            // This runs after onBindViewHolder's show(), so the row ends up collapsed.
            holder.hide();
        }
        else
        {
            item.getLocation().setText(offerLaborData.location());
            item.getLocation().setTextColor(ContextCompat.getColor(item.getLocation().getContext(), offerLaborData.viewed() ? R.color.color_hint_font : R.color.color_blue_font));
            item.getSaveOffer().setChecked(offerLaborData.saved());
            item.getSaveOffer().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mCallbacks.itemAction(mListingIndex, holder.getAdapterPosition(), saveAction);
                }
            });
            // The last row uses the shadow without a top edge; the other rows use the
            // horizontal-only shadow.
            int shadowResource = offerLaborData.last() ? R.drawable.offer_shadow_without_top : R.drawable.offer_shadow_horizontal;
            holder.itemView.setBackgroundResource(shadowResource);
            holder.show();
        }
    }

    /**
     * Binds the header of a multi-location offer, reusing the offer card holder. Like
     * setOfferHolder, it wires Hide to the left button and Save to the star. Here, however, the
     * status comes from applied() and is always shown as the plain applied label, and several of
     * these settings are overridden further down.
     */
    private void setOfferLocationsHeaderHolder(ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        OfferListOfferLocationsHeaderHolder item = (OfferListOfferLocationsHeaderHolder)holder;
        ListingController.ItemOfferLocationsHeader offerLaborData = (ListingController.ItemOfferLocationsHeader)offerItem;

        Context context = holder.itemView.getContext();

        final int rightAction = offerLaborData.actionMask() & ListingController.EActionMask.Hide;
        final int leftAction = offerLaborData.actionMask() & ListingController.EActionMask.Save;

        item.getSaveOffer().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallbacks.itemAction(mListingIndex, holder.getAdapterPosition(), leftAction);
            }
        });

        item.getLeftButton().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallbacks.itemAction(mListingIndex, holder.getAdapterPosition(), rightAction);
            }
        });

        item.getLeftButton().setVisibility(rightAction != ListingController.EActionMask.None ? View.VISIBLE : View.GONE);

        item.removeAction(rightAction);
        item.saveAction(leftAction);

        item.getJobTitle().setText(offerLaborData.jobTitle());
        item.getJobTitle().setTextColor(ContextCompat.getColor(item.getJobTitle().getContext(), R.color.color_blue_font));
        item.getCompany().setText(offerLaborData.company());

        boolean showSalary = !TextUtils.isEmpty(offerLaborData.salary());
        if (showSalary)
        {
            item.getSalary().setText(offerLaborData.salary());
        }
        item.getSalary().setVisibility(showSalary ? View.VISIBLE : View.GONE);

        boolean showWorkModes = !TextUtils.isEmpty(offerLaborData.workModes());
        if (showWorkModes)
        {
            item.getWorkModes().setText(offerLaborData.workModes());
        }
        item.getWorkModes().setVisibility(showWorkModes ? View.VISIBLE : View.GONE);

        item.getSuperOfferLabel().setVisibility(offerLaborData.cool() ? View.VISIBLE : View.GONE);
        item.getUkrainianFriendlyLabel().setVisibility(offerLaborData.isUkrainianFriendly() ? View.VISIBLE : View.GONE);
        item.getOptionalCv().setVisibility(offerLaborData.optionalCV() ? View.VISIBLE : View.GONE);
        item.getOneClickApply().setVisibility(offerLaborData.applyOneClick() ? View.VISIBLE : View.GONE);

        Bitmap banner = ImagesCache.getCachedBitmapByETag(offerLaborData.banner());
        if (banner != null)
        {
            item.getBanner().setImageBitmap(banner);
            item.getBanner().setVisibility(View.VISIBLE);
        }
        else
        {
            item.getBanner().setVisibility(View.GONE);
        }

        item.getLogo().setImageBitmap(logo(holder.itemView.getContext(), offerLaborData.logo()));

        boolean showApplicationStatus = offerLaborData.applied();
        item.getSeparatorLine().setVisibility(showApplicationStatus ? View.INVISIBLE : View.VISIBLE);
        item.getSaveOffer().setVisibility(!showApplicationStatus && leftAction != ListingController.EActionMask.None ? View.VISIBLE : View.GONE);
        item.getApplicationStatus().setVisibility(showApplicationStatus ? View.VISIBLE : View.GONE);
        if (showApplicationStatus)
        {
            // The Green colour is passed, but with an empty name updateStatus draws the applied
            // label and does not use that colour.
            updateStatus(item.getApplicationStatus(), Controller.EColourApplicationStatus.Green, "");
        }

        item.getApplicationStatus().setVisibility(showApplicationStatus ? View.VISIBLE : View.GONE);

        item.getCardView().setBackground(CommonTools.createBackgroundForOffer(item.getCardView().getContext(), offerLaborData.cool(), offerLaborData.positioned(), R.drawable.offer_shadow));

        // These run after the status logic and take effect last: in a header the separator is
        // always invisible and the star always gone.
        item.getSeparatorLine().setVisibility(View.INVISIBLE);
        item.getSaveOffer().setVisibility(View.GONE);

        // The location line shows a plural count. With 3 locations, the plural form for 3 is
        // chosen and 3 is also its format argument.
        item.getLocation().setText(context.getResources().getQuantityString(R.plurals.number_of_locations, offerLaborData.locationsCount(), offerLaborData.locationsCount()));

        // The arrow and the shadow follow the expanded state. When expanded, the card uses the
        // shadow without a bottom edge, above the location rows bound by setOfferLocationHolder.
        int imageResource = offerLaborData.expanded() ? R.drawable.ico_spinner_arrow_up : R.drawable.ico_spinner_arrow_down;
        item.getLocationExpandArrow().setImageResource(imageResource);

        int shadowResource = offerLaborData.expanded() ? R.drawable.offer_shadow_without_bottom : R.drawable.offer_shadow;
        // This background replaces the one set a few lines above.
        item.getCardView().setBackground(CommonTools.createBackgroundForOffer(context, offerLaborData.cool(), offerLaborData.positioned(), shadowResource));
    }

    private void setTextLaborHolder(ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        // The holder formats the count itself; see OfferListTextLaborHolder.count.
        OfferListTextLaborHolder item = (OfferListTextLaborHolder)holder;
        ListingController.ItemTextLabor textLaborData = (ListingController.ItemTextLabor)offerItem;

        item.text(textLaborData.text());
        item.count(textLaborData.offerCount());
    }

    /**
     * The subtitle joins a normal string and a highlighted string with a space, each with its own
     * style. Tapping anywhere on the subtitle opens the filters.
     */
    private void setEmptyHolder(final OfferListBasicHolder holder)
    {
        OfferListDefaultEmptyHolder item = (OfferListDefaultEmptyHolder)holder;
        Context context = item.getSubtitle().getContext();

        item.getSubtitle().setText(StringTool.generateSpannableString(" ",
                                                                      context.getString(R.string.offers_list_empty_listing_subtitle),
                                                                      R.style.Font_42px_Black_262626,
                                                                      context.getString(R.string.offers_list_empty_listing_subtitle_highlighted),
                                                                      R.style.Font_42px_Blue_1b75bc,
                                                                      context));
        item.getSubtitle().setOnClickListener(view -> mCallbacks.openFilters());
    }

    /**
     * The Custom bit wires the state toggle and the Hide bit wires the remove text. The same bits
     * register the swipes: Hide as the remove (left) action and Custom as the save (right) action.
     */
    private void setJobAlertDefaultHolder(ListingController.ItemJobAlert ja, final OfferListBasicHolder holder)
    {
        OfferListJobAlertDefaultHolder h = (OfferListJobAlertDefaultHolder)holder;

        h.setTitle(ja.getDescription());
        h.updateData(ja.isActive(), ja.getOfferCountNew(), ja.getOfferCountAll());

        if ((ja.actionMask() & ListingController.EActionMask.Custom) != ListingController.EActionMask.None)
        {
            h.setCustom();
        }

        if ((ja.actionMask() & ListingController.EActionMask.Hide) != ListingController.EActionMask.None)
        {
            h.setHide();
        }

        h.removeAction(ja.actionMask() & ListingController.EActionMask.Hide);
        h.saveAction(ja.actionMask() & ListingController.EActionMask.Custom);
    }

    private void setJobAlertTitleHolder(ListingController.ItemJobAlert ja, final OfferListBasicHolder holder)
    {
        OfferListJobAlertTitleHolder h = (OfferListJobAlertTitleHolder)holder;
        h.setDescription(ja.getDescription());
    }

    /**
     * The hide icon gets a click listener only when the Hide bit is set.
     */
    private void setJobAlertRemoveHolder(ListingController.ItemJobAlert ja, final OfferListBasicHolder holder)
    {
        OfferListJobAlertRemoveHolder h = (OfferListJobAlertRemoveHolder)holder;
        h.setDescription(ja.getDescription());
        h.setDateLast(ja.getDateLast());

        if ((ja.actionMask() & ListingController.EActionMask.Hide) != ListingController.EActionMask.None)
        {
            h.setHide();
        }
    }

    /**
     * Empty conversation row: a fixed icon, the title taken from the item's reason, and
     * setMessage(0), which hides the message line.
     */
    private void setEmptyConversationHolder(ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        OfferListEmptyMessageHolder h = (OfferListEmptyMessageHolder)holder;
        ListingController.ItemEmptyConversation emptyConversation = (ListingController.ItemEmptyConversation)offerItem;

        h.setIcon(R.drawable.ico_empty_conversations);
        h.setTitle(emptyConversation.reason());
        h.setMessage(0);
    }

    /**
     * A resource id of 0 for the title or the message hides that line.
     */
    private void setEmptyMessageHolder(final OfferListBasicHolder holder, @DrawableRes int iconRes, @StringRes int titleRes, @StringRes int messageRes)
    {
        OfferListEmptyMessageHolder h = (OfferListEmptyMessageHolder)holder;

        h.setIcon(iconRes);
        h.setTitle(titleRes);
        h.setMessage(messageRes);
    }

    private void setComparisonUnansweredQuestionsHolder(ListingController.Item offerItem, final OfferListBasicHolder holder, final int adapterPosition)
    {
        OfferListComparisonUnansweredQuestionsHolder h = (OfferListComparisonUnansweredQuestionsHolder)holder;

        h.data((OfferDetailsController.ApplicationComparisonItemCustomUnansweredQuestions)offerItem, adapterPosition);
    }

    /**
     * The answers are sorted in place by descending percentage before binding. For example, 10,
     * 60, 30 become 60, 30, 10, so the first rows drawn are the largest.
     */
    private void setComparisonHolder(ListingController.Item offerItem, final OfferListBasicHolder holder)
    {
        OfferListComparisonHolder h = (OfferListComparisonHolder)holder;

        OfferDetailsController.ApplicationComparisonItemCustom customData = (OfferDetailsController.ApplicationComparisonItemCustom)offerItem;

        Triple<Boolean, String, Integer>[] answers = customData.answers();
        Arrays.sort(answers, (o1, o2) -> o2.third() - o1.third());
        h.data(customData.question(), answers, customData.grades());
    }

    /**
     * Three-step lookup. First the image cached under etag, then the default logo cached under
     * DEFAULT_LOGO_KEY, and finally the blank_logo resource, decoded and stored under that key so
     * later misses are served from the cache.
     */
    public Bitmap logo(Context context, String etag)
    {
        Bitmap bitmap = ImagesCache.getCachedBitmapByETag(etag);
        if (bitmap == null)
        {
            bitmap = ImagesCache.getCachedBitmapByETag(ImagesCache.DEFAULT_LOGO_KEY);

            if (bitmap == null)
            {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.blank_logo);
                ImagesCache.addImageToCacheByETag(ImagesCache.DEFAULT_LOGO_KEY, bitmap);
            }
        }

        return bitmap;
    }

    /**
     * Job alert card for the active and inactive listings. Field initializers run after super(),
     * so itemView is already set when findViewById is called.
     */
    public class OfferListJobAlertDefaultHolder extends OfferListBasicHolder
    {
        TextView mTitle = itemView.findViewById(R.id.tv_title);
        TextView mOffersCountNew = itemView.findViewById(R.id.tv_new_offers_count);
        TextView mOffersCountAll = itemView.findViewById(R.id.tv_all_offers_count);

        TextView mState = itemView.findViewById(R.id.tv_state);
        TextView mRemove = itemView.findViewById(R.id.tv_remove);

        IconTextView mBGIcoSave = itemView.findViewById(R.id.itv_save);

        public OfferListJobAlertDefaultHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
        }

        public void setTitle(String title)
        {
            mTitle.setText(title);
        }

        /**
         * The listener reads the adapter position when clicked and ignores the click while it is
         * negative, which is RecyclerView.NO_POSITION.
         */
        public void setHide()
        {
            mRemove.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    int position = getAdapterPosition();

                    if (position >= 0)
                    {
                        mCallbacks.itemAction(mListingIndex, position, ListingController.EActionMask.Hide);
                    }
                }
            });
        }

        public void setCustom()
        {
            mState.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    int position = getAdapterPosition();

                    if (position >= 0)
                    {
                        mCallbacks.itemAction(mListingIndex, position, ListingController.EActionMask.Custom);
                    }
                }
            });
        }

        /**
         * Example: an active alert with 3 new of 10 offers shows the new-count line for 3 and the
         * all plural for 10. An inactive alert, or one with 0 new, hides the new line and uses the
         * single-counter plural. The state text and icons are inverted, so an active alert offers
         * deactivation.
         */
        public void updateData(boolean active, int newOffersCount, int allOffersCount)
        {
            if (newOffersCount < 1 || !active)
            {
                mOffersCountNew.setVisibility(View.GONE);
            }
            else
            {
                mOffersCountNew.setText(mOffersCountNew.getResources().getQuantityString(R.plurals.personal_offers_jobalerts_new, newOffersCount, newOffersCount));
                mOffersCountNew.setVisibility(View.VISIBLE);
            }

            mOffersCountAll.setVisibility(View.VISIBLE);
            mOffersCountAll.setText(mOffersCountAll.getResources().getQuantityString((newOffersCount != 0 && active) ? R.plurals.personal_offers_jobalerts_all : R.plurals.personal_offers_jobalerts_all_single_counter, allOffersCount, allOffersCount));

            mState.setText(active ? R.string.job_alert_item_deactivate : R.string.job_alert_item_activate);
            mState.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mState.getContext(), active ? R.drawable.ic_ja_inactive : R.drawable.ic_ja_active), null);

            // The swipe background's icon and text mirror the state button.
            mBGIcoSave.setIcon(active ? R.drawable.ic_ja_inactive : R.drawable.ic_ja_active);
            mBGIcoSave.setText(active ? R.string.job_alert_item_swipe_inactivate : R.string.job_alert_item_swipe_activate);
        }
    }

    public class OfferListJobAlertTitleHolder extends OfferListBasicHolder
    {
        private TextView mDescription;

        public OfferListJobAlertTitleHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
            mDescription = (TextView)view.findViewById(R.id.tv_description);
        }

        public void setDescription(String description)
        {
            mDescription.setText(description);
        }
    }

    /**
     * Removal-mode row with the description, the last update date and a hide icon. Its views are
     * looked up in field initializers.
     */
    public class OfferListJobAlertRemoveHolder extends OfferListBasicHolder
    {
        TextView mDescription = itemView.findViewById(R.id.tv_description);
        TextView mDate = itemView.findViewById(R.id.tv_date);
        ImageView mHide = itemView.findViewById(R.id.iv_hide);

        public OfferListJobAlertRemoveHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
        }

        public void setDateLast(String date)
        {
            // The date is inserted into the job_alert_remove_update format string.
            mDate.setText(mDate.getContext().getString(R.string.job_alert_remove_update, date));
        }

        public void setDescription(String description)
        {
            mDescription.setText(description);
        }

        public void setHide()
        {
            mHide.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    int position = getAdapterPosition();

                    if (position >= 0)
                    {
                        mCallbacks.itemAction(mListingIndex, position, ListingController.EActionMask.Hide);
                    }
                }
            });
        }
    }

    public class OfferListDefaultEmptyHolder extends OfferListBasicHolder
    {
        private TextView mSubtitle;

        public OfferListDefaultEmptyHolder(ListingController.Item.E type, View view)
        {
            super(type, view);

            mSubtitle = (TextView)view.findViewById(R.id.tv_sub_title);
        }

        public TextView getSubtitle()
        {
            return mSubtitle;
        }
    }

    /**
     * Shared by empty-listing and empty-conversation rows. The int setters treat 0 as no text and
     * hide the view; the String setters only set text and leave visibility unchanged.
     */
    public class OfferListEmptyMessageHolder extends OfferListBasicHolder
    {
        private TextView mTitle;
        private TextView mMessage;
        private ImageView mIcon;

        public OfferListEmptyMessageHolder(ListingController.Item.E type, View view)
        {
            super(type, view);

            mTitle   = (TextView)view.findViewById(R.id.tv_information_title);
            mMessage = (TextView)view.findViewById(R.id.tv_information_message);
            mIcon    = (ImageView)view.findViewById(R.id.iv_icon);
        }

        public void setTitle(String text)
        {
            mTitle.setText(text);
        }

        public void setMessage(String text)
        {
            mMessage.setText(text);
        }

        public void setIcon(@DrawableRes int icon)
        {
            mIcon.setImageResource(icon);
        }

        public void setTitle(@StringRes int resourceId)
        {
            if (resourceId == 0)
            {
                mTitle.setVisibility(View.GONE);
                return;
            }
            // Visibility is set back to VISIBLE because a reused holder may have been hidden by an
            // earlier 0.
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(resourceId);
        }

        public void setMessage(@StringRes int resourceId)
        {
            if (resourceId == 0)
            {
                mMessage.setVisibility(View.GONE);
                return;
            }
            mMessage.setVisibility(View.VISIBLE);
            mMessage.setText(resourceId);
        }
    }

    /**
     * Fixed empty-comparison layout with nothing to bind.
     */
    public class OfferListEmptyLayoutHolder extends OfferListBasicHolder
    {
        public OfferListEmptyLayoutHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
        }
    }

    /**
     * Row with an icon, a label and a switch, plus a spinner shown over the content while the item
     * is pending.
     */
    public class OfferListInfoHolder extends OfferListBasicHolder
    {
        private TextView mLabel;
        private SwitchCompat mSwitch;
        private ImageView mIcon;
        private ProgressBar mProgressBar;
        private View mContent;

        public OfferListInfoHolder(ListingController.Item.E type, View view)
        {
            super(type, view);

            mContent = view.findViewById(R.id.ll_content);
            mIcon = (ImageView)view.findViewById(R.id.iv_icon);
            mLabel = (TextView)view.findViewById(R.id.tv_label);
            mSwitch = (SwitchCompat)view.findViewById(R.id.sc_switch);
            mProgressBar = (ProgressBar)view.findViewById(R.id.pb_progress);
        }

        public View getContent()
        {
            return mContent;
        }

        public ImageView getIcon()
        {
            return mIcon;
        }

        public TextView getLabel()
        {
            return mLabel;
        }

        public SwitchCompat getSwitch()
        {
            return mSwitch;
        }

        public ProgressBar getProgressBar()
        {
            return mProgressBar;
        }
    }

    public class OfferListTextLaborHolder extends OfferListBasicHolder
    {
        private TextView mText;
        private TextView mCount;

        public OfferListTextLaborHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
            mText = (TextView)view.findViewById(R.id.tv_text);
            mCount = (TextView)view.findViewById(R.id.tv_count);
        }

        public void text(Pair<String, Boolean> text)
        {
            mText.setText(StringTool.getText(mText.getContext(), text));
        }

        public void count(int count)
        {
            String strCount = String.valueOf(count);
            // Example: a count of 5 gives "5 " followed by the plural label for 5, with "5" in
            // bold.
            String wholeText = strCount + " " + mCount.getResources().getQuantityString(R.plurals.label_offers_count, count);
            CharSequence value = StringTool.makeSectionOfTextBold(wholeText, strCount, true);
            mCount.setText(value);
        }
    }

    public class OfferListTextHolder extends OfferListBasicHolder
    {
        private TextView mText;
        private View mLeftLine;
        private View mRightLine;

        public OfferListTextHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
            mText = (TextView)view.findViewById(R.id.tv_text);
            mLeftLine = view.findViewById(R.id.v_left_line);
            mRightLine = view.findViewById(R.id.v_right_line);
        }

        public TextView getText()
        {
            return mText;
        }

        public View getLeftLine()
        {
            return mLeftLine;
        }

        public View getRightLine()
        {
            return mRightLine;
        }
    }

    /**
     * Footer row. Its only state is the spinner, which is toggled from mRefresh.
     */
    public class OfferListRefreshHolder extends OfferListBasicHolder
    {
        private ProgressBar mProgressBar;

        public OfferListRefreshHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
            mProgressBar = (ProgressBar)view.findViewById(R.id.pb_progress);
        }

        public ProgressBar getProgressBar()
        {
            return mProgressBar;
        }
    }

    public class OfferListCustomSearchHolder extends OfferListBasicHolder
    {
        public OfferListCustomSearchHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
        }
    }

    /**
     * Thank-you page built entirely in the constructor, so binding changes nothing on it. The
     * title shows the applied text with its bold part in color_gl_008575. The similar-offers line
     * uses listing_thp_similar_label when the count captured at creation is above 1, and the empty
     * variant for 0 or 1.
     */
    public class OfferListCustomTHPHolder extends OfferListBasicHolder
    {
        public OfferListCustomTHPHolder(ListingController.Item.E type, View view, int count)
        {
            super(type, view);

            TextView title = (TextView)view.findViewById(R.id.tv_info_part_one_title);
            title.setText(StringTool.makeSectionOfTextBold(view.getContext().getString(R.string.listing_thp_applied),
                                                           view.getContext().getString(R.string.listing_thp_applied_bold_part),
                                                           "",
                                                           false,
                                                           ContextCompat.getColor(view.getContext(), R.color.color_gl_008575)));

            TextView similarOffers = (TextView)view.findViewById(R.id.tv_info_message_bold);
            similarOffers.setText(view.getContext().getString(count > 1 ? R.string.listing_thp_similar_label : R.string.listing_thp_similar_label_empty));
        }
    }

    /**
     * Views of the carousel card, looked up in field initializers after super() has set itemView.
     */
    private class CarouselOfferViewHolder extends OfferListBasicHolder
    {
        ImageView mLogo = itemView.findViewById(R.id.iv_logo);
        View mCard = itemView.findViewById(R.id.rl_card);
        View mRemove = itemView.findViewById(R.id.iv_remove);
        View mSuperOffer = itemView.findViewById(R.id.iv_super_offer);
        View mUkrainianFriendly = itemView.findViewById(R.id.iv_ukrainian_friendly_label);
        View mProgress = itemView.findViewById(R.id.pb_progress);

        TextView mJobTitle = itemView.findViewById(R.id.tv_job_title);
        TextView mCompany = itemView.findViewById(R.id.tv_company);
        TextView mLocation = itemView.findViewById(R.id.tv_location);
        TextView mSalary = itemView.findViewById(R.id.tv_salary);
        TextView mApplicationStatus = itemView.findViewById(R.id.tv_application_status);

        CheckBox mSave = itemView.findViewById(R.id.accb_save);
        View mArchival = itemView.findViewById(R.id.tv_archival);

        TextView mOptionalCV =itemView.findViewById(R.id.tv_cv_info);

        public CarouselOfferViewHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
        }
    }

    public class OfferListConversationHolder extends OfferListBasicHolder
    {
        private TextView mCompany;
        private TextView mJobTitle;

        private TextView mMessageLast;
        private ImageView mLogo;

        public OfferListConversationHolder(ListingController.Item.E type, View view)
        {
            super(type, view);

            mCompany = (TextView)view.findViewById(R.id.tv_company);
            mJobTitle = (TextView)view.findViewById(R.id.tv_job_title);
            mMessageLast = (TextView)view.findViewById(R.id.tv_message_last);
            mLogo = (ImageView)view.findViewById(R.id.iv_logo);
        }

        public void company(String company)
        {
            mCompany.setText(company);
        }

        public void jobTitle(String jobTitle)
        {
            mJobTitle.setText(jobTitle);
        }

        public void messageLast(String messageLast)
        {
            mMessageLast.setText(messageLast);
        }

        public void logo(Bitmap bitmap)
        {
            mLogo.setImageBitmap(bitmap);
        }

        public void read(boolean read)
        {
            // Read conversations show the company and title in color_gl_gray_7e7e7e, unread ones
            // in color_gl_blue.
            int color = ContextCompat.getColor(mCompany.getContext(), read ? R.color.color_gl_gray_7e7e7e : R.color.color_gl_blue);
            mCompany.setTextColor(color);
            mJobTitle.setTextColor(color);
        }
    }

    public class OfferListConversationFileHolder extends OfferListBasicHolder
    {
        private TextView mDateLeft;
        private TextView mDateRight;

        private View mContainer;

        private TextView mFileName;
        private TextView mFileInformation;
        private ProgressBar mProgress;
        private ImageView mIcon;

        public OfferListConversationFileHolder(ListingController.Item.E type, View view)
        {
            super(type, view);

            mDateLeft = (TextView)view.findViewById(R.id.tv_date_left);
            mDateRight = (TextView)view.findViewById(R.id.tv_date_right);

            mContainer = view.findViewById(R.id.rl_container);

            mFileName = (TextView)view.findViewById(R.id.tv_file_name);
            mFileInformation = (TextView)view.findViewById(R.id.tv_file_info);
            mProgress = (ProgressBar)view.findViewById(R.id.pb_progress);
            mIcon = (ImageView)view.findViewById(R.id.iv_icon);
        }

        /**
         * The colours, the background and the date's side depend on whether the file is the user's
         * own; a spinner replaces the icon while the file is processing.
         */
        public void data(ListingController.ItemFile data)
        {
            mContainer.setBackgroundResource(data.mine() ? R.drawable.bg_conersation_mine : R.drawable.bg_conersation_out);
            mFileName.setTextColor(ContextCompat.getColor(mFileName.getContext(), data.mine() ? R.color.color_gl_white : R.color.color_gl_blue));
            mFileInformation.setTextColor(ContextCompat.getColor(mFileName.getContext(), data.mine() ? R.color.color_gl_white : R.color.color_gl_black));
            ImageViewCompat.setImageTintList(mIcon, ColorStateList.valueOf(ContextCompat.getColor(mIcon.getContext(), data.mine() ? R.color.color_gl_white : R.color.color_gl_blue)));

            mFileName.setText(data.fileName());
            mFileInformation.setText(data.fileInformation());

            // Own files put the date on the left and other files on the right. The unused date
            // view is hidden, and the progress tint matches the bubble's text colour.
            if (data.mine())
            {
                mDateLeft.setText(data.date());
                mDateLeft.setVisibility(View.VISIBLE);
                mDateRight.setVisibility(View.GONE);

                mProgress.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(mProgress.getContext(), R.color.color_gl_white)));
            }
            else
            {
                mDateRight.setText(data.date());
                mDateRight.setVisibility(View.VISIBLE);
                mDateLeft.setVisibility(View.GONE);

                mProgress.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(mProgress.getContext(), R.color.color_gl_blue)));
            }

            if (data.processing())
            {
                mProgress.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the icon's space in the layout while the spinner shows.
                mIcon.setVisibility(View.INVISIBLE);
            }
            else
            {
                mProgress.setVisibility(View.GONE);
                mIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public class OfferListConversationMessageHolder extends OfferListBasicHolder
    {
        private TextView mDateLeft;
        private TextView mDateRight;

        private TextView mMessage;

        public OfferListConversationMessageHolder(ListingController.Item.E type, View view)
        {
            super(type, view);

            mDateLeft = (TextView)view.findViewById(R.id.tv_date_left);
            mDateRight = (TextView)view.findViewById(R.id.tv_date_right);

            mMessage = (TextView)view.findViewById(R.id.tv_message);
        }

        /**
         * Own messages use the mine background with white text and the date on the left. Other
         * messages use the out background, black text and the date on the right.
         */
        public void data(String date, String message, boolean mine)
        {
            mMessage.setBackgroundResource(mine ? R.drawable.bg_conersation_mine : R.drawable.bg_conersation_out);
            mMessage.setTextColor(ContextCompat.getColor(mMessage.getContext(), mine ? R.color.color_gl_white : R.color.color_gl_black));
            mMessage.setText(message);

            if (mine)
            {
                mDateLeft.setText(date);
                mDateLeft.setVisibility(View.VISIBLE);
                mDateRight.setVisibility(View.GONE);
            }
            else
            {
                mDateRight.setText(date);
                mDateRight.setVisibility(View.VISIBLE);
                mDateLeft.setVisibility(View.GONE);
            }
        }
    }

    public class OfferListNotificationHolder extends OfferListBasicHolder
    {
        private View mCard;
        private TextView mText;
        private NotificationIcon mIcon;

        public OfferListNotificationHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
            mCard = view.findViewById(R.id.rl_card);
            mText = (TextView)view.findViewById(R.id.tv_text);
            mIcon = (NotificationIcon)view.findViewById(R.id.iv_icon);
        }

        public void resetCard()
        {
            // Clears any horizontal offset on the card, so a reused holder starts in place.
            mCard.setTranslationX(0);
            itemView.invalidate();
        }

        public void setIcon(int type, int state)
        {
            // ApplicationStatusChange gets the status icon, ExpiringSaved and RemindingSaved get
            // the saved icon, and every other type gets the recommendation icon.
            int iconId = type == ListingController.EListingItemNotification.ApplicationStatusChange
                    ? R.drawable.ico_notification_status
                    : (type == ListingController.EListingItemNotification.ExpiringSaved || type == ListingController.EListingItemNotification.RemindingSaved)
                    ? R.drawable.ico_notification_saved : R.drawable.ico_notification_recommendation;

            // mutate() gives this row its own drawable state, so the colour filter does not reach
            // other views that use the same resource.
            Drawable iconDrawable = ContextCompat.getDrawable(mIcon.getContext(), iconId).mutate();
            // Read notifications are multiplied with color_gl_9a9a9a and others with
            // color_gl_1825aa. The dot appears only for the NotViewed state.
            iconDrawable.setColorFilter(ContextCompat.getColor(mIcon.getContext(), state == ListingController.EListingItemNotificationState.Read ? R.color.color_gl_9a9a9a : R.color.color_gl_1825aa), PorterDuff.Mode.MULTIPLY);
            mIcon.setImageDrawable(iconDrawable);
            mIcon.dotShow(state == ListingController.EListingItemNotificationState.NotViewed);
        }

        public void setText(String title, String subtitle)
        {
            // Example: an empty title with subtitle "X" shows just "X". Title "A" with subtitle
            // "B" shows "A", a blank line, then "B" in color_gl_9a9a9a.
            if (TextUtils.isEmpty(title))
            {
                title = subtitle;
                subtitle = "";
            }

            if (TextUtils.isEmpty(subtitle))
            {
                mText.setText(title);
            }
            else
            {
                mText.setText(StringTool.getPartStringColored(mText.getContext(), title + "\n\n" + subtitle, subtitle, R.color.color_gl_9a9a9a));
            }
        }
    }

    public class OfferListComparisonHolder extends OfferListBasicHolder
    {
        private TextView mQuestion;
        private TextView mQuestionInfo;

        private LinearLayout mItemContainer;

        public OfferListComparisonHolder(ListingController.Item.E type, View view)
        {
            super(type, view);

            mQuestion = (TextView)view.findViewById(R.id.tv_question);
            mQuestionInfo = (TextView)view.findViewById(R.id.tv_question_info);

            mItemContainer = (LinearLayout)view.findViewById(R.id.ll_item_container);
        }

        /**
         * Clears mItemContainer, then draws one of three bodies: a progress chart when
         * chart.first() is true, up to three answer bars when answers exist, or a
         * not-enough-answers note when there are none. The question info line appears only when
         * some text was built.
         */
        public void data(String question, Triple<Boolean, String, Integer>[] grades, Quadruple<Boolean, Integer, Integer, Integer> chart)
        {
            mQuestion.setText(question);
            mItemContainer.removeAllViews();
            SpannableStringBuilder questionInfo = new SpannableStringBuilder();

            // The chart values are percentages scaled to fractions, so 45 becomes 0.45. The info
            // line bolds the first answer's text inside the grade format string, but only when
            // that text is non-empty.
            if (chart.first())
            {
                if (grades.length > 0 && !TextUtils.isEmpty(grades[0].second()))
                {
                    questionInfo = StringTool.makeSectionOfTextBold(mQuestionInfo.getContext().getString(R.string.offer_details_comparison_question_info_grade, grades[0].second()), grades[0].second());
                }

                mItemContainer.removeAllViews();

                UserCompareProgress chart_item = new UserCompareProgress(mItemContainer.getContext());
                mItemContainer.addView(chart_item);
                chart_item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemContainer.getResources().getDimensionPixelSize(R.dimen.offer_details_application_comparison_progress_height)));
                chart_item.setData((double)chart.second() * 0.01, (double)chart.third() * 0.01, (double)chart.fourth() * 0.01);
            }
            else if (grades.length > 0)
            {
                // More than three answers adds an info line, and only the first three are drawn;
                // after the sort in setComparisonHolder these are the three highest.
                if (grades.length > 3)
                {
                    questionInfo.append(mQuestionInfo.getContext().getString(R.string.offer_details_comparison_question_info_answers));
                }

                LayoutInflater inflater = LayoutInflater.from(mItemContainer.getContext());

                // count is the smaller of the array length and 3; for example, 5 answers draw 3
                // rows and 2 answers draw 2.
                for (int i = 0, count = grades.length > 3 ? 3 : grades.length; i < count; ++i)
                {
                    View view = inflater.inflate(R.layout.comparison_chart_item, mItemContainer, false);

                    TextView tvAnswer = view.findViewById(R.id.tv_answer);
                    tvAnswer.setText(grades[i].second());

                    TextView tvPercent = view.findViewById(R.id.tv_percent);
                    tvPercent.setText(String.valueOf(grades[i].third()) + "%");
                    // The user's own answer (first() is true) is shown in color_gl_1825aa and
                    // bold, with the mine icon shown and the bar in the same colour.
                    tvPercent.setTextColor(ContextCompat.getColor(mItemContainer.getContext(), grades[i].first() ? R.color.color_gl_1825aa : R.color.color_gl_black));
                    tvPercent.setTypeface(null, grades[i].first() ? Typeface.BOLD : Typeface.NORMAL);

                    View iconMyAnswer = view.findViewById(R.id.iv_icon_mine);
                    iconMyAnswer.setVisibility(grades[i].first() ? View.VISIBLE : View.GONE);

                    View barView = view.findViewById(R.id.v_bar);
                    barView.setBackgroundResource(grades[i].first() ? R.color.color_gl_1825aa : R.color.color_gl_40b4e5);
                    // The bar and the info area share the row by weight: the bar takes the
                    // percentage and the info takes 140 minus it. For example, 30% gives weights
                    // 30 and 110, so the bar spans 30/140 of the row. A 0% bar is hidden.
                    barView.setVisibility(grades[i].third() > 0 ? View.VISIBLE : View.GONE);
                    ((LinearLayout.LayoutParams)barView.getLayoutParams()).weight = grades[i].third();
                    ((LinearLayout.LayoutParams)view.findViewById(R.id.ll_info).getLayoutParams()).weight = 100 + 40 - grades[i].third();

                    mItemContainer.addView(view);
                }
            }
            else if (grades.length == 0)
            {
                // The TextView takes the TextViewCompareInfo style through a ContextThemeWrapper.
                // The question icon is mutated before tinting so the shared drawable is not
                // changed.
                TextView answer = new TextView(new ContextThemeWrapper(mItemContainer.getContext(), R.style.TextViewCompareInfo));
                answer.setText(R.string.offer_details_comparison_question_info_not_enough_answers);

                Drawable image = ContextCompat.getDrawable(mItemContainer.getContext(), R.drawable.vec_question).mutate();
                image.setColorFilter(ContextCompat.getColor(mItemContainer.getContext(), R.color.color_gl_696969), PorterDuff.Mode.SRC_ATOP);

                answer.setCompoundDrawablesRelativeWithIntrinsicBounds(image, null, null, null);

                mItemContainer.addView(answer);
            }
            mQuestionInfo.setVisibility(!TextUtils.isEmpty(questionInfo) ? View.VISIBLE : View.GONE);
            mQuestionInfo.setText(questionInfo);
        }
    }

    public class OfferListComparisonUnansweredQuestionsHolder extends OfferListBasicHolder
    {
        private TextView mTextCount;
        private ImageView mImageCount;
        private TextView mButton;

        public OfferListComparisonUnansweredQuestionsHolder(ListingController.Item.E type, View view)
        {
            super(type, view);

            mTextCount = (TextView)view.findViewById(R.id.tv_count);
            mImageCount = (ImageView)view.findViewById(R.id.iv_count);
            mButton = (TextView)view.findViewById(R.id.tv_update_survey);
        }

        public void data(OfferDetailsController.ApplicationComparisonItemCustomUnansweredQuestions data, final int adapterPosition)
        {
            // The listener uses the position captured at bind time and sends Choose only when the
            // item's mask includes it.
            mButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if ((data.actionMask() & ListingController.EActionMask.Choose) != ListingController.EActionMask.None)
                    {
                        mCallbacks.itemAction(mListingIndex, adapterPosition, ListingController.EActionMask.Choose);
                    }
                }
            });

            // Zero unanswered questions gives the fill-all text and the bar chart icon. A positive
            // count picks a numeric drawable by name, capped at 9: 4 gives vec_numeric_4 and 12
            // gives vec_numeric_9. A negative count hides the image.
            if (data.count() == 0)
            {
                mTextCount.setText(R.string.offer_details_comparison_fill_all);
                mImageCount.setImageResource(R.drawable.vec_chart_bar);
            }
            else
            {
                mTextCount.setText(mTextCount.getContext().getString(R.string.offer_details_comparison_fill_some, data.count()));
                if (data.count() > 0)
                {
                    mImageCount.setImageResource(ResourcesTool.getDrawableResourceId(mTextCount.getContext(), "vec_numeric_" + ((data.count() <= 9) ? data.count() : 9)));
                    mImageCount.setVisibility(View.VISIBLE);
                }
                else
                {
                    mImageCount.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Full offer card holder, also extended by the locations header holder.
     */
    public class OfferListOfferItemHolder extends OfferListBasicHolder
    {
        private ImageView mBanner;
        private ImageView mLogo;
        private TextView mApplicationStatus;
        private TextView mCompany;
        private TextView mJobTitle;
        private View mCardView;
        private View mSeparatorLine;
        private View mSuperOfferLabel;
        private View mUkrainianFriendlyLabel;
        private IconTextView mOptionalCv;
        private IconTextView mSalary;
        private IconTextView mLeftButton;
        private IconTextView mLocation;
        private IconTextView mOneClickApply;
        private IconTextView mWorkModes;
        private FavouriteStarWidget mSaveOffer;

        private IconTextView mStarBelowCard;

        public OfferListOfferItemHolder(ListingController.Item.E type, View root)
        {
            super(type, root);

            // A null outline provider means the view casts no elevation shadow; the card's shadow
            // comes from its background drawable.
            itemView.setOutlineProvider(null);

            mSaveOffer = (FavouriteStarWidget)root.findViewById(R.id.v_widget_save_offer);
            mOneClickApply = (IconTextView)root.findViewById(R.id.itv_one_click_apply);
            mLeftButton = (IconTextView)root.findViewById(R.id.itv_left_button);
            mLocation = (IconTextView)root.findViewById(R.id.itv_location);
            mOptionalCv = (IconTextView)root.findViewById(R.id.itv_optional_cv);
            mSalary = (IconTextView)root.findViewById(R.id.itv_salary);

            mStarBelowCard = (IconTextView)root.findViewById(R.id.itv_save);
            mWorkModes = (IconTextView)root.findViewById(R.id.itv_work_remote);

            mBanner = (ImageView)root.findViewById(R.id.iv_banner);
            mLogo = (ImageView)root.findViewById(R.id.iv_logo);
            mApplicationStatus = (TextView)root.findViewById(R.id.tv_application_status);
            mCompany = (TextView)root.findViewById(R.id.tv_company);
            mJobTitle = (TextView)root.findViewById(R.id.tv_title);
            mCardView = root.findViewById(R.id.rl_card);
            mSeparatorLine = root.findViewById(R.id.v_line);
            mSuperOfferLabel = root.findViewById(R.id.iv_super_offer_label);
            mUkrainianFriendlyLabel = root.findViewById(R.id.iv_ukrainian_friendly_label);
        }

        /**
         * true means saved and shows the delete label with vec_star_off; false shows the save
         * label with vec_star_outline.
         */
        public void checkStarItemBelowCard(boolean starResource)
        {
            mStarBelowCard.setText(starResource ? R.string.delete_offer_label : R.string.save_offer_label);
            mStarBelowCard.setIcon(starResource ? R.drawable.vec_star_off : R.drawable.vec_star_outline);
        }

        public FavouriteStarWidget getSaveOffer()
        {
            return mSaveOffer;
        }

        public TextView getApplicationStatus()
        {
            return mApplicationStatus;
        }

        public ImageView getBanner()
        {
            return mBanner;
        }

        public View getCardView()
        {
            return mCardView;
        }

        public TextView getCompany()
        {
            return mCompany;
        }

        public TextView getJobTitle()
        {
            return mJobTitle;
        }

        public IconTextView getLeftButton()
        {
            return mLeftButton;
        }

        public IconTextView getLocation()
        {
            return mLocation;
        }

        public ImageView getLogo()
        {
            return mLogo;
        }

        public IconTextView getOneClickApply()
        {
            return mOneClickApply;
        }

        public IconTextView getOptionalCv()
        {
            return mOptionalCv;
        }

        public IconTextView getSalary()
        {

            return mSalary;
        }

        public View getSeparatorLine()
        {
            return mSeparatorLine;
        }

        public View getSuperOfferLabel()
        {
            return mSuperOfferLabel;
        }

        public View getUkrainianFriendlyLabel()
        {
            return mUkrainianFriendlyLabel;
        }

        public IconTextView getWorkModes()
        {
            return mWorkModes;
        }
    }

    /**
     * Compact map card views, looked up in field initializers after super() has set itemView.
     */
    private class MapOfferViewHolder extends OfferListBasicHolder
    {
        ImageView mLogo = itemView.findViewById(R.id.iv_logo);
        View mCard = itemView.findViewById(R.id.rl_card);
        View mSuperOffer = itemView.findViewById(R.id.iv_super_offer);
        View mUkrainianFriendly = itemView.findViewById(R.id.iv_ukrainian_friendly_label);

        TextView mJobTitle = itemView.findViewById(R.id.tv_job_title);
        TextView mCompany = itemView.findViewById(R.id.tv_company);
        IconTextView mLocation = itemView.findViewById(R.id.itv_location);

        public MapOfferViewHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
        }
    }

    /**
     * Header variant of the offer card. It makes the expand arrow visible and gives the location
     * container new FrameLayout params: match-parent width and wrap-content height.
     */
    public class OfferListOfferLocationsHeaderHolder extends OfferListOfferItemHolder
    {
        private ImageView mLocationExpandArrow;

        public OfferListOfferLocationsHeaderHolder(ListingController.Item.E type, View view)
        {
            super(type, view);

            mLocationExpandArrow = (ImageView)view.findViewById(R.id.iv_location_expand_arrow);
            mLocationExpandArrow.setVisibility(View.VISIBLE);
            ((LinearLayout)view.findViewById(R.id.ll_location_container)).setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public ImageView getLocationExpandArrow()
        {
            return mLocationExpandArrow;
        }
    }

    public class OfferListOfferLaborItemHolder extends OfferListBasicHolder
    {
        private TextView mJobTitle;
        private TextView mCompany;
        private IconTextView mLocation;

        public OfferListOfferLaborItemHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
            mJobTitle = (TextView)view.findViewById(R.id.tv_title);
            mCompany  = (TextView)view.findViewById(R.id.tv_company);
            mLocation = (IconTextView)view.findViewById(R.id.itv_location);
        }

        public void jobTitle(String jobTitle)
        {
            mJobTitle.setText(jobTitle);
        }

        public void company(String company)
        {
            mCompany.setText(company);
        }

        public void location(String location)
        {
            mLocation.setText(location);
        }
    }

    /**
     * Location sub-row with a save star. With a null outline provider, its shadow comes from the
     * background set at bind time.
     */
    public class OfferListOfferLocationHolder extends OfferListBasicHolder
    {
        private FavouriteStarWidget mSaveOffer;
        private TextView mLocation;

        public OfferListOfferLocationHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
            itemView.setOutlineProvider(null);
            mSaveOffer = (FavouriteStarWidget)view.findViewById(R.id.v_widget_save_offer);
            mLocation = (TextView)view.findViewById(R.id.tv_location);
        }

        public FavouriteStarWidget getSaveOffer()
        {
            return mSaveOffer;
        }

        public TextView getLocation()
        {
            return mLocation;
        }
    }

    /**
     * Base of every holder. It holds the view type it was created for, the size that show()
     * restores, and the remove and save actions that decide the swipe directions.
     */
    public abstract class OfferListBasicHolder extends RecyclerView.ViewHolder
    {
        private ListingController.Item.E mItemType;
        /**
         * first means swiping left is allowed (remove) and second means swiping right is allowed
         * (save). Both start false and change only when an action is registered.
         */
        private Pair<Boolean, Boolean> mSwipeAction = new Pair<>(false, false);
        /**
         * Stays -1 until removeAction(int) is called; mSaveAction behaves the same way with
         * saveAction(int).
         */
        private int mRemoveAction = -1;
        private int mSaveAction = -1;

        private int mDefaultHeight;
        private int mDefaultWidth;

        public OfferListBasicHolder(ListingController.Item.E type, View itemView)
        {
            super(itemView);

            // Captured once, at construction, so any change made to the params before the
            // constructor runs, as for the refresh footer, becomes the restored size. itemView
            // must already have layout params at this point.
            mDefaultHeight = this.itemView.getLayoutParams().height;
            mDefaultWidth = this.itemView.getLayoutParams().width;

            mItemType = type;
        }

        public ListingController.Item.E getItemType()
        {
            return mItemType;
        }

        public boolean canSwipeLeft()
        {
            return mSwipeAction.first();
        }

        public boolean canSwipeRight()
        {
            return mSwipeAction.second();
        }

        /**
         * Stores the bit and enables left swipes unless it equals EActionMask.None; saveAction
         * does the same for right swipes.
         */
        public void removeAction(int action)
        {
            mRemoveAction = action;
            mSwipeAction.first(action != ListingController.EActionMask.None);
        }

        public void saveAction(int action)
        {
            mSaveAction = action;
            mSwipeAction.second(action != ListingController.EActionMask.None);
        }

        public int removeAction()
        {
            return mRemoveAction;
        }

        public int saveAction()
        {
            return mSaveAction;
        }

        /**
         * Collapses the row to 0×0 while the holder stays bound; requestLayout makes the new size
         * take effect.
         */
        public void hide()
        {
            this.itemView.getLayoutParams().height = 0;
            this.itemView.getLayoutParams().width = 0;
            this.itemView.requestLayout();
        }

        /**
         * Restores the size captured at construction, for example MATCH_PARENT width and
         * WRAP_CONTENT height.
         */
        public void show()
        {
            this.itemView.getLayoutParams().height = mDefaultHeight;
            this.itemView.getLayoutParams().width = mDefaultWidth;
            this.itemView.requestLayout();
        }
    }

    /**
     * Blank holder that onCreateViewHolder returns, on a plain View, for view types that have no
     * layout.
     */
    public class EmptyHolder extends OfferListBasicHolder
    {
        public EmptyHolder(ListingController.Item.E type, View view)
        {
            super(type, view);
        }
    }
}
