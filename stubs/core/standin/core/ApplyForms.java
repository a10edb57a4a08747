/*
 * Stand-in for the native core, written for this project: the apply form of an offer, as the
 * core keeps it for ApplyController over the Apply bridge (the module of kind "apply" holds the
 * offer's id, the activity and the Form).
 *
 * - The form's items, in index order: the header (the offer's title and employer), first and last
 *   name, e-mail, phone, city, available-from date, experience, CV (a CV is required unless the
 *   offer's data says optionalCv), a message, the agreement to process the data and, when the
 *   offer has one, its clause; a closed panel holding a link to the user's pages, a literal
 *   naming who gets the application, and the languages the user speaks. A fetch reads the user's profile from the API server's replacement
 *   (names, phone, contact e-mail, else the account's mail, city) and hands each item to its
 *   variantApplyItem* factory.
 * - The user's input is kept on the items (value, select, selectionToggle, the files added from
 *   the account's documents, the device or the profile); a city or a file picked, or a file
 *   removed, hands the item to its factory again.
 * - Send checks the items by their rules: required (a value, a choice, all agreements, a file),
 *   the e-mail's form and, when given, the phone's. Errors are set on the items (handed to their
 *   factories) and the form's summary goes to callbackValidation. A valid form is kept as the
 *   user's application (UserData.applications: item title to the value sent), the details and
 *   lists on screen are told, the form is closed, and the survey (for an offer with one) or the
 *   thank-you page opens.
 */
package standin.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Constructor;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import org.robolectric.shadow.api.Shadow;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.controller.ApplyController;
import pl.cyvofen.pracuj.controller.ListingController;
import pl.cyvofen.pracuj.controller.OfferDetailsController;

public final class ApplyForms {
    private ApplyForms() {
    }

    private static final ObjectMapper JSON = new ObjectMapper();
    /** The server's type of a CV (FileData.FileType). */
    private static final int CV_TYPE = 6;
    static final Pattern MAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");
    static final Pattern PHONE = Pattern.compile("\\+?[0-9][0-9 -]{7,14}[0-9]");
    /** The validation messages (string names; a key without a string shows as itself). */
    static final String REQUIRED = "apply_validation_required";
    static final String WRONG_MAIL = "apply_validation_email";
    static final String WRONG_PHONE = "apply_validation_phone";
    static final String FORM = "apply_validation_form";
    /** The key under which an application keeps the day it was sent. */
    static final String SENT = "Sent on";
    static final String[] EXPERIENCE = {"None yet", "Less than a year", "1-3 years", "3-5 years", "More than 5 years"};
    static final String[] LANGUAGES = {"Polish", "English", "German", "Ukrainian", "Spanish"};

    /** A file on the form: its name, date and, for one of the account's files, its guid; or the bytes sent from the device. */
    static final class File {
        final String name;
        final String date;
        final String guid;
        final byte[] bytes;

        File(String name, String date, String guid, byte[] bytes) {
            this.name = name;
            this.date = date;
            this.guid = guid;
            this.bytes = bytes;
        }
    }

    /** One item of the form: its kind is the name of its bridge class after "ApplyItem". */
    static final class Item {
        final Form form;
        final String kind;
        final int index;
        final String title;
        final boolean required;
        /** The top-level position of the panel the item sits in, or 0. */
        int parent;
        /** A panel's state (ApplyController.EApplyItemPanelState). */
        int state;
        String value = "";
        boolean multiline;
        /** A checkbox item of agreements (all of them required when the item is). */
        boolean agreements;
        /** Radio options, or the texts (title, more) of checkboxes and clauses. */
        final List<String[]> options = new ArrayList<>();
        int selected = -1;
        final Set<Integer> checked = new TreeSet<>();
        final List<File> files = new ArrayList<>();
        /** The error shown on the item (a message's name), or null. */
        String error;
        Object bridge;

        Item(Form form, String kind, String title, boolean required) {
            this.form = form;
            this.kind = kind;
            this.index = form.items.size();
            this.title = title;
            this.required = required;
            form.items.add(this);
        }
    }

    /** The form of one apply module. */
    static final class Form {
        final long pointer;
        final Offers.Offer offer;
        final List<Item> items = new ArrayList<>();
        /** The Apply bridge and what ApplyController registered on it: factories by kind, callbacks by name. */
        Object apply;
        final Map<String, Object> factories = new LinkedHashMap<>();
        final Map<String, Object> callbacks = new LinkedHashMap<>();
        boolean prefilled;
        /** The CVs among the account's documents, as last read. */
        int accountCvs;

        Form(long pointer, Offers.Offer offer) {
            this.pointer = pointer;
            this.offer = offer;
        }

        Object activity() {
            return Core.module(pointer).get("activity", null);
        }

        Item item(String kind) {
            for (Item item : items) {
                if (item.kind.equals(kind)) {
                    return item;
                }
            }
            return null;
        }
    }

    /** The form of an apply module, made with its items on first use. */
    static Form form(long pointer) {
        Core.Module module = Core.module(pointer);
        Form form = module.get("form", null);
        if (form == null) {
            form = build(pointer, Offers.get(module.get("offerId", 0)));
            module.values.put("form", form);
        }
        return form;
    }

    private static Form build(long pointer, Offers.Offer offer) {
        Form form = new Form(pointer, offer);
        new Item(form, "Header", offer.title, false);
        new Item(form, "InputText", "First name", true);
        new Item(form, "InputText", "Last name", true);
        new Item(form, "InputEmail", "E-mail", true);
        new Item(form, "InputPhone", "Phone", false);
        new Item(form, "AutocompleteCity", "City", true);
        new Item(form, "DatePicker", "Available from", false);
        Item experience = new Item(form, "Radio", "Experience", false);
        for (String option : EXPERIENCE) {
            experience.options.add(new String[] {option, ""});
        }
        new Item(form, "File", "CV", !offer.optionalCv);
        new Item(form, "InputText", "Message to the employer", false).multiline = true;
        Item agreement = new Item(form, "Checkbox", "Agreements", true);
        agreement.agreements = true;
        agreement.options.add(new String[] {agreement(offer), "The data is used for this recruitment only."});
        JsonNode clause = Details.clause(offer);
        if (!clause.isMissingNode()) {
            new Item(form, "Clause", "Information clause", false)
                .options.add(new String[] {clause.path("short").asText(), clause.path("long").asText()});
        }
        // A closed panel of what the user may add; its position among the top-level items is its children's parent id.
        Item more = new Item(form, "Panel", "More about you", false);
        more.state = ApplyController.EApplyItemPanelState.Closed;
        more.options.add(new String[] {"Optional: tell the employer where to learn more about you.", ""});
        new Item(form, "InputText", "Website or profile link", false).parent = topLevel(form, more);
        new Item(form, "Literal", "", false).options.add(new String[] {"Your application goes to " + offer.employerName() + " only.", ""});
        Item languages = new Item(form, "Checkbox", "Languages you speak", false);
        for (String language : LANGUAGES) {
            languages.options.add(new String[] {language, ""});
        }
        return form;
    }

    /** The item's position among the form's top-level items (those with no parent). */
    private static int topLevel(Form form, Item item) {
        int position = 0;
        for (Item other : form.items) {
            if (other == item) {
                return position;
            }
            position += other.parent == 0 ? 1 : 0;
        }
        return -1;
    }

    // ---- the bridge objects ----

    /** A bridge object of the named class (in the controller package), built as the core builds it. */
    static Object bridge(String simpleName) {
        try {
            Class<?> type = Class.forName("pl.cyvofen.pracuj.controller." + simpleName, true, ApplyForms.class.getClassLoader());
            Class<?> nop = Class.forName("com.scapix.Bridge$Nop", true, ApplyForms.class.getClassLoader());
            Constructor<?> constructor = type.getDeclaredConstructor(nop);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + simpleName, e);
        }
    }

    /** The item's bridge object (ApplyItemXxx), made once. */
    static Object bridge(Item item) {
        if (item.bridge == null) {
            item.bridge = bridge("ApplyItem" + item.kind);
            ShadowApplyItem shadow = Shadow.extract(item.bridge);
            shadow.item = item;
        }
        return item.bridge;
    }

    /** A validation object with the errors given as {key, values...}. */
    static Object validation(List<String[]> errors) {
        Object validation = bridge("ApplyValidation");
        ShadowApplyValidation shadow = Shadow.extract(validation);
        shadow.errors.addAll(errors);
        return validation;
    }

    static Object expandable(String title, String more) {
        Object text = bridge("ApplyTextExpandable");
        ShadowApplyTextExpandable shadow = Shadow.extract(text);
        shadow.title = title;
        shadow.more = more;
        return text;
    }

    // ---- the protocol ----

    /** Hands the item to the factory ApplyController registered for its kind, while the form's screen is open. */
    static void deliver(Item item) {
        Object factory = item.form.factories.get(item.kind);
        if (factory != null && screen(item.form.activity(), item.form.apply) != null) {
            Core.call(factory, "call", bridge(item));
        }
    }

    /** Hands every item to its factory, after reading the user's profile the first time. */
    static void fetch(Form form) {
        if (form.prefilled) {
            Core.post(() -> form.items.forEach(ApplyForms::deliver));
            return;
        }
        ShadowUserDocumentsFragment.send("GET", "/users/me/profile", null, null, (status, body) -> {
            JsonNode personal = status == 200 ? JSON.readTree(body).path("personalInformation") : null;
            prefill(form, personal);
            ShadowUserDocumentsFragment.send("GET", "/users/me/files/metadata", null, null, (read, files) -> {
                if (read == 200) {
                    for (JsonNode file : JSON.readTree(files)) {
                        form.accountCvs += file.path("typeId").asInt() == CV_TYPE ? 1 : 0;
                    }
                }
                form.prefilled = true;
                form.items.forEach(ApplyForms::deliver);
            });
        });
    }

    private static void prefill(Form form, JsonNode personal) {
        String mail = Core.mail();
        if (personal != null) {
            form.items.get(1).value = personal.path("firstName").asText("");
            form.items.get(2).value = personal.path("lastName").asText("");
            form.item("InputPhone").value = personal.path("phone").asText("");
            form.item("AutocompleteCity").value = personal.path("location").asText("");
            if (!personal.path("email").asText("").isEmpty()) {
                mail = personal.path("email").asText();
            }
        }
        form.item("InputEmail").value = mail;
    }

    /** The items' errors by their rules; the titles of the items in error. */
    static List<String> validate(Form form) {
        List<String> wrong = new ArrayList<>();
        for (Item item : form.items) {
            item.error = null;
            boolean empty;
            switch (item.kind) {
                case "Radio":
                    empty = item.selected < 0;
                    break;
                case "Checkbox":
                    empty = item.agreements ? item.checked.size() < item.options.size() : item.checked.isEmpty();
                    break;
                case "File":
                    empty = item.files.isEmpty();
                    break;
                case "Header":
                case "Clause":
                case "Panel":
                case "Literal":
                    empty = false;
                    break;
                default:
                    empty = item.value.trim().isEmpty();
                    break;
            }
            if (item.required && empty) {
                item.error = REQUIRED;
            } else if (item.kind.equals("InputEmail") && !empty && !MAIL.matcher(item.value.trim()).matches()) {
                item.error = WRONG_MAIL;
            } else if (item.kind.equals("InputPhone") && !empty && !PHONE.matcher(item.value.trim()).matches()) {
                item.error = WRONG_PHONE;
            }
            if (item.error != null) {
                wrong.add(item.title);
            }
        }
        return wrong;
    }

    /** The agreement the form asks for. */
    static String agreement(Offers.Offer offer) {
        return "I agree that " + offer.employerName() + " processes my personal data for this recruitment.";
    }

    /** Send: the errors on the items and the form, or the application kept and what follows it opened. */
    static void send(Form form) {
        List<String> wrong = validate(form);
        Object owner = screen(form.activity(), form.apply);
        if (!wrong.isEmpty()) {
            Core.post(() -> {
                form.items.forEach(ApplyForms::deliver);
                List<String[]> errors = new ArrayList<>();
                errors.add(new String[] {FORM, String.join(", ", wrong)});
                Core.call(form.callbacks.get("Validation"), "call", validation(errors));
            });
            return;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        for (Item item : form.items) {
            switch (item.kind) {
                case "Header":
                case "Clause":
                case "Panel":
                case "Literal":
                    break;
                case "Radio":
                    values.put(item.title, item.selected >= 0 ? item.options.get(item.selected)[0] : "");
                    break;
                case "Checkbox":
                    if (item.agreements) {
                        values.put(item.title, item.checked.size() == item.options.size());
                    } else {
                        List<String> picked = new ArrayList<>();
                        item.checked.forEach(i -> picked.add(item.options.get(i)[0]));
                        values.put(item.title, picked);
                    }
                    break;
                case "File":
                    List<String> names = new ArrayList<>();
                    item.files.forEach(f -> names.add(f.name));
                    values.put(item.title, names);
                    break;
                default:
                    values.put(item.title, item.value.trim());
                    break;
            }
        }
        applied(form.offer, values);
        Core.post(() -> {
            if (owner != null) {
                ShadowOfferDetailsController.close(owner);
            }
            if (form.offer.survey) {
                Core.call(form.callbacks.get("SurveyApplyOpen"), "call", surveyModule(form.offer).pointer());
            } else {
                Core.call(form.callbacks.get("ListingOpen"), "call", thankYouModule(form.offer).pointer());
            }
        });
    }

    /** Keeps the application in the user's data and tells the offer's details and the lists on screen. */
    static void applied(Offers.Offer offer, Map<String, Object> values) {
        values.put(SENT, LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")));
        UserData.current().applications.remove(offer.id);
        UserData.current().applications.put(offer.id, values);
        Core.log("applied for " + offer.id + ": " + values);
        TrackerShadows.appsflyer("AppsflyerApply", offer.id);
        for (Core.Module module : Core.modules()) {
            Object owner = module.owner;
            if (owner instanceof OfferDetailsController && module.get("offerId", 0) == offer.id
                    && ((OfferDetailsController) owner).getMainView() != null) {
                Core.callLater(owner, "callbackApplyMask", Details.applyMask(offer));
            }
        }
        Listings.changed();
    }

    /** The thank-you page's module: the offers related to the one applied for. */
    static ObjectNative thankYouModule(Offers.Offer offer) {
        ObjectNative handle = Core.newModule("thank-you");
        Core.module(handle).values.put("offerId", offer.id);
        Core.module(handle).listings.add(ListingController.E.ThankYouPage);
        return handle;
    }

    /** The survey's module for the offer. */
    static ObjectNative surveyModule(Offers.Offer offer) {
        ObjectNative handle = Core.newModule("survey");
        Core.module(handle).values.put("offerId", offer.id);
        return handle;
    }

    // ---- files ----

    /** The account's documents in the apply mode for CVs; a file picked there goes on the item. */
    static void openDocuments(Item item) {
        ObjectNative documents = Core.newModule("documents");
        Core.module(documents).values.put("mode", ShadowUserDocumentsFragment.mode("ApplyCV"));
        Core.module(documents).values.put("applyItem", item);
        Core.post(() -> Core.call(item.form.callbacks.get("UserDocumentsOpen"), "call", documents.pointer()));
    }

    /** A file the user picked among the account's documents (the Documents screen's apply mode). */
    static void selected(Object documents, Item item, JsonNode file) {
        addFile(item, new File(file.path("name").asText(), file.path("createDate").asText().split("T")[0], file.path("guid").asText(), null));
        Core.post(() -> ShadowOfferDetailsController.close(documents));
    }

    /** A file from the device: checked against the CV policy (an error dialog when it does not fit), else added. */
    static boolean deviceFile(Form form, String name, byte[] bytes) {
        int result = ShadowUserDocumentsFragment.validate(bytes, name, ShadowUserDocumentsFragment.descriptor("CV"));
        if (result != NativeFill.value(ShadowUserDocumentsFragment.VALIDATION, "Valid")) {
            String message = result == NativeFill.value(ShadowUserDocumentsFragment.VALIDATION, "Size")
                ? "listing_conversation_error_file_length_exceed" : "listing_conversation_error_file_format_wrong";
            Object owner = screen(form.activity(), form.apply);
            if (owner != null) {
                Core.callLater(owner, "callbackError", 0, 0, message, null);
            }
            return false;
        }
        addFile(form.item("File"), new File(name, today(), null, bytes.clone()));
        return true;
    }

    /**
     * A CV made from the profile: without a name and some experience or education the core asks
     * to fill in the profile first (callbackProfileOpen), else the CV is made on the server and goes
     * on the item.
     */
    static void profileCv(Item item) {
        ShadowUserDocumentsFragment.send("GET", "/users/me/profile", null, null, (status, body) -> {
            JsonNode profile = status == 200 ? JSON.readTree(body) : JSON.createObjectNode();
            JsonNode personal = profile.path("personalInformation");
            boolean named = !personal.path("firstName").asText("").isEmpty() && !personal.path("lastName").asText("").isEmpty();
            boolean experienced = profile.path("employmentHistory").size() > 0 || profile.path("educationHistory").size() > 0;
            if (!named || !experienced) {
                Core.call(item.form.callbacks.get("ProfileOpen"), "call", Core.newModule("profile").pointer());
                return;
            }
            ShadowUserDocumentsFragment.send("POST", "/users/me/profile/cv", new byte[0], null, (made, id) -> {
                if (made / 100 == 2) {
                    addFile(item, new File("CV from the profile.pdf", today(), JSON.readTree(id).path("id").asText(), null));
                }
            });
        });
    }

    /** Adds the file to the form's file item (in place of the one there) and hands the item on again. */
    static void addFile(Item item, File file) {
        item.files.clear();
        item.files.add(file);
        Core.post(() -> deliver(item));
    }

    /** The screen (controller) on the activity's stacks that shows the bridge object, or null. */
    static Object screen(Object activity, Object bridge) {
        if (activity == null || bridge == null) {
            return null;
        }
        pl.cyvofen.pracuj.controller.ControllerHandler handler = ((pl.cyvofen.pracuj.activities.MainActivity) activity).getControllerHandler();
        for (int group = 0; group < handler.getPrimaryCount(); group++) {
            for (int level = 0; level < handler.getSecondaryCount(group); level++) {
                Object screen = handler.get(group, level);
                if (screen != null && Core.field(screen, "mModuleBridge") == bridge) {
                    return screen;
                }
            }
        }
        return null;
    }

    /** Closes the screen that shows the bridge object (the city picker), on the main looper. */
    static void closeScreenOf(Form form, Object bridge) {
        Object screen = screen(form.activity(), bridge);
        if (screen != null) {
            Core.post(() -> ShadowOfferDetailsController.close(screen));
        }
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String lower(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}
