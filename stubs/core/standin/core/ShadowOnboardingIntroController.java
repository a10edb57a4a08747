/*
 * Stand-in for the native core, written for this project: OnboardingIntroController's natives,
 * the onboarding's first screen (see Onboarding): "proceed" opens the employment step.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.onboarding.OnboardingIntroController")
public class ShadowOnboardingIntroController extends ShadowController {
    @Implementation
    protected void nativeSetCallbacks(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected void nativeOnboardingEmploymentOpen(long pointer) {
        Core.callLater(controller, "callbackOnboardingEmploymentOpen", Onboarding.of(pointer).step("onboarding-employment"));
    }
}
