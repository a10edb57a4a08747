/*
 * Stand-in for the native core, written for this project: ObjectNative's nativeDestroy, which
 * releases the core's module behind the handle.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.hermes.ext.jni.ObjectNative")
public class ShadowObjectNative {
    @Implementation
    protected void nativeDestroy(long ptr) {
        Core.destroy(ptr);
    }
}
