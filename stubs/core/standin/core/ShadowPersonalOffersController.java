/*
 * Stand-in for the native core, written for this project: PersonalOffersController's natives,
 * the "For you" tab. A section lists what the ListingController.E listing of the same name lists
 * (LastSearched: SearchResults, the last search's offers; see Listings), and its header opens that
 * listing as a derived ListingController.
 *
 * nativeGetSections answers, on the main looper, callbackSectionCleared for every section, then
 * callbackGetSectionsSection(index, status) per section: Success when it has offers, MissingItems
 * when it has none or needs what only the job board's service knows (best match, super offers,
 * and the profile's offers once profiling is on), AccessDenied for the profile's offers before
 * the user turned profiling on, Failure when its data cannot be read (then the connection error
 * with a retry that loads the sections again); and last callbackGetSectionsFinish with the push
 * acquisition: while the daily and last-minute pushes are not both turned on (PushTool), a row
 * under the first section shown, or the dialog on the first load after the onboarding unless the
 * user chose not to see it again.
 *
 * "Activate profiling" is behind the login gate: it opens the onboarding (callbackOpenOnboarding,
 * see Onboarding) for a user who has not finished it, and otherwise answers
 * callbackEnableProfiling(false): profiling is on, nothing is being processed. After the
 * onboarding the tab loads once with the animated progress (nativeLoadingAfterOnboarding).
 */
package standin.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.PersonalOffersController.EAcquisitionFlag;
import pl.cyvofen.pracuj.controller.PersonalOffersController.EAcquisitionPosition;
import pl.cyvofen.pracuj.controller.PersonalOffersController.ESectionStatus;
import pl.cyvofen.pracuj.data.EFluffyPush;

@Implements(className = "pl.cyvofen.pracuj.controller.PersonalOffersController")
public class ShadowPersonalOffersController extends ShadowListingController {
    static final String SECTION = "pl.cyvofen.pracuj.controller.PersonalOffersController$ESection";

    /** The ListingController.E listing type that a section (ESection value) lists. */
    static int listingTypeOf(int section) {
        String name = NativeFill.nameOf(SECTION, section);
        return NativeFill.value(ShadowListingController.LISTING_TYPE, "LastSearched".equals(name) ? "SearchResults" : name);
    }

    @Override
    int itemsType(Core.Module module, int listingIndex) {
        return listingTypeOf(super.itemsType(module, listingIndex));
    }

    @Implementation
    protected void nativeSetCallbacks(long module) {
        Core.module(module).owner = controller;
    }

    /** A section's status now. */
    private int status(long module, int index) {
        String name = NativeFill.nameOf(SECTION, Core.module(module).listings.get(index));
        if ("Profile".equals(name) && !UserData.current().profiling) {
            return ESectionStatus.AccessDenied;
        }
        try {
            return items(module, index).isEmpty() ? ESectionStatus.MissingItems : ESectionStatus.Success;
        } catch (RuntimeException e) {
            Core.log("section " + name + " failed: " + e);
            return ESectionStatus.Failure;
        }
    }

    /** Whether the daily and last-minute pushes were turned on. */
    static boolean pushesOn() {
        return Boolean.TRUE.equals(Core.preferences.get(ShadowSettingsPushesController.kindKey(EFluffyPush.Daily)))
            && Boolean.TRUE.equals(Core.preferences.get(ShadowSettingsPushesController.kindKey(EFluffyPush.LastMinute)));
    }

    @Implementation
    protected boolean nativeGetSections(long module, Runnable dataAvailable) {
        Core.Module m = Core.module(module);
        Object target = controller;
        int sections = m.listings.size();
        List<Integer> statuses = new ArrayList<>();
        int first = -1;
        for (int index = 0; index < sections; index++) {
            statuses.add(status(module, index));
            if (first < 0 && statuses.get(index) == ESectionStatus.Success) {
                first = index;
            }
        }
        UserData user = UserData.current();
        int acquisition = 0;
        if (first >= 0 && !pushesOn()) {
            Context context = (Context) Core.field(target, "mActivity");
            boolean dialogOff = Boolean.TRUE.equals(Core.preferences.get(context.getString(R.string.sp_user_acquisition_dialog_disabled)));
            acquisition = user.loadingAfterOnboarding && !dialogOff ? EAcquisitionFlag.PushDialog | EAcquisitionFlag.PushDialogExtraButton : EAcquisitionFlag.PushSection;
        }
        int flags = acquisition;
        int under = first;
        Core.post(() -> {
            for (int index = 0; index < sections; index++) {
                Core.call(target, "callbackSectionCleared", index);
            }
            for (int index = 0; index < sections; index++) {
                Core.call(target, "callbackGetSectionsSection", index, statuses.get(index));
            }
            if (statuses.contains(ESectionStatus.Failure)) {
                ObjectNative retry = Core.newModule("retry");
                Core.module(retry).values.put("retry", dataAvailable);
                Core.call(target, "callbackErrorDeprecated", 0, 0, "error_global_connection_problem", retry);
            }
            Core.call(target, "callbackGetSectionsFinish", flags, under, EAcquisitionPosition.Under);
            user.loadingAfterOnboarding = false;
        });
        return true;
    }

    @Implementation
    protected void nativeDerivedListingOpen(long module, int index) {
        Core.Module m = Core.module(module);
        ObjectNative handle = Core.newModule("listing");
        Core.module(handle).listings.add(listingTypeOf(m.listings.get(index)));
        Core.callLater(controller, "callbackListingDerivedOpen", handle);
    }

    @Implementation
    protected void nativeEnableProfiling(long module) {
        Object tab = controller;
        ShadowMainActivity.loginOrAction(Core.field(tab, "mActivity"), "tn_login_description_profiling", () -> {
            if (UserData.current().profiling) {
                Core.call(tab, "callbackEnableProfiling", false);
            } else {
                Core.call(tab, "callbackOpenOnboarding", new Onboarding(tab).step("onboarding"));
            }
        });
    }

    @Implementation
    protected boolean nativePersonalOffersProfileProcessingGet() {
        return false;
    }

    @Implementation
    protected String nativeSearchLast(long module) {
        List<Offers.Criteria> searches = UserData.current().lastSearched;
        return searches.isEmpty() ? "" : searches.get(0).describe();
    }

    @Implementation
    protected boolean nativeScrollInfoShownGet() {
        return Boolean.TRUE.equals(Core.preferences.get("personal_offers_scroll_info_shown"));
    }

    @Implementation
    protected void nativeScrollInfoShownSet(boolean visible) {
        Core.preferences.put("personal_offers_scroll_info_shown", visible);
    }

    @Implementation
    protected boolean nativeLoadingAfterOnboarding(long module) {
        return UserData.current().loadingAfterOnboarding;
    }
}
