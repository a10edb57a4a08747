/*
 * Stand-in for the native core, written for this project: Controller's natives, shared by every
 * screen controller (the shadows of its subclasses extend this one).
 *
 * nativeIndices tells ControllerHandler where a module's screen goes: a tab's module sits at its
 * menu index, level 0; any other module answers primary -1, which pushes it onto the active group.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;

@Implements(className = "pl.cyvofen.pracuj.controller.Controller")
public class ShadowController {
    @RealObject
    protected Object controller;

    @Implementation
    protected void nativeAppear(long controllerPointer) {
        Core.module(controllerPointer).appeared = true;
    }

    @Implementation
    protected void nativeCreate(long controllerPointer) {
        Core.module(controllerPointer).owner = controller;
    }

    @Implementation
    protected void nativeDestroy(long controllerPointer) {
        Core.Module module = Core.findModule(controllerPointer);
        if (module != null) {
            module.owner = null;
        }
    }

    @Implementation
    protected ObjectNative nativeModule(long controllerPointer) {
        return Core.handle(controllerPointer);
    }

    @Implementation
    protected Pair<Integer, Integer> nativeIndices(long controllerPointer) {
        Core.Module module = Core.module(controllerPointer);
        return new Pair<>(module.primary, module.secondary);
    }

    @Implementation
    protected boolean nativeSettingsWrite(boolean loading, boolean scroll) {
        return false;
    }

    /** Runs what the retry module holds ("retry", a Runnable), if it holds one. */
    @Implementation
    protected void nativeTryAgain(long handlePointer) {
        Core.Module handle = Core.findModule(handlePointer);
        Runnable retry = handle != null ? handle.get("retry", null) : null;
        if (retry != null) {
            Core.post(retry);
        }
    }
}
