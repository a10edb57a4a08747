/*
 * Stand-in for the native core, written for this project: OnboardingCategoryController's
 * natives, the onboarding's categories step (see Onboarding): the data's categories, those of the
 * liked offers selected; a tap toggles one; "next" finishes the onboarding with the selection.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.onboarding.OnboardingCategoryController")
public class ShadowOnboardingCategoryController extends ShadowController {
    private static String category(long module, long index) {
        java.util.List<String> categories = Onboarding.of(module).categories;
        return index >= 0 && index < categories.size() ? categories.get((int) index) : "";
    }

    @Implementation
    protected long nativeCount(long module) {
        return Onboarding.of(module).categories.size();
    }

    @Implementation
    protected String nativeGetCategoryName(long module, long index) {
        return category(module, index);
    }

    @Implementation
    protected boolean nativeGetCategorySelected(long module, long index) {
        return Onboarding.of(module).selected.contains(category(module, index));
    }

    @Implementation
    protected void nativeToggle(long module, long index) {
        Onboarding session = Onboarding.of(module);
        String category = category(module, index);
        if (!session.selected.remove(category)) {
            session.selected.add(category);
        }
    }

    @Implementation
    protected void nativeSaveSearch(long module) {
        Onboarding.of(module).finish();
    }

    @Implementation
    protected void nativeClose(long module) {
        Object tab = Onboarding.of(module).tab;
        Core.post(() -> Onboarding.close(tab));
    }
}
