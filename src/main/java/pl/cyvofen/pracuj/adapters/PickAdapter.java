package pl.cyvofen.pracuj.adapters;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter can show objects divided in sections, refresh a single item or a whole section.
 *
 * In order to use it - implement 2 interfaces:
 *
 * {@link DataController} - provides data from data sources to adapter
 *
 * {@link BehaviourController} - handles item click
 */
public abstract class PickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The layout is flattened into positions: each section is one header position followed by its
     * items.
     */
    private DataController mDataController;
    private BehaviourController mBehaviourController;
    private IndexObserver mObserver;    //keeps data indexes up to date

    /**
     * mIndexes[INDEX_SECTION][p] holds the section of position p. mIndexes[INDEX_ITEM][p] holds
     * the item index, or INDEX_NONE for a header. Both rows stay null until the first rebuild, so
     * getItemCount is 0 until then.
     */
    private int[][] mIndexes = new int[INDEX_COUNT][];    //finds each element by its position in adapter
    /**
     * mPosition[s][0] is the position of the header of section s. mPosition[s][1 + i] is the
     * position of item i.
     */
    private int[][] mPosition = new int[0][];             //finds each element position in an adapter by its indexes
    private int mOutsideObserverCount;                    //outside observers currently registered

    //row of section indexes; also the slot of the section header position
    private static final int INDEX_SECTION = 0;
    //row of item indexes; also the offset of the first item position
    private static final int INDEX_ITEM = 1;

    public static final int INDEX_NONE = -1;
    private static final int INDEX_COUNT = 2;

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SECTION = 1;

    /**
     * Indexes are built only by IndexObserver, on the first notify call after an observer is
     * registered.
     */
    PickAdapter(DataController dataController, BehaviourController behaviourController) {
        mDataController = dataController;
        mBehaviourController = behaviourController;
        mObserver = new IndexObserver();
    }

    /**
     * Creates an item with only its section set.
     *
     * @param section section of the item
     * @return empty item
     */
    public static Item EmptyItem(int section) {
        return new Item(section, null, null, null);
    }

    public int getSectionPosition(int section) {
        // Returns INDEX_NONE for a section that is out of range or has no slots.
        return (mPosition.length > section && mPosition[section] != null && mPosition[section].length > 0) ? mPosition[section][INDEX_SECTION] : INDEX_NONE;
    }

    String getInputTextFromDataController() {
        return mDataController.getInputText();
    }

    int getToggleActionFromDataController() {
        return mDataController.getToggleAction();
    }

    int getRefreshActionFromDataController() {
        return mDataController.getRefreshAction();
    }

    int getSelectActionFromDataController() {
        return mDataController.getSelectAction();
    }

    /**
     * Uses {@link BehaviourController} to handle clicks on items.
     *
     * @param item     item clicked
     * @param position position of clicked item
     * @param type     action passed to the controller
     */
    protected void onClick(String item, int position, int type) {
        if (mBehaviourController != null && isPositionValid(position)) {
            // The controller receives the section and item index behind the position. The item
            // index is INDEX_NONE for a header.
            mBehaviourController.onClick(item, position, mIndexes[INDEX_SECTION][position], mIndexes[INDEX_ITEM][position], type);
        }
    }

    private boolean isPositionValid(int position) {
        return mIndexes[INDEX_SECTION] != null && position < mIndexes[INDEX_SECTION].length;
    }

    Item getItemFromDataController(int position) {
        return mDataController.get(getItemViewType(position), mIndexes[INDEX_SECTION][position], mIndexes[INDEX_ITEM][position]);
    }

    public void refreshSection(int section, boolean itemsToo) {
        if (mPosition.length > section && mPosition[section] != null && mPosition[section].length > 0) {
            if (itemsToo) {
                for (int p : mPosition[section]) {
                    //header and items of the section
                    notifyItemChanged(p);
                }
            } else {
                //section header
                notifyItemChanged(mPosition[section][INDEX_SECTION]);
            }
        }
    }

    public void refreshItem(int section, int item) {
        // Slot 0 is the header, so item i is at slot 1 + i. For example, a section with 3 items
        // has 4 slots and item 2 is at slot 3.
        if (mPosition.length > section && mPosition[section] != null && mPosition[section].length > 1 + item) {
            notifyItemChanged(mPosition[section][INDEX_ITEM + item]);
        }
    }

    boolean showSeparator(int position) {
        // This is true for the last two positions. Otherwise it is false only when the next
        // position starts a new section. With counts [2, 1], position 2 gets false, and positions
        // 3 and 4 get true.
        return position >= mIndexes[INDEX_ITEM].length - 2    //is the last or the second last element?
                ||
                mIndexes[INDEX_SECTION][position] == mIndexes[INDEX_SECTION][position + 1];    //is the same section?
    }

    /**
     * Rebuilds both tables from the DataController. For example, counts [2, 1] give a total of 5,
     * a section row of [0,0,0,1,1], an item row of [-1,0,1,-1,0] and mPosition of [[0,1,2],[3,4]].
     */
    private void initIndexes() {
        int len = mDataController.getSectionCount();    //number of sections

        //initialize position
        mPosition = new int[len][];
        int[] itemCounts = new int[len];
        int total = 0;
        for (int i = 0; i < len; i++) {
            itemCounts[i] = mDataController.getItemCount(i);
            mPosition[i] = new int[itemCounts[i] + 1]; //section (1) + items (n)
            total += mPosition[i].length;
        }

        //initialize indexes
        mIndexes = new int[INDEX_COUNT][total];
        for (int s = 0, index = 0; s < len; s++) {
            //section index
            mIndexes[INDEX_SECTION][index] = s;
            mIndexes[INDEX_ITEM][index] = INDEX_NONE;
            mPosition[s][INDEX_SECTION] = index++;

            //item indexes for section
            for (int i = 0; i < itemCounts[s]; i++) {
                mIndexes[INDEX_SECTION][index] = s;
                mIndexes[INDEX_ITEM][index] = i;
                mPosition[s][INDEX_ITEM + i] = index++;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are the positions whose item index is INDEX_NONE.
        return mIndexes[INDEX_ITEM][position] != INDEX_NONE ? TYPE_ITEM : TYPE_SECTION;
    }

    @Override
    public int getItemCount() {
        return mIndexes[INDEX_ITEM] == null ? 0 : mIndexes[INDEX_ITEM].length;
    }

    /**
     * The index observer is attached together with the first outside observer, so every notify call
     * rebuilds the indexes while the adapter is observed.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (mOutsideObserverCount == 0) {
            super.registerAdapterDataObserver(mObserver);
        }
        super.registerAdapterDataObserver(observer);
        mOutsideObserverCount++;
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Removing the last outside observer also detaches the index observer.
        super.unregisterAdapterDataObserver(observer);
        mOutsideObserverCount--;
        if (mOutsideObserverCount == 0) {
            super.unregisterAdapterDataObserver(mObserver);
        }
    }

    public interface DataController {
        int getSectionCount();

        String getInputText();

        int getItemCount(int sectionIndex);

        int getSelectAction();

        int getToggleAction();

        int getRefreshAction();

        PickAdapter.Item get(int type, int sectionIndex, int positionIndex);
    }

    /**
     * Optional
     */
    public interface BehaviourController {
        void onClick(String actionType, int selectedIndex, int sectionIndex, int itemIndex, int action);
    }

    public static class Item {
        int mSection;
        String mName;
        String mDescription;

        Decorator mDecorator;

        public Item(int parent, String name, String description, Decorator decorator) {
            this.mSection = parent;
            this.mName = name;
            this.mDescription = description;
            this.mDecorator = decorator;
        }
    }

    /**
     * Object containing various decorative values
     */
    public static class Decorator {
        boolean mIsSelected;
        boolean mIsVisible;
        boolean mIsRefreshable;
        int mLeftIcon;
        int mLeftIconColor;

        public Decorator(boolean isSelected, boolean isRefreshable, boolean isVisible, @DrawableRes int leftIcon, @ColorRes int leftIconColor) {
            this.mIsSelected = isSelected;
            this.mIsRefreshable = isRefreshable;
            this.mIsVisible = isVisible;
            this.mLeftIcon = leftIcon;
            this.mLeftIconColor = leftIconColor;
        }
    }

    /**
     * Keeps {@link PickAdapter#mIndexes} and {@link PickAdapter#mPosition} up to date
     */
    private class IndexObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Every kind of change, even to a single item, rebuilds the whole tables from the
         * DataController.
         */
        @Override
        public void onChanged() {
            initIndexes();
            super.onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            initIndexes();
            super.onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            initIndexes();
            super.onItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            initIndexes();
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            initIndexes();
            super.onItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            initIndexes();
            super.onItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
