/*
 * Wraps a native pointer that destroy releases once through nativeDestroy; afterwards pointer()
 * throws IllegalStateException and valid() returns false.
 */
package pl.cyvofen.hermes.ext.jni;

public class ObjectNative {
    private ObjectNative() {
    }

    public void destroy() {
        // The flag stops a second destroy from passing the zeroed pointer to native code.
        if (!mInvalid) {
            nativeDestroy(mPointer);
            mPointer = 0x0;
            mInvalid = true;
        }
    }

    public long pointer() {
        if (mInvalid)
            throw new IllegalStateException("hmsJNI: pointer was invalidated");
        return mPointer;
    }

    public boolean valid() {
        return !mInvalid;
    }

    private native void nativeDestroy(long ptr);

    private boolean mInvalid = false;
    private long mPointer = 0x0;
}
