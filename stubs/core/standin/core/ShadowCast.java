/*
 * Stand-in for the native core, written for this project: Cast, which turns a module's raw pointer
 * into its Scapix bridge object (Apply for the apply form, ApplyLocation for its city picker).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.Cast")
public class ShadowCast {
    @Implementation
    protected static Object apply(long pointer) {
        Object apply = ShadowBase.bridge("Apply", pointer);
        ApplyForms.form(pointer).apply = apply;
        return apply;
    }

    @Implementation
    protected static Object applyLocation(long pointer) {
        return ShadowBase.bridge("ApplyLocation", pointer);
    }
}
