/*
 * Native file attachment item. Files are listed by index through filesCount(), fileName, fileDate
 * and fileType, removed with fileRemove, and added or downloaded with a Function0 callback. The
 * supported sources and types come back as ints, and supportedMultipleFiles as a boolean.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;
import com.scapix.Function;

class ApplyItemFile extends ApplyItem
{
    static
    {
        ScapixConfig.Init();
    }

    @FunctionalInterface
    public interface Function0
    {
        void call();
    }

    /**
     * Private wrapper over a native handle, of the same form as the Impl classes in Apply, so a
     * native callback can be run from Java.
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

    protected ApplyItemFile(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native boolean fileDownload(int i, Function0 btn0Func);

    public native String fileDate(int i);

    /**
     * a_source and a_type are plain ints, the same type that supportedFileSources and
     * supportedFileTypes return.
     */
    public native void fileAdd(int a_source, int a_type, Function0 btn0Func);

    public native void fileRemove(int i);

    public native String fileName(int i);

    public native boolean supportedMultipleFiles();

    public native int supportedFileSources();

    public native int filesCount();

    public native int fileType(int i);

    public native int supportedFileTypes();

    public native int accountFilesCount();

}
