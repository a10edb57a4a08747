/*
 * Stand-in for the native core, written for this project: BaseOfferSearchController's natives,
 * the search form's values. The core keeps the keywords and locations per value type
 * (BaseOfferSearchController.EValue); the greeting uses the session's first name.
 */
package standin.core;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.BaseOfferSearchController")
public class ShadowBaseOfferSearchController extends ShadowController {
    @Implementation
    protected String nativeNameGet(long module) {
        return Core.firstName;
    }

    @Implementation
    protected boolean nativeRadiusVisible(long module) {
        return !values(module, NativeFill.value("pl.cyvofen.pracuj.controller.BaseOfferSearchController$EValue", "Location")).isEmpty();
    }

    @Implementation
    protected void nativeRadiusOpen(long module) {
    }

    @Implementation
    protected int nativeRadiusValue(long module) {
        return Core.module(module).get("radius", 0);
    }

    @Implementation
    protected long nativeValueCount(long module, int tag) {
        return values(module, tag).size();
    }

    @Implementation
    protected String nativeValue(long module, int tag, long index) {
        List<String> values = values(module, tag);
        return index >= 0 && index < values.size() ? values.get((int) index) : "";
    }

    @Implementation
    protected void nativeValueOpen(long module, int tag) {
    }

    @Implementation
    protected void nativeValueRemove(long module, int tag, long index) {
        List<String> values = values(module, tag);
        if (index >= 0 && index < values.size()) {
            String removed = values.remove((int) index);
            Core.callLater(controller, "callbackValueRemoved", tag, (long) removed.hashCode());
        }
    }

    @Implementation
    protected int nativeOfferCountGet(long module) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    static List<String> values(long module, int tag) {
        return (List<String>) Core.module(module).values.computeIfAbsent("values" + tag, k -> new ArrayList<String>());
    }
}
