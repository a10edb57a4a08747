/*
 * Stand-in for the native core, written for this project: OnboardingEmploymentController's
 * natives, the onboarding's employment step (see Onboarding). It keeps the job title, company,
 * months and checkboxes; suggests job titles from the offers' titles and companies from the
 * employers; "next" checks that a user with experience gave a job title, a start month and an end
 * month (unless still employed) not before the start, answering callbackValidation with the
 * errors, and otherwise opens the location step.
 */
package standin.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.onboarding.OnboardingEmploymentController.EInput;
import pl.cyvofen.pracuj.controller.onboarding.OnboardingEmploymentController.EValidationError;

@Implements(className = "pl.cyvofen.pracuj.controller.onboarding.OnboardingEmploymentController")
public class ShadowOnboardingEmploymentController extends ShadowController {
    static final int INPUT_LIMIT = 100;

    @Implementation
    protected void nativeSetCallbacks(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected int nativeInputLimit(long pointer, int input) {
        return INPUT_LIMIT;
    }

    @Implementation
    protected void nativeAutocomplete(long pointer, int input, String query, int resultCount) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<String> names = new ArrayList<>();
        if (input == EInput.JobTitle) {
            Offers.all().forEach(o -> names.add(o.title));
        } else {
            Offers.employers().forEach(e -> names.add(e.name));
        }
        String[] found = q.isEmpty() ? new String[0] : names.stream().distinct()
            .filter(n -> n.toLowerCase(Locale.ROOT).contains(q)).limit(resultCount).toArray(String[]::new);
        Core.callLater(controller, "callbackAutocompleteFinish", input, found);
    }

    @Implementation
    protected void nativeJobTitle(long pointer, String jobTitle) {
        Onboarding.of(pointer).input.put("jobTitle", jobTitle.trim());
    }

    @Implementation
    protected void nativeCompanyName(long pointer, String companyName) {
        Onboarding.of(pointer).input.put("company", companyName.trim());
    }

    @Implementation
    protected void nativeStartDate(long pointer, int month, int year) {
        Onboarding.of(pointer).input.put("startMonth", month);
        Onboarding.of(pointer).input.put("startYear", year);
    }

    @Implementation
    protected void nativeEndDate(long pointer, int month, int year) {
        Onboarding.of(pointer).input.put("endMonth", month);
        Onboarding.of(pointer).input.put("endYear", year);
    }

    @Implementation
    protected void nativeExperience(long pointer, boolean experience) {
        Onboarding.of(pointer).input.put("experience", experience);
    }

    @Implementation
    protected void nativeStillEmployed(long pointer, boolean stillEmployed) {
        Onboarding.of(pointer).input.put("stillEmployed", stillEmployed);
    }

    @Implementation
    protected void nativeOnboardingLocationOpen(long pointer) {
        Onboarding session = Onboarding.of(pointer);
        List<Pair<Integer, String>> errors = new ArrayList<>();
        if (!Boolean.FALSE.equals(session.input.get("experience"))) {
            if (session.text("jobTitle").isEmpty()) {
                errors.add(new Pair<>(EValidationError.JobTitle, "error_empty_job_title"));
            }
            int start = month(session, "start");
            int end = month(session, "end");
            if (start == 0) {
                errors.add(new Pair<>(EValidationError.StartDate, "error_empty_from_date"));
            }
            if (!session.flag("stillEmployed")) {
                if (end == 0) {
                    errors.add(new Pair<>(EValidationError.EndDate, "error_empty_to_date"));
                } else if (start != 0 && end < start) {
                    errors.add(new Pair<>(EValidationError.EndDate, "ending_date_warning"));
                }
            }
        }
        if (!errors.isEmpty()) {
            @SuppressWarnings("unchecked")
            Pair<Integer, String>[] array = errors.toArray(new Pair[0]);
            Core.callLater(controller, "callbackValidation", (Object) array);
            return;
        }
        Core.callLater(controller, "callbackOnboardingLocationOpen", session.step("onboarding-location"));
    }

    /** A month as year * 12 + month, or 0 when it is not given. */
    private static int month(Onboarding session, String prefix) {
        Object month = session.input.get(prefix + "Month");
        Object year = session.input.get(prefix + "Year");
        return month instanceof Integer && year instanceof Integer && (Integer) month > 0 ? (Integer) year * 12 + (Integer) month : 0;
    }

    @Implementation
    protected void nativeClose(long pointer) {
        Object tab = Onboarding.of(pointer).tab;
        Core.post(() -> Onboarding.close(tab));
    }
}
