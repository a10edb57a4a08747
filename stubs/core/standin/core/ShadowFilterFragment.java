/*
 * Stand-in for the native core, written for this project: FilterFragment's natives, the screen of
 * one filter of a search form. Its module ("filter") knows what it sets ("filter": keyword,
 * location, radius, salary, days or a dictionary of SearchForm.DICTIONARIES) and the form it sets
 * it in ("parent"). What it lists:
 *  - keyword: the typed text, then the offers' titles and employers that hold it;
 *  - location: the location dictionary's cities and regions whose name holds the typed text (the
 *    largest cities while nothing is typed);
 *  - radius and days (the publication period): the core's steps;
 *  - a dictionary: its values, each selected or not; the categories: one header each, selected or not;
 *  - salary: the least monthly salary typed in; only digits, at most SALARY_DIGITS, are let in.
 * A keyword, location, radius or period is set in the form as soon as it is tapped, and the screen
 * closes. A dictionary's selection and the salary are set by the toolbar's action (the screen
 * closes) or "show offers" (the form's offers are shown too); back drops them. The count is that
 * of the offers the form would find with what the screen holds now.
 */
package standin.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.fragments.FilterFragment.EInfo;
import pl.cyvofen.pracuj.fragments.FilterFragment.Item;
import pl.cyvofen.pracuj.fragments.FilterFragment.Section;

@Implements(className = "pl.cyvofen.pracuj.fragments.FilterFragment")
public class ShadowFilterFragment extends ShadowTitanFragment {
    static final String INFO = "pl.cyvofen.pracuj.fragments.FilterFragment$EInfo";
    static final String ACTION = "pl.cyvofen.pracuj.fragments.FilterFragment$EAction";
    static final int[] RADII = {0, 10, 25, 50, 100};
    static final int[] PERIODS = {0, 1, 3, 7, 14, 30};
    static final int SALARY_DIGITS = 6;
    /** Rows listed when the screen asks for none (before its first layout). */
    static final int ROWS = 10;

    /** Opens the filter screen for that value of the form, through the form screen's callback. */
    public static void open(Core.Module form, String filter, String callback) {
        ObjectNative handle = Core.newModule("filter");
        Core.Module module = Core.module(handle);
        module.values.put("filter", filter);
        module.values.put("parent", form);
        if (SearchForm.DICTIONARIES.contains(filter)) {
            module.values.put("selection", new LinkedHashSet<>(SearchForm.selected(form, filter)));
        }
        int salary = form.get("salary", 0);
        module.values.put("text", filter.equals("salary") && salary > 0 ? String.valueOf(salary) : "");
        SearchForm.tell(form, callback, handle);
    }

    static String filter(Core.Module module) {
        return module.get("filter", "");
    }

    static Core.Module parent(Core.Module module) {
        return module.get("parent", null);
    }

    @SuppressWarnings("unchecked")
    static Set<Object> selection(Core.Module module) {
        return (Set<Object>) module.values.computeIfAbsent("selection", k -> new LinkedHashSet<Object>());
    }

    static int info(String name) {
        return NativeFill.value(INFO, name);
    }

    /** The rows the screen lists now. */
    static List<Item> items(Core.Module module) {
        String filter = filter(module);
        Core.Module form = parent(module);
        String text = module.get("text", "").trim();
        String lower = text.toLowerCase(Locale.ROOT);
        int limit = module.get("limit", 0) > 0 ? module.get("limit", 0) : ROWS;
        List<Item> items = new ArrayList<>();
        switch (filter) {
            case "keyword": {
                Set<String> titles = new LinkedHashSet<>();
                Set<String> employers = new LinkedHashSet<>();
                for (Offers.Offer offer : Offers.all()) {
                    if (offer.title.toLowerCase(Locale.ROOT).contains(lower)) {
                        titles.add(offer.title);
                    }
                    if (!lower.isEmpty() && offer.employerName().toLowerCase(Locale.ROOT).contains(lower)) {
                        employers.add(offer.employerName());
                    }
                }
                if (!text.isEmpty() && !titles.contains(text)) {
                    items.add(new Item(text, false, "", false, EInfo.Unknown, false, false));
                }
                titles.forEach(t -> items.add(new Item(t, false, "", false, info("JobTitle"), false, false)));
                employers.forEach(e -> items.add(new Item(e, false, "", false, info("Employer"), false, false)));
                break;
            }
            case "location": {
                List<SearchForm.Place> places = new ArrayList<>(SearchForm.places());
                if (lower.isEmpty()) {
                    places.removeIf(p -> !p.city);
                    places.sort((a, b) -> b.population - a.population);
                } else {
                    places.removeIf(p -> !p.name.toLowerCase(Locale.ROOT).contains(lower));
                }
                for (SearchForm.Place place : places) {
                    items.add(new Item(place.name, false, place.region, false, info(place.city ? "City" : "Region"), false, false));
                }
                break;
            }
            case "radius":
                for (int radius : RADII) {
                    items.add(new Item("tn_" + radius + "_km", true, "", false, EInfo.Unknown, form.get("radius", 0) == radius, false));
                }
                break;
            case "days":
                for (int days : PERIODS) {
                    String name = days == 0 ? "tn_filter_period_any" : ShadowAdvancedOfferSearchController.text("callbackDaysText", days);
                    items.add(new Item(name, days == 0, "", false, EInfo.Unknown, form.get("days", 0) == days, false));
                }
                break;
            case "salary":
                items.add(new Item(text, false, "", false, EInfo.Unknown, false, false));
                break;
            case "categories":
                break;
            default:
                for (Map.Entry<Object, String> value : SearchForm.dictionary(filter).entrySet()) {
                    items.add(new Item(value.getValue(), false, "", false, EInfo.Unknown, selection(module).contains(value.getKey()), false));
                }
                break;
        }
        return items.size() > limit && (filter.equals("keyword") || filter.equals("location")) ? new ArrayList<>(items.subList(0, limit)) : items;
    }

    /** The form's criteria with what the screen holds now. */
    static Offers.Criteria pending(Core.Module module) {
        Offers.Criteria c = SearchForm.criteria(parent(module));
        String filter = filter(module);
        if (SearchForm.DICTIONARIES.contains(filter)) {
            c.filters.put(filter, new LinkedHashSet<>(selection(module)));
        } else if (filter.equals("salary")) {
            String text = module.get("text", "");
            c.salary = text.isEmpty() ? 0 : Integer.parseInt(text);
        }
        return c;
    }

    /** Sets a tapped row's value in the form and closes the screen. */
    void choose(Core.Module module, Item item, int index) {
        Core.Module form = parent(module);
        String name = item.name().first();
        switch (filter(module)) {
            case "keyword":
                SearchForm.set(form, SearchForm.keywordTag(), name);
                break;
            case "location":
                SearchForm.set(form, SearchForm.locationTag(), name);
                break;
            case "radius":
                form.values.put("radius", RADII[index]);
                break;
            case "days":
                form.values.put("days", PERIODS[index]);
                break;
            default:
                return;
        }
        Object screen = controller;
        Core.post(() -> ShadowOfferDetailsController.close(screen));
        SearchForm.tell(form, "callbackRefresh");
    }

    @Implementation
    protected void nativeSetCallbacks(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected void nativeAutocomplete(long pointer, String text, int limit, Runnable callback) {
        Core.Module module = Core.module(pointer);
        if (!filter(module).equals("salary")) {
            module.values.put("text", text);
        }
        module.values.put("limit", limit);
        Core.callLater(controller, "callbackAutocompleteFinish");
    }

    /** The salary field's edit: the text before it, what was typed at the place, how many characters went. */
    @Implementation
    protected boolean nativeAutocompleteValidate(long pointer, String text, String value, long beginning, long ending, int limit, Runnable callback) {
        Core.Module module = Core.module(pointer);
        int start = (int) Math.min(Math.max(beginning, 0), value.length());
        int end = (int) Math.min(start + Math.max(ending, 0), value.length());
        String result = value.substring(0, start) + text + value.substring(end);
        boolean valid = result.matches("[0-9]{0," + SALARY_DIGITS + "}");
        if (valid) {
            module.values.put("text", result.replaceFirst("^0+(?=.)", ""));
            SearchForm.tell(module, "callbackOfferCount", Offers.filter(pending(module)).size());
        }
        return valid;
    }

    @Implementation
    protected void nativeClose(long pointer) {
        Object screen = controller;
        Core.post(() -> ShadowOfferDetailsController.close(screen));
    }

    @Implementation
    protected void nativeItemAction(long pointer, int section, int index, int action) {
        Core.Module module = Core.module(pointer);
        List<Item> items = items(module);
        if (section != 0 || index < 0 || index >= items.size()) {
            return;
        }
        if (SearchForm.DICTIONARIES.contains(filter(module))) {
            Object value = new ArrayList<>(SearchForm.dictionary(filter(module)).keySet()).get(index);
            if (!selection(module).remove(value)) {
                selection(module).add(value);
            }
            SearchForm.tell(module, "callbackItemAction", section, index, NativeFill.value(ACTION, "Select"));
            SearchForm.tell(module, "callbackOfferCount", Offers.filter(pending(module)).size());
        } else {
            choose(module, items.get(index), index);
        }
    }

    @Implementation
    protected int nativeItemCount(long pointer, int section) {
        return section == 0 ? items(Core.module(pointer)).size() : 0;
    }

    @Implementation
    protected Item nativeItemGet(long pointer, int section, int index) {
        List<Item> items = items(Core.module(pointer));
        return section == 0 && index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Implementation
    protected void nativeLocationSet(long pointer, double latitude, double longitude) {
    }

    @Implementation
    protected int nativeOfferCountGet(long pointer) {
        return Offers.filter(pending(Core.module(pointer))).size();
    }

    /** Sets what the screen holds in the form and closes it; with save, shows the form's offers too. */
    @Implementation
    protected void nativeSave(long pointer, boolean save) {
        Core.Module module = Core.module(pointer);
        Core.Module form = parent(module);
        Offers.Criteria c = pending(module);
        String filter = filter(module);
        if (SearchForm.DICTIONARIES.contains(filter)) {
            SearchForm.selected(form, filter).clear();
            SearchForm.selected(form, filter).addAll(selection(module));
        } else if (filter.equals("salary")) {
            form.values.put("salary", c.salary);
        }
        Object screen = controller;
        Core.post(() -> ShadowOfferDetailsController.close(screen));
        if (save && "advanced".equals(form.kind) && form.owner != null) {
            Object advanced = form.owner;
            Core.post(() -> ShadowAdvancedOfferSearchController.search(form, advanced));
        } else {
            SearchForm.tell(form, "callbackRefresh");
        }
    }

    @Implementation
    protected boolean nativeSearchAllow(long pointer) {
        return true;
    }

    /** A category's header: its selection turns on or off. */
    @Implementation
    protected void nativeSectionAction(long pointer, int section, int action) {
        Core.Module module = Core.module(pointer);
        List<Object> categories = new ArrayList<>(SearchForm.dictionary("categories").keySet());
        if (!filter(module).equals("categories") || section < 0 || section >= categories.size() || action != NativeFill.value(ACTION, "Select")) {
            return;
        }
        if (!selection(module).remove(categories.get(section))) {
            selection(module).add(categories.get(section));
        }
        SearchForm.tell(module, "callbackSectionAction", section, action);
        SearchForm.tell(module, "callbackOfferCount", Offers.filter(pending(module)).size());
    }

    /** One section of rows, or, for the categories, a section (a header that is selected or not) per category. */
    @Implementation
    protected int nativeSectionCount(long pointer) {
        Core.Module module = Core.module(pointer);
        return filter(module).equals("categories") ? SearchForm.dictionary("categories").size() : 1;
    }

    @Implementation
    protected Section nativeSectionGet(long pointer, int section) {
        Core.Module module = Core.module(pointer);
        if (filter(module).equals("categories")) {
            List<Object> categories = new ArrayList<>(SearchForm.dictionary("categories").keySet());
            if (section < 0 || section >= categories.size()) {
                return null;
            }
            Object category = categories.get(section);
            return new Section(String.valueOf(category), false, "", false, info(selection(module).contains(category) ? "Full" : "None"), true, false);
        }
        return section == 0 ? new Section("", false, "", false, EInfo.Unknown, false, false) : null;
    }
}
