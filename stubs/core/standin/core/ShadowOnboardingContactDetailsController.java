/*
 * Stand-in for the native core, written for this project: OnboardingContactDetailsController's
 * natives, the onboarding's contact details step (see Onboarding). The fields start from what the
 * session holds, the names from the signed-in user's; each is checked when set (Empty, a phone
 * of 9 to 15 digits or FormatWrong, LimitExceed over its limit). The agreement is the data file's
 * (onboarding.agreement) and toggles. A CV must be of the CV policy's formats and size (those of
 * the user's documents: ShadowUserDocumentsFragment); a wrong one answers an error naming what is wrong. "next"
 * opens the result step.
 */
package standin.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.onboarding.OnboardingContactDetailsController.EOnboardingContactDetailsInput;
import pl.cyvofen.pracuj.controller.onboarding.OnboardingContactDetailsController.EOnboardingContactDetailsStatus;
import pl.cyvofen.pracuj.data.silverstar;

@Implements(className = "pl.cyvofen.pracuj.controller.onboarding.OnboardingContactDetailsController")
public class ShadowOnboardingContactDetailsController extends ShadowController {
    static final int NAME_LIMIT = 50;
    static final int PHONE_LIMIT = 20;

    static String key(int input) {
        return input == EOnboardingContactDetailsInput.FirstName ? "firstName"
            : input == EOnboardingContactDetailsInput.LastName ? "lastName" : "phone";
    }

    @Implementation
    protected void nativeSetCallbacks(long address) {
        Core.module(address).owner = controller;
    }

    @Implementation
    protected int nativeInputLimit(long address, int input) {
        return input == EOnboardingContactDetailsInput.Phone ? PHONE_LIMIT : NAME_LIMIT;
    }

    @Implementation
    protected void nativeFetch(long address) {
        Onboarding session = Onboarding.of(address);
        session.input.putIfAbsent("firstName", Core.firstName);
        session.input.putIfAbsent("lastName", Core.lastName);
        Core.callLater(controller, "callbackFetch");
    }

    @Implementation
    protected String nativeInputText(long address, int input) {
        return Onboarding.of(address).text(key(input));
    }

    @Implementation
    protected int nativeInputSet(long address, int input, String text) {
        Onboarding.of(address).input.put(key(input), text.trim());
        String value = text.trim();
        if (value.isEmpty()) {
            return EOnboardingContactDetailsStatus.Empty;
        }
        if (value.length() > nativeInputLimit(address, input)) {
            return EOnboardingContactDetailsStatus.LimitExceed;
        }
        if (input == EOnboardingContactDetailsInput.Phone) {
            String digits = value.replaceAll("[\\s-]", "");
            if (!digits.matches("\\+?\\d{9,15}")) {
                return EOnboardingContactDetailsStatus.FormatWrong;
            }
        }
        return EOnboardingContactDetailsStatus.Success;
    }

    @Implementation
    protected Pair<Boolean, silverstar.agreement.Item> nativeAgreement(long address) {
        String[] agreement = Offers.onboardingAgreement();
        silverstar.agreement.Item item = Listings.build(silverstar.agreement.Item.class, 1, false, "onboarding", "",
            agreement[0], agreement[1], new silverstar.agreement.Link[0]);
        return new Pair<>(Onboarding.of(address).flag("agreement"), item);
    }

    @Implementation
    protected void nativeAgreementToggle(long address) {
        Onboarding session = Onboarding.of(address);
        session.input.put("agreement", !session.flag("agreement"));
    }

    @Implementation
    protected Pair<Integer, String[]> nativeFileRequirments(long address) {
        return new Pair<>(ShadowUserDocumentsFragment.SIZE_LIMIT_MB, ShadowUserDocumentsFragment.CV_EXTENSIONS.clone());
    }

    @Implementation
    protected String nativeFile(long address) {
        return Onboarding.of(address).text("cv");
    }

    @Implementation
    protected void nativeFileUpload(long address, byte[] data, String name, Runnable callback) {
        Onboarding session = Onboarding.of(address);
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String error = !Arrays.asList(ShadowUserDocumentsFragment.CV_EXTENSIONS).contains(extension) ? "listing_conversation_error_file_format_wrong"
            : data.length > ShadowUserDocumentsFragment.SIZE_LIMIT_MB * 1024 * 1024 ? "listing_conversation_error_file_length_exceed" : null;
        if (error != null) {
            Core.callLater(controller, "callbackErrorDeprecated", 0, 0, error, null);
            return;
        }
        session.input.put("cv", name);
        session.input.put("cvBytes", data);
        Core.callLater(controller, "callbackFileUpload", name);
    }

    @Implementation
    protected void nativeFileDownload(long address, Runnable callback) {
        Onboarding session = Onboarding.of(address);
        Context context = (Context) Core.field(controller, "mActivity");
        File file = new File(context.getCacheDir(), session.text("cv"));
        try {
            Files.write(file.toPath(), (byte[]) session.input.get("cvBytes"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Core.callLater(controller, "callbackFileDownload", file.getPath());
    }

    @Implementation
    protected void nativeOnboardingResultOpen(long address) {
        Core.callLater(controller, "callbackOnboardingResultOpen", Onboarding.of(address).step("onboarding-result"));
    }

    @Implementation
    protected void nativeClose(long address) {
        Object tab = Onboarding.of(address).tab;
        Core.post(() -> Onboarding.close(tab));
    }
}
