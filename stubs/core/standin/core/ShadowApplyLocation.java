/*
 * Stand-in for the native core, written for this project: the ApplyLocation bridge, the apply
 * form's city picker. What the user types (three letters or more) is looked up among the cities of
 * the location dictionary (names starting with it, then names holding it); the city picked is the form's
 * city item's value and the picker closes; back closes it as it was.
 */
package standin.core;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyLocation")
public class ShadowApplyLocation extends ShadowBase {
    private final List<String> found = new ArrayList<>();
    private Object updateView;

    private ApplyForms.Item item() {
        return Core.module(pointer).get("item", null);
    }

    @Implementation
    protected String title() {
        return item().title;
    }

    @Implementation
    protected boolean value(String value) {
        String typed = ApplyForms.lower(value == null ? "" : value.trim());
        found.clear();
        if (!typed.isEmpty()) {
            List<String> holding = new ArrayList<>();
            for (String city : new java.util.TreeSet<>(names())) {
                if (ApplyForms.lower(city).startsWith(typed)) {
                    found.add(city);
                } else if (ApplyForms.lower(city).contains(typed)) {
                    holding.add(city);
                }
            }
            found.addAll(holding);
        }
        Object callback = updateView;
        if (callback != null) {
            Core.callLater(callback, "call");
        }
        return true;
    }

    /** The names of the location dictionary's cities. */
    private static java.util.Set<String> names() {
        java.util.Set<String> names = new java.util.HashSet<>();
        Offers.cities().forEach(city -> names.add(city.name));
        return names;
    }

    @Implementation
    protected int count() {
        return found.size();
    }

    @Implementation
    protected String name(int i) {
        return found.get(i);
    }

    @Implementation
    protected void select(int i) {
        ApplyForms.Item city = item();
        city.value = found.get(i);
        close();
        Core.post(() -> ApplyForms.deliver(city));
    }

    @Implementation
    protected void updateView(@ClassName("pl.cyvofen.pracuj.controller.ApplyLocation$Function0") Object callback) {
        updateView = callback;
    }

    @Implementation
    protected void close() {
        ApplyForms.closeScreenOf(item().form, bridge);
    }
}
