/*
 * Base RecyclerView adapter for one section of personal offers, where the item count, the items
 * and further loading all come from two callback interfaces keyed by mPersonalOfferSection. The
 * adapter reports one more row than the real item count, and that trailing row is tied to
 * mShowProgress. Reading an item near the end calls loadMore, which records the count at that
 * moment. A later refreshForNewElements compares the new count against that record and either
 * inserts the new rows or hides the progress row.
 */
package pl.cyvofen.pracuj.adapters.location;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PersonalBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface PersonalAdapterSectionInterface<T> {
        void onItemClicked(int section, int position);
        T getItem(int section, int position);
    }

    public interface PersonalAdapterGlobalInterface {
        int getItemCount(int section);
        int getItemCountHidden(int section);
        void loadMore(int section);
        void save(int section, int globalPosition);
        void ignoreOffer(int section, int globalPosition);
        void openListingDerived(int section);
    }

    protected boolean mShowProgress = true;
    protected final int mPersonalOfferSection;
    protected final PersonalAdapterGlobalInterface mPersonalAdapterGlobalInterface;
    protected final PersonalAdapterSectionInterface<T> mPersonalAdapterSectionInterface;
    /**
     * Real item count captured by the last loadMore call; refreshForNewElements uses it as the
     * position where newly loaded rows start.
     */
    int tempCount = 0;

    public PersonalBaseAdapter(int personalOfferSection, PersonalAdapterGlobalInterface personalAdapterGlobalInterface, PersonalAdapterSectionInterface<T> personalAdapterSectionInterface){
        mPersonalOfferSection = personalOfferSection;
        mPersonalAdapterGlobalInterface = personalAdapterGlobalInterface;
        mPersonalAdapterSectionInterface = personalAdapterSectionInterface;
    }

    public void disableLoader() {
        mShowProgress = false;
        // The trailing row sits at index getRealItemCount(), e.g. with 5 real items rows 0–4 are
        // items and row 5 is the extra one, so only that row is redrawn.
        notifyItemChanged(getRealItemCount());
    }

    public T getItem(int position) {
        // Asks for more as soon as the last real item is read: with 10 items, 10 - 2 = 8, so
        // position 9 triggers loadMore. Nothing prevents repeated calls while a load is pending.
        if( position > getRealItemCount() - 2 ) loadMore();
        return mPersonalAdapterSectionInterface.getItem(mPersonalOfferSection, position);
    }

    @Override
    public int getItemCount() {
        // The +1 is the trailing progress row past the real items.
        return getRealItemCount() + 1;
    }

    public int getRealItemCount() {
        return mPersonalAdapterGlobalInterface.getItemCount(mPersonalOfferSection);
    }

    public int getRealItemCountHidden() {
        return mPersonalAdapterGlobalInterface.getItemCountHidden(mPersonalOfferSection);
    }

    public void loadMore() {
        tempCount = getRealItemCount();
        mPersonalAdapterGlobalInterface.loadMore(mPersonalOfferSection);
    }

    public void refreshForNewElements() {
        // Worked example: tempCount 10 and a new count of 15 gives newcount 5, so rows 10–14 are
        // announced as inserted. A newcount of 0 means nothing arrived, so the progress row is
        // turned off and redrawn instead.
        int newcount = getRealItemCount() - tempCount;
        if ( newcount == 0 ) {
            mShowProgress = false;
            notifyItemChanged(getRealItemCount());
        }
        else if(tempCount >= 0) {
            notifyItemRangeInserted(tempCount, newcount);
        }
    }
}
