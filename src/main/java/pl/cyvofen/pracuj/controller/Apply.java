/*
 * Exposes a native application-form object to Java, where every operation is a native method and
 * the nested FunctionN interfaces let Java pass lambdas into native code as callbacks. Each
 * FunctionNImpl wraps a native object handle, so a callback created on the native side can be
 * invoked from Java through the same interface. The static initializer runs ScapixConfig.Init when
 * the class loads, before any native method here can be called. The callback methods take handlers
 * for events such as validation, clearing, file download and opening other screens. The
 * variantApplyItem methods each take a handler typed to one concrete ApplyItem subclass.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;
import com.scapix.Function;

class Apply extends Base
{
    /**
     * Runs once when the class loads, so the bridge is configured before the first native call
     * made through this class.
     */
    static
    {
        ScapixConfig.Init();
    }

    // Callbacks
    @FunctionalInterface
    public interface Function0
    {
        /**
         * Parameterless callback, taken by send, fetch and file, by the button argument of error,
         * and by the clear, file-provider and fetch registrations.
         */
        void call();
    }

    /**
     * Private native-backed form of Function0. Its private constructor only takes a native handle,
     * which it passes to Function, and call() runs the native function behind that handle.
     */
    private static final class Function0Impl extends Function implements Function0
    {
        /**
         * The handle is opaque to Java and is passed to Function unchanged.
         */
        private Function0Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        /**
         * No Java body, so everything this call does happens in native code.
         */
        @Override
        public native void call();
    }

    @FunctionalInterface
    public interface Function1
    {
        /**
         * Callback with one string argument, registered through callbackFileDownload.
         */
        void call(String arg0);
    }

    /**
     * Native-backed form of Function1, built the same way as Function0Impl.
     */
    private static final class Function1Impl extends Function implements Function1
    {
        private Function1Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(String arg0);
    }

    @FunctionalInterface
    public interface Function2
    {
        /**
         * Callback with one long argument, shared by all five open-screen registrations, from
         * callbackSurveyApplyOpen to callbackListingOpen.
         */
        void call(long arg0);
    }

    private static final class Function2Impl extends Function implements Function2
    {
        private Function2Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(long arg0);
    }

    @FunctionalInterface
    public interface Function3
    {
        /**
         * Receives an ApplyValidation and is registered through callbackValidation.
         */
        void call(ApplyValidation arg0);
    }

    private static final class Function3Impl extends Function implements Function3
    {
        private Function3Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyValidation arg0);
    }

    @FunctionalInterface
    public interface Function4
    {
        /**
         * Handler for an autocomplete city item, taken by variantApplyItemAutocompleteCity.
         */
        void call(ApplyItemAutocompleteCity arg0);
    }

    private static final class Function4Impl extends Function implements Function4
    {
        private Function4Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemAutocompleteCity arg0);
    }

    @FunctionalInterface
    public interface Function5
    {
        /**
         * Handler for a checkbox item, taken by variantApplyItemCheckbox.
         */
        void call(ApplyItemCheckbox arg0);
    }

    private static final class Function5Impl extends Function implements Function5
    {
        private Function5Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemCheckbox arg0);
    }

    @FunctionalInterface
    public interface Function6
    {
        /**
         * Handler for a clause item, taken by variantApplyItemClause.
         */
        void call(ApplyItemClause arg0);
    }

    private static final class Function6Impl extends Function implements Function6
    {
        private Function6Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemClause arg0);
    }

    /**
     * Protected and taking only a Bridge.Nop marker, so there is no public constructor. The marker
     * is passed up to Base unchanged.
     */
    protected Apply(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native void send(String text, Function0 a_callback);

    /**
     * Overload of send that takes only the callback and no text.
     */
    public native void send(Function0 a_callback);

    public native int applyType();

    public native void appear();

    /**
     * Takes an error type, a code and a message, plus one button callback and an int for the
     * buttons. Only a single button callback can be passed here.
     */
    public native void error(int a_type, int a_code, String a_msg,
                             Function0 btn0Func, int a_buttons);

    /**
     * Returns a boolean and takes a force flag and a completion callback. What the result means is
     * decided in native code.
     */
    public native boolean fetch(boolean a_force, Function0 a_callback);

    /**
     * Takes the headers as one string and the content as BufferBytes, with resultFunc as the
     * callback.
     */
    public native boolean file(String headers, BufferBytes data, Function0 resultFunc);

    /**
     * Number of form items. item(int) takes an index and returns nothing.
     */
    public native int itemsCount();

    public native void item(int i);

    // Callbacks

    public native void callbackValidation(Function3 a_cb);

    public native void callbackClear(Function0 a_cb);

    public native void callbackFileProvider(Function0 a_cb);

    public native void callbackFileDownload(Function1 a_cb);

    public native void callbackFetch(Function0 a_cb);

    /**
     * All the open-screen registrations take a Function2, so each handler receives a single long
     * from native code.
     */
    public native void callbackSurveyApplyOpen(Function2 a_cb);

    public native void callbackUserDocumentsOpen(Function2 a_cb);

    public native void callbackApplyLocationOpen(Function2 a_cb);

    public native void callbackProfileOpen(Function2 a_cb);

    public native void callbackListingOpen(Function2 a_cb);

    // interface ApplyItemAutocompleteCity

    public native void variantApplyItemAutocompleteCity(Function4 func);

    // interface ApplyItemCheckbox

    public native void variantApplyItemCheckbox(Function5 func);

    // interface ApplyItemClause

    public native void variantApplyItemClause(Function6 func);

    // interface ApplyItemDatePicker

    public native void variantApplyItemDatePicker(Function7 func);

    /**
     * Function7 to Function16 are declared after the methods that use them, which Java allows for
     * nested types. They follow the same interface-plus-Impl pattern as Function0 to Function6.
     */
    @FunctionalInterface
    public interface Function7
    {
        void call(ApplyItemDatePicker item);
    }

    /**
     * Native-backed form of Function7, built like the other Impl classes.
     */
    private static final class Function7Impl extends Function implements Function7
    {
        private Function7Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemDatePicker arg0);
    }

    // interface ApplyItemFile

    public native void variantApplyItemFile(Function8 func);

    @FunctionalInterface
    public interface Function8
    {
        /**
         * Handler for a file item, taken by variantApplyItemFile.
         */
        void call(ApplyItemFile item);
    }

    private static final class Function8Impl extends Function implements Function8
    {
        private Function8Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemFile arg0);
    }

    // interface ApplyItemHeader

    public native void variantApplyItemHeader(Function9 func);

    @FunctionalInterface
    public interface Function9
    {
        /**
         * Handler for a header item, taken by variantApplyItemHeader.
         */
        void call(ApplyItemHeader item);
    }

    private static final class Function9Impl extends Function implements Function9
    {
        private Function9Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemHeader arg0);
    }

    // interface ApplyItemInputEmail

    public native void variantApplyItemInputEmail(Function10 func);

    @FunctionalInterface
    public interface Function10
    {
        void call(ApplyItemInputEmail item);
    }

    private static final class Function10Impl extends Function implements Function10
    {
        private Function10Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemInputEmail arg0);
    }

    // interface ApplyItemInputPhone

    public native void variantApplyItemInputPhone(Function11 func);

    @FunctionalInterface
    public interface Function11
    {
        /**
         * Handler for a phone input item. ApplyItemInputPhone extends ApplyItemInputEmail, yet it
         * gets its own registration method and interface.
         */
        void call(ApplyItemInputPhone item);
    }

    private static final class Function11Impl extends Function implements Function11
    {
        private Function11Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemInputPhone arg0);
    }

    // interface ApplyItemInputText

    public native void variantApplyItemInputText(Function12 func);

    @FunctionalInterface
    public interface Function12
    {
        void call(ApplyItemInputText item);
    }

    private static final class Function12Impl extends Function implements Function12
    {
        private Function12Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemInputText arg0);
    }

    // interface ApplyItemLiteral

    public native void variantApplyItemLiteral(Function13 func);

    @FunctionalInterface
    public interface Function13
    {
        void call(ApplyItemLiteral item);
    }

    private static final class Function13Impl extends Function implements Function13
    {
        private Function13Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemLiteral arg0);
    }

    // interface ApplyItemPanel

    public native void variantApplyItemPanel(Function14 func);

    @FunctionalInterface
    public interface Function14
    {
        void call(ApplyItemPanel item);
    }

    private static final class Function14Impl extends Function implements Function14
    {
        private Function14Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemPanel arg0);
    }

    // interface ApplyItemRadio

    public native void variantApplyItemRadio(Function15 func);

    @FunctionalInterface
    public interface Function15
    {
        void call(ApplyItemRadio item);
    }

    private static final class Function15Impl extends Function implements Function15
    {
        private Function15Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemRadio arg0);
    }

    // interface ApplyItemWeb

    public native void variantApplyItemWeb(Function16 func);

    @FunctionalInterface
    public interface Function16
    {
        /**
         * Handler for a web item, taken by variantApplyItemWeb, which is the last item-type
         * registration.
         */
        void call(ApplyItemWeb item);
    }

    private static final class Function16Impl extends Function implements Function16
    {
        private Function16Impl(long aNativeObj)
        {
            super(aNativeObj);
        }

        @Override
        public native void call(ApplyItemWeb arg0);
    }

}
