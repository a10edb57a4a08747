/*
 * Stand-in for the native core, written for this project: ControllerHandler.nativeErase, with
 * which Java tells the core that bridge-backed screens were erased. The core keeps no screen
 * stacks of its own here, so there is nothing to drop.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ControllerHandler")
public class ShadowControllerHandler {
    @Implementation
    protected static void nativeErase(int firstIndex, int secondIndex, int count) {
    }
}
