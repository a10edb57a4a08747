/*
 * Stand-in for the native core, written for this project: AdvancedOfferSearchController's natives,
 * advanced search. Its module ("advanced") holds a copy of the form it was opened from ("parent":
 * the Search tab's, or the results' when opened there) in SearchForm's values. Its sections
 * (SECTIONS) are the filters the offers' data can answer: category, salary, the dictionaries' values, the
 * publication period (each opens its filter screen, ShadowFilterFragment) and the remote toggle;
 * each section lists what it sets, and a tag's cross drops it. The count is that of the offers the
 * form finds. Search puts the form back into its parent and shows the offers (the results of the
 * Search tab's form open on top; results it was opened from show the new search). Back with
 * changes the parent doesn't have asks first (callbackWarningClose): show the offers, or drop the
 * changes. A job alert's edit screen (JobAlertEditController) is this form too.
 */
package standin.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;

@Implements(className = "pl.cyvofen.pracuj.controller.AdvancedOfferSearchController")
public class ShadowAdvancedOfferSearchController extends ShadowBaseOfferSearchController {
    static final String SECTION_ACTION = "pl.cyvofen.pracuj.controller.AdvancedOfferSearchController$ESectionAction";
    /** The sections: the name's key, what it sets (a SearchForm value or dictionary), the callback opening its filter (none: a toggle). */
    static final String[][] SECTIONS = {
        {"tn_advanced_search_section_category", "categories", "callbackSectionCategoryOpen"},
        {"tn_advanced_search_section_salary", "salary", "callbackSectionSalaryOpen"},
        {"tn_advanced_search_section_types_of_contract", "contracttypes", "callbackSectionTypesOfContractOpen"},
        {"tn_advanced_search_section_work_schedules", "workschedules", "callbackSectionWorkSchedulesOpen"},
        {"tn_advanced_search_section_employment_levels", "employmentlevels", "callbackSectionEmploymentTypeOpen"},
        {"tn_advanced_search_section_work_modes", "workmodes", "callbackSectionWorkModesOpen"},
        {"tn_advanced_search_section_period", "days", "callbackSectionPublicationPeriodOpen"},
        {"tn_advanced_search_section_remote", "remote", null},
    };

    /** Opens advanced search on a copy of the form, through the form's screen's callback; the new module. */
    public static Core.Module open(Core.Module form, String callback) {
        ObjectNative handle = Core.newModule("advanced");
        Core.Module advanced = Core.module(handle);
        SearchForm.fill(advanced, SearchForm.criteria(form));
        advanced.values.put("parent", form);
        SearchForm.tell(form, callback, handle);
        return advanced;
    }

    /** What a section shows under its name: the texts of what it sets. */
    static List<String> items(Core.Module form, int section) {
        List<String> items = new ArrayList<>();
        if (section < 0 || section >= SECTIONS.length) {
            return items;
        }
        String what = SECTIONS[section][1];
        if (SearchForm.DICTIONARIES.contains(what)) {
            for (Object value : SearchForm.selected(form, what)) {
                items.add(SearchForm.dictionary(what).getOrDefault(value, String.valueOf(value)));
            }
        } else if (what.equals("salary") && form.get("salary", 0) > 0) {
            items.add(text("callbackSalaryText", (long) (int) form.get("salary", 0)));
        } else if (what.equals("days") && form.get("days", 0) > 0) {
            items.add(text("callbackDaysText", (int) form.get("days", 0)));
        }
        return items;
    }

    /** A value's text as the Search tab's screen words it (its callbackSalaryText, callbackDaysText). */
    static String text(String callback, Object value) {
        Core.Module tab = SearchForm.tab();
        Object owner = tab != null ? tab.owner : null;
        return owner != null ? String.valueOf(Core.call(owner, callback, value)) : String.valueOf(value);
    }

    /** Shows the offers of the advanced form: in the results it came from, or in new results. */
    static void search(Core.Module advanced, Object screen) {
        Core.Module parent = advanced.get("parent", null);
        if (parent != null) {
            SearchForm.fill(parent, SearchForm.criteria(advanced));
        }
        if (parent != null && "results".equals(parent.kind)) {
            SearchForm.remember(SearchForm.criteria(parent));
            ShadowListingSearchResultsController.changed(parent);
            Core.post(() -> ShadowOfferDetailsController.close(screen));
        } else {
            SearchForm.tell(parent, "callbackRefresh");
            ShadowListingSearchResultsController.search(advanced);
        }
    }

    static int count(Core.Module form) {
        return SearchForm.offers(form).size();
    }

    @Implementation
    protected void nativeCallbacksAdvancedOfferSearch(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected void nativeClose(long pointer) {
        Core.Module advanced = Core.module(pointer);
        Core.Module parent = advanced.get("parent", null);
        Object screen = controller;
        if (parent == null || SearchForm.key(SearchForm.criteria(parent)).equals(SearchForm.key(SearchForm.criteria(advanced)))) {
            Core.post(() -> ShadowOfferDetailsController.close(screen));
            return;
        }
        @SuppressWarnings("unchecked")
        Pair<ObjectNative, String>[] actions = new Pair[] {
            new Pair<>(ShadowDialogMessage.action(() -> ShadowOfferDetailsController.close(screen)), "tn_advanced_search_warning_discard"),
            new Pair<>(ShadowDialogMessage.action(() -> search(advanced, screen)), "tn_advanced_search_warning_show"),
        };
        Core.callLater(screen, "callbackWarningClose", (Object) actions);
    }

    @Implementation
    protected void nativeSearch(long pointer) {
        search(Core.module(pointer), controller);
    }

    @Implementation
    protected void nativeFiltersClear(long pointer) {
        Core.Module advanced = Core.module(pointer);
        SearchForm.clearFilters(advanced);
        SearchForm.tell(advanced, "callbackRefresh");
    }

    @Implementation
    protected long nativeSectionCount(long pointer) {
        return SECTIONS.length;
    }

    @Implementation
    protected Triple<String, Integer, Boolean> nativeSectionGet(long pointer, long index) {
        if (index < 0 || index >= SECTIONS.length) {
            return new Triple<>("", NativeFill.value(SECTION_ACTION, "Open"), false);
        }
        String[] section = SECTIONS[(int) index];
        boolean toggle = section[2] == null;
        return new Triple<>(section[0], NativeFill.value(SECTION_ACTION, toggle ? "Toggle" : "Open"),
            toggle && Core.module(pointer).get(section[1], false));
    }

    @Implementation
    protected void nativeSectionOpen(long pointer, long index) {
        if (index >= 0 && index < SECTIONS.length && SECTIONS[(int) index][2] != null) {
            ShadowFilterFragment.open(Core.module(pointer), SECTIONS[(int) index][1], SECTIONS[(int) index][2]);
        }
    }

    @Implementation
    protected void nativeSectionToggle(long pointer, long index) {
        if (index < 0 || index >= SECTIONS.length || SECTIONS[(int) index][2] != null) {
            return;
        }
        Core.Module advanced = Core.module(pointer);
        boolean value = !advanced.get(SECTIONS[(int) index][1], false);
        advanced.values.put(SECTIONS[(int) index][1], value);
        SearchForm.tell(advanced, "callbackSectionToggle", index, value);
        SearchForm.tell(advanced, "callbackOfferCount", count(advanced));
    }

    @Implementation
    protected long nativeItemCount(long pointer, long index) {
        return items(Core.module(pointer), (int) index).size();
    }

    @Implementation
    protected Pair<String, Boolean> nativeItemGet(long pointer, long index, long item) {
        List<String> items = items(Core.module(pointer), (int) index);
        return new Pair<>(item >= 0 && item < items.size() ? items.get((int) item) : "", false);
    }

    @Implementation
    protected void nativeItemRemove(long pointer, long index, long item) {
        Core.Module advanced = Core.module(pointer);
        if (index < 0 || index >= SECTIONS.length || item < 0 || item >= items(advanced, (int) index).size()) {
            return;
        }
        String what = SECTIONS[(int) index][1];
        if (SearchForm.DICTIONARIES.contains(what)) {
            Set<Object> selected = SearchForm.selected(advanced, what);
            selected.remove(new ArrayList<>(selected).get((int) item));
        } else {
            advanced.values.put(what, 0);
        }
        SearchForm.tell(advanced, "callbackItemRemove", index, item);
        SearchForm.tell(advanced, "callbackOfferCount", count(advanced));
    }
}
