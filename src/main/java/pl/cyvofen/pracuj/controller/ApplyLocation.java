/*
 * Native location picker model. count() and name(i) list the current entries, value(text) passes
 * the search text and select(i) picks an entry. close() is what the controller calls on back, and
 * updateView takes the Function0 that the controller uses to refresh its list.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;
import com.scapix.Function;

class ApplyLocation extends Base
{
    @FunctionalInterface
    public interface Function0
    {
        void call();
    }

    /**
     * Native-backed form of Function0, holding a native handle like the Impl classes in Apply.
     */
    private static final class Function0Impl extends Function implements Function0
    {
        private Function0Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call();
    }


    static
    {
        ScapixConfig.Init();
    }

    protected ApplyLocation(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native void select(int i);

    public native String name(int i);

    public native boolean value(String value);

    public native int count();

    public native String title();

    public native void updateView(Function0 a_resultFunc);

    public native void close();
}
