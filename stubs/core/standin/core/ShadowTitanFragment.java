/*
 * Stand-in for the native core, written for this project: TitanFragment's natives. A screen
 * opened without a module gets a plain one from the core, in the given group.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

@Implements(className = "pl.cyvofen.pracuj.fragments.TitanFragment")
public class ShadowTitanFragment extends ShadowController {
    @Implementation
    protected ObjectNative nativeCreateDummyModule(int controllerActiveIndex) {
        ObjectNative handle = Core.newModule("dummy");
        Core.module(handle).primary = controllerActiveIndex;
        return handle;
    }
}
