/*
 * Stand-in for the native core, written for this project.
 *
 * The shadows of the app's constant holders: each holder's static block calls its nativeFill(),
 * and each shadow answers it with the one generic helper, NativeFill.fill. One nested class per
 * holder, because a shadow stands for one class.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadows that replace each app constant holder's static nativeFill with a Java body
 * that calls NativeFill.fill. Each nested shadow names its target by its binary class name, where
 * $ separates a nested class from the class around it (veles$file$EPolicy, for example, is EPolicy
 * inside file inside veles). Each shadow passes that same string to NativeFill.fill. That string
 * is the helper's only argument, so it is the only way the helper can tell the holders apart, and
 * the two strings in a shadow have to be kept identical. The shadow methods are protected static
 * so that they stand in for the holders' static methods. ALL collects the nested shadow classes
 * into one array so they can be handed on together.
 */
public final class Holders {
    private Holders() {
    }

    /** Every holder shadow, for CoreShadows. */
    static final Class<?>[] ALL = {
        MainActivity_EApplicationVersionStatus.class,
        AdvancedOfferSearchController_ESectionAction.class,
        ApplyController_EApply.class,
        ApplyController_EApplyItemFileMask.class,
        ApplyController_EApplyItemFileSourceMask.class,
        ApplyController_EApplyItemPanelState.class,
        ApplyDetailsController_EInput.class,
        ApplyDetailsController_EValidationError.class,
        BaseOfferSearchController_ESuggestion.class,
        BaseOfferSearchController_EValue.class,
        Controller_EColourApplicationStatus.class,
        Controller_EMessage.class,
        Controller_ENoteStatus.class,
        EmployerProfileController_EActionState.class,
        ListingController_E.class,
        ListingController_EActionMask.class,
        ListingController_EDirection.class,
        ListingController_EItemAcquisitionState.class,
        ListingController_EItemText.class,
        ListingController_EListingItemDataCustom.class,
        ListingController_EListingItemNotification.class,
        ListingController_EListingItemNotificationState.class,
        ListingConversationController_EListingConversationStatus.class,
        ListingSearchResultsController_EListingSearchResultsState.class,
        OfferDetailsController_EApplyMask.class,
        OfferDetailsController_EOfferDetailsApplyOneClickSetup.class,
        OfferDetailsController_EOfferDetailsGalleryMedia.class,
        PersonalOffersController_EAcquisitionFlag.class,
        PersonalOffersController_EAcquisitionPosition.class,
        PersonalOffersController_ESection.class,
        PersonalOffersController_ESectionStatus.class,
        SettingsController_EItem.class,
        SettingsPushesController_EItem.class,
        SettingsPushesController_EProperty.class,
        SurveyApplyDeprecatedController_ESectionVariant.class,
        SurveyApplyLegacyController_ESectionVariant.class,
        OnboardingContactDetailsController_EOnboardingContactDetailsInput.class,
        OnboardingContactDetailsController_EOnboardingContactDetailsStatus.class,
        OnboardingEmploymentController_EInput.class,
        OnboardingEmploymentController_EValidationError.class,
        EBigDataTrackerEvent.class,
        EFluffyPush.class,
        EErrorDomain.class,
        EErrorFluffy.class,
        EErrorGlobal.class,
        EErrorHeimdallr.class,
        EErrorPippin.class,
        EErrorVeles.class,
        EApplicationNetworkApi.class,
        ERequestType.class,
        EResponseType.class,
        veles_file_EPolicy.class,
        veles_file_EPolicyDescriptor.class,
        veles_file_EValidation.class,
        veles_jobalert_EChannel.class,
        veles_jobalert_EFrequency.class,
        veles_offer_EApply.class,
        FilterFragment_EAction.class,
        FilterFragment_EInfo.class,
        PersonalOffersFragment_EAcquisitionFlag.class,
        PersonalOffersFragment_EAcquisitionPosition.class,
        PersonalOffersFragment_ESection.class,
        PersonalOffersFragment_ESectionStatus.class,
        LoginFragment_EInputType.class,
        RegisterFragment_EInput.class,
        UserDocumentsFragment_EDocumentsMode.class,
        ELogLevel.class,
        ETrackerEvent.class,
        ETrackerMask.class,
        MenuView_E.class,
        EmployerProfileActions_EAction.class,
        EmployerProfileWorkInformation_EWorkInformation.class,
    };

    @Implements(className = "pl.cyvofen.pracuj.activities.MainActivity$EApplicationVersionStatus")
    public static class MainActivity_EApplicationVersionStatus {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.activities.MainActivity$EApplicationVersionStatus");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.AdvancedOfferSearchController$ESectionAction")
    public static class AdvancedOfferSearchController_ESectionAction {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.AdvancedOfferSearchController$ESectionAction");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ApplyController$EApply")
    public static class ApplyController_EApply {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ApplyController$EApply");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ApplyController$EApplyItemFileMask")
    public static class ApplyController_EApplyItemFileMask {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ApplyController$EApplyItemFileMask");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ApplyController$EApplyItemFileSourceMask")
    public static class ApplyController_EApplyItemFileSourceMask {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ApplyController$EApplyItemFileSourceMask");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ApplyController$EApplyItemPanelState")
    public static class ApplyController_EApplyItemPanelState {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ApplyController$EApplyItemPanelState");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ApplyDetailsController$EInput")
    public static class ApplyDetailsController_EInput {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ApplyDetailsController$EInput");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ApplyDetailsController$EValidationError")
    public static class ApplyDetailsController_EValidationError {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ApplyDetailsController$EValidationError");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.BaseOfferSearchController$ESuggestion")
    public static class BaseOfferSearchController_ESuggestion {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.BaseOfferSearchController$ESuggestion");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.BaseOfferSearchController$EValue")
    public static class BaseOfferSearchController_EValue {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.BaseOfferSearchController$EValue");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.Controller$EColourApplicationStatus")
    public static class Controller_EColourApplicationStatus {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.Controller$EColourApplicationStatus");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.Controller$EMessage")
    public static class Controller_EMessage {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.Controller$EMessage");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.Controller$ENoteStatus")
    public static class Controller_ENoteStatus {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.Controller$ENoteStatus");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.EmployerProfileController$EActionState")
    public static class EmployerProfileController_EActionState {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.EmployerProfileController$EActionState");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ListingController$E")
    public static class ListingController_E {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ListingController$E");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ListingController$EActionMask")
    public static class ListingController_EActionMask {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ListingController$EActionMask");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ListingController$EDirection")
    public static class ListingController_EDirection {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ListingController$EDirection");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ListingController$EItemAcquisitionState")
    public static class ListingController_EItemAcquisitionState {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ListingController$EItemAcquisitionState");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ListingController$EItemText")
    public static class ListingController_EItemText {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ListingController$EItemText");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ListingController$EListingItemDataCustom")
    public static class ListingController_EListingItemDataCustom {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ListingController$EListingItemDataCustom");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ListingController$EListingItemNotification")
    public static class ListingController_EListingItemNotification {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ListingController$EListingItemNotification");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ListingController$EListingItemNotificationState")
    public static class ListingController_EListingItemNotificationState {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ListingController$EListingItemNotificationState");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ListingConversationController$EListingConversationStatus")
    public static class ListingConversationController_EListingConversationStatus {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ListingConversationController$EListingConversationStatus");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.ListingSearchResultsController$EListingSearchResultsState")
    public static class ListingSearchResultsController_EListingSearchResultsState {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.ListingSearchResultsController$EListingSearchResultsState");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.OfferDetailsController$EApplyMask")
    public static class OfferDetailsController_EApplyMask {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.OfferDetailsController$EApplyMask");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.OfferDetailsController$EOfferDetailsApplyOneClickSetup")
    public static class OfferDetailsController_EOfferDetailsApplyOneClickSetup {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.OfferDetailsController$EOfferDetailsApplyOneClickSetup");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.OfferDetailsController$EOfferDetailsGalleryMedia")
    public static class OfferDetailsController_EOfferDetailsGalleryMedia {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.OfferDetailsController$EOfferDetailsGalleryMedia");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.PersonalOffersController$EAcquisitionFlag")
    public static class PersonalOffersController_EAcquisitionFlag {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.PersonalOffersController$EAcquisitionFlag");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.PersonalOffersController$EAcquisitionPosition")
    public static class PersonalOffersController_EAcquisitionPosition {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.PersonalOffersController$EAcquisitionPosition");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.PersonalOffersController$ESection")
    public static class PersonalOffersController_ESection {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.PersonalOffersController$ESection");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.PersonalOffersController$ESectionStatus")
    public static class PersonalOffersController_ESectionStatus {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.PersonalOffersController$ESectionStatus");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.SettingsController$EItem")
    public static class SettingsController_EItem {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.SettingsController$EItem");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.SettingsPushesController$EItem")
    public static class SettingsPushesController_EItem {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.SettingsPushesController$EItem");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.SettingsPushesController$EProperty")
    public static class SettingsPushesController_EProperty {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.SettingsPushesController$EProperty");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.SurveyApplyDeprecatedController$ESectionVariant")
    public static class SurveyApplyDeprecatedController_ESectionVariant {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.SurveyApplyDeprecatedController$ESectionVariant");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.SurveyApplyLegacyController$ESectionVariant")
    public static class SurveyApplyLegacyController_ESectionVariant {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.SurveyApplyLegacyController$ESectionVariant");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.onboarding.OnboardingContactDetailsController$EOnboardingContactDetailsInput")
    public static class OnboardingContactDetailsController_EOnboardingContactDetailsInput {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.onboarding.OnboardingContactDetailsController$EOnboardingContactDetailsInput");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.onboarding.OnboardingContactDetailsController$EOnboardingContactDetailsStatus")
    public static class OnboardingContactDetailsController_EOnboardingContactDetailsStatus {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.onboarding.OnboardingContactDetailsController$EOnboardingContactDetailsStatus");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.onboarding.OnboardingEmploymentController$EInput")
    public static class OnboardingEmploymentController_EInput {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.onboarding.OnboardingEmploymentController$EInput");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.controller.onboarding.OnboardingEmploymentController$EValidationError")
    public static class OnboardingEmploymentController_EValidationError {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.controller.onboarding.OnboardingEmploymentController$EValidationError");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.EBigDataTrackerEvent")
    public static class EBigDataTrackerEvent {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.EBigDataTrackerEvent");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.EFluffyPush")
    public static class EFluffyPush {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.EFluffyPush");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.errors.EErrorDomain")
    public static class EErrorDomain {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.errors.EErrorDomain");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.errors.EErrorFluffy")
    public static class EErrorFluffy {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.errors.EErrorFluffy");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.errors.EErrorGlobal")
    public static class EErrorGlobal {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.errors.EErrorGlobal");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.errors.EErrorHeimdallr")
    public static class EErrorHeimdallr {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.errors.EErrorHeimdallr");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.errors.EErrorPippin")
    public static class EErrorPippin {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.errors.EErrorPippin");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.errors.EErrorVeles")
    public static class EErrorVeles {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.errors.EErrorVeles");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.request.EApplicationNetworkApi")
    public static class EApplicationNetworkApi {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.request.EApplicationNetworkApi");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.request.ERequestType")
    public static class ERequestType {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.request.ERequestType");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.request.EResponseType")
    public static class EResponseType {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.request.EResponseType");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.veles$file$EPolicy")
    public static class veles_file_EPolicy {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.veles$file$EPolicy");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.veles$file$EPolicyDescriptor")
    public static class veles_file_EPolicyDescriptor {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.veles$file$EPolicyDescriptor");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.veles$file$EValidation")
    public static class veles_file_EValidation {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.veles$file$EValidation");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.veles$jobalert$EChannel")
    public static class veles_jobalert_EChannel {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.veles$jobalert$EChannel");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.veles$jobalert$EFrequency")
    public static class veles_jobalert_EFrequency {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.veles$jobalert$EFrequency");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.data.veles$offer$EApply")
    public static class veles_offer_EApply {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.data.veles$offer$EApply");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.fragments.FilterFragment$EAction")
    public static class FilterFragment_EAction {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.fragments.FilterFragment$EAction");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.fragments.FilterFragment$EInfo")
    public static class FilterFragment_EInfo {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.fragments.FilterFragment$EInfo");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.fragments.PersonalOffersFragment$EAcquisitionFlag")
    public static class PersonalOffersFragment_EAcquisitionFlag {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.fragments.PersonalOffersFragment$EAcquisitionFlag");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.fragments.PersonalOffersFragment$EAcquisitionPosition")
    public static class PersonalOffersFragment_EAcquisitionPosition {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.fragments.PersonalOffersFragment$EAcquisitionPosition");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.fragments.PersonalOffersFragment$ESection")
    public static class PersonalOffersFragment_ESection {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.fragments.PersonalOffersFragment$ESection");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.fragments.PersonalOffersFragment$ESectionStatus")
    public static class PersonalOffersFragment_ESectionStatus {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.fragments.PersonalOffersFragment$ESectionStatus");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.fragments.authorization.LoginFragment$EInputType")
    public static class LoginFragment_EInputType {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.fragments.authorization.LoginFragment$EInputType");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.fragments.authorization.RegisterFragment$EInput")
    public static class RegisterFragment_EInput {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.fragments.authorization.RegisterFragment$EInput");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment$EDocumentsMode")
    public static class UserDocumentsFragment_EDocumentsMode {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment$EDocumentsMode");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.tools.ELogLevel")
    public static class ELogLevel {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.tools.ELogLevel");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.tools.tracking.ETrackerEvent")
    public static class ETrackerEvent {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.tools.tracking.ETrackerEvent");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.tools.tracking.ETrackerMask")
    public static class ETrackerMask {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.tools.tracking.ETrackerMask");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.widget.MenuView$E")
    public static class MenuView_E {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.widget.MenuView$E");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.widget.employer.EmployerProfileActions$EAction")
    public static class EmployerProfileActions_EAction {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.widget.employer.EmployerProfileActions$EAction");
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.widget.employer.EmployerProfileWorkInformation$EWorkInformation")
    public static class EmployerProfileWorkInformation_EWorkInformation {
        @Implementation
        protected static void nativeFill() {
            NativeFill.fill("pl.cyvofen.pracuj.widget.employer.EmployerProfileWorkInformation$EWorkInformation");
        }
    }

}
