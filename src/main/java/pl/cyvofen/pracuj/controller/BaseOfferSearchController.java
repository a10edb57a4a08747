/*
 * Base for offer search screens whose state lives in a native module. Each native method takes the
 * module pointer, and TopSectionTagInterface reads and edits the keyword or location tag lists
 * through them. attach triggers a refresh once when mRefresh was set.
 */
package pl.cyvofen.pracuj.controller;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.widget.TextTagsView;

public abstract class BaseOfferSearchController extends Controller{

    /**
     * Two tag views, both null until assigned.
     */
    protected TextTagsView[] mTopSectionTags = new TextTagsView[2];
    /**
     * Set to request a refresh on the next attach, which consumes it.
     */
    protected boolean mRefresh = false;

    /**
     * The fields are blank finals set to zero and then overwritten by nativeFill. Because they are
     * not compile-time constants, each read goes through the class and sees the filled values,
     * while COUNT is a true constant fixed at zero.
     */
    public static class ESuggestion{
        public static final int Cashier;
        public static final int CustomerService;
        public static final int Driver;
        public static final int Finance;
        public static final int FirstJob;
        public static final int IT;
        public static final int OfficeAdmin;
        public static final int OneClickApply;
        public static final int Production;
        public static final int Sale;
        public static final int WarehouseWorker;
        public static final int COUNT = 0;
        static {
            Cashier = 0;
            CustomerService = 0;
            Driver = 0;
            Finance = 0;
            FirstJob = 0;
            IT = 0;
            OfficeAdmin = 0;
            OneClickApply = 0;
            Production = 0;
            Sale = 0;
            WarehouseWorker = 0;
            // the real values are written by native code
            nativeFill();
        }

        private static native void nativeFill();
    }

    public static class EValue{
        public static final int Keyword;
        public static final int Location;
        public static final int COUNT = 0;
        static {
            Keyword = 0;
            Location = 0;
            // the real values are written by native code
            nativeFill();
        }

        private static native void nativeFill();
    }

    public BaseOfferSearchController(MainActivity activity, ObjectNative module){
        super(activity, module);
    }

    @Override
    public void attach(){
        super.attach();
        if(mRefresh){
            // The flag is cleared before the callback, so one request gives one refresh; if the
            // callback sets it again, the next attach refreshes again.
            mRefresh = false;
            callbackRefresh();
        }
    }

    protected native String nativeNameGet(long module);
    protected native boolean nativeRadiusVisible(long module);
    protected native void nativeRadiusOpen(long module);
    protected native int nativeRadiusValue(long module);
    protected native long nativeValueCount(long module, int tag);
    protected native String nativeValue(long module, int tag, long index);
    protected native void nativeValueOpen(long module, int tag);
    protected native void nativeValueRemove(long module, int tag, long index);
    protected native int nativeOfferCountGet(long module);

    /**
     * An inner, non-static class, so each call uses the enclosing controller's mModule pointer;
     * mType is an EValue value that picks the tag list.
     */
    class TopSectionTagInterface implements TextTagsView.TagInterface{
        int mType;

        public TopSectionTagInterface(int type){
            mType = type;
        }

        public int getHintResId(){
            // Keyword is tested first, so if both constants held the same value the keyword hint
            // would win; any other type gets the empty string.
            if(mType == EValue.Keyword)
                return R.string.offer_search_keyword_hint;
            else if(mType == EValue.Location)
                return R.string.offer_search_location_hint;
            return R.string.empty;
        }

        public long getTagCount(){
            return nativeValueCount(mModule.pointer(), mType);
        }

        public String getTagName(long index){
            return nativeValue(mModule.pointer(), mType, index);
        }

        public void onAddTagClick(){
            nativeValueOpen(mModule.pointer(), mType);
        }

        public void onRemoveTagClick(long index){
            nativeValueRemove(mModule.pointer(), mType, index);
        }
    }
}
