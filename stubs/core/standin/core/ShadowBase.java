/*
 * Stand-in for the native core, written for this project: the Scapix bridge base class Base, the
 * module of a bridge-backed screen (Apply, ApplyLocation). The bridge object knows its module's
 * pointer (set when the core builds it, Cast); its screen goes on the active group like any other
 * module's (indexPrimary -1, level 0). The callbacks Controller registers are not needed here.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(className = "pl.cyvofen.pracuj.controller.Base")
public class ShadowBase {
    @RealObject
    protected Object bridge;
    /** The module the bridge object stands for. */
    long pointer;

    /** A bridge object of the named class for the module, built as the core builds it. */
    static Object bridge(String simpleName, long pointer) {
        Object bridge = ApplyForms.bridge(simpleName);
        ShadowBase shadow = Shadow.extract(bridge);
        shadow.pointer = pointer;
        return bridge;
    }

    @Implementation
    protected void appear() {
        Core.module(pointer).appeared = true;
    }

    @Implementation
    protected int indexPrimary() {
        Core.Module module = Core.findModule(pointer);
        return module != null ? module.primary : -1;
    }

    @Implementation
    protected int indexSecondary() {
        Core.Module module = Core.findModule(pointer);
        return module != null ? module.secondary : 0;
    }
}
