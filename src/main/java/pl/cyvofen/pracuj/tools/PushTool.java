/*
 * Declares two native methods, each taking region ids and two Runnable callbacks.
 */
package pl.cyvofen.pracuj.tools;

@Deprecated
public class PushTool {
    public static native void nativeTurnOnPush(final int regionId, final Runnable resultOk, final Runnable resultBad);

    public static native void nativeTurnOnPushes(final int[] regionIds, final Runnable resultOk, final Runnable resultBad);
}
