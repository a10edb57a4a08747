/*
 * Holds the integer ids of tracking events, which TrackerManager uses as keys for its handler
 * lists. There are two kinds of field. Fields declared with "= 0" are compile-time constants.
 * Blank finals get their value in the static initialiser and are read at runtime. Only the blank
 * finals can reflect what nativeFill does, because the compiler copies the constant values into
 * every class that reads them.
 */
package pl.cyvofen.pracuj.tools.tracking;

public class ETrackerEvent {

    /**
     * A blank final, not a compile-time constant, so callers read the field when they run. Any
     * value nativeFill writes during class initialisation is the value they see.
     */
    public static final int PressDocumentsDeleteDocumentLimit;
    public static final int PressDocumentsFilePreview;

    public static final int PressEmployerProfileChangeLanguage;
    public static final int PressExpectationOpenEmployerExclusion;
    public static final int PressNoteSave;

    public static final int PressPersonalOffersAcquisitionPushesOnListing;
    public static final int PressPersonalOffersAcquisitionPushesOnDialog;

    public static final int PressProfileAddCVToAccount;
    public static final int PressProfileGenerateCV;

    public static final int ScreenCVEduHistory;
    public static final int ScreenCVEmplHistory;
    public static final int ScreenCVExpectation;
    public static final int ScreenCVPersonalInformation;
    public static final int ScreenCVProfile;

    public static final int ScreenEduHistory;
    public static final int ScreenEmplHistory;

    public static final int ScreenEmployerProfile;
    public static final int ScreenExpectation;

    public static final int ScreenLanguageSearch;
    public static final int ScreenLocation;

    public static final int ScreenNote;
    public static final int ScreenOpinion;
    public static final int ScreenPersonalInformation;
    public static final int ScreenProfile;
    public static final int ScreenTOS;

    /**
     * A compile-time constant, so javac copies 0 into each caller. Callers get 0 whatever
     * nativeFill does. Because TrackerManager keys handlers by this int, every event that is 0
     * shares one handler list.
     */
    public static final int ConversionAfterInstallation = 0;

    public static final int ErrorOfferERecruiterSSL = 0;

    public static final int PressAppliedOfferListNote = 0;
    public static final int PressAppliedOfferListOfferDetail = 0;

    public static final int PressJAOfferListOfferDetail = 0;

    public static final int PressNotificationOfferDetail = 0;
    public static final int PressNotificationOpenPush = 0;

    public static final int PressOfferATSContinueApplyATS = 0;
    public static final int PressOfferATSOpenBrowser = 0;
    public static final int PressOfferATSPostpone = 0;

    public static final int PressOfferDetailTabEducationInReport = 0;
    public static final int PressOfferDetailTabSalaryInReport = 0;

    public static final int PressPasswordResetReset = 0;

    public static final int PressRecommendedOfferListOfferDetail = 0;

    public static final int PressSaveOfferListNote = 0;
    public static final int PressSaveOfferListOfferDetail = 0;

    public static final int PressSearchOfferListIgnoreOffer = 0;
    public static final int PressSearchOfferListOfferDetail = 0;

    public static final int PressSearchOfferMapOfferDetail = 0;
    public static final int PressSearchOfferMapStreetView = 0;

    public static final int PressSimilarOfferListOfferDetail = 0;

    public static final int ReceiveNotificationPush = 0;

    public static final int ScreenEmployerOfferList = 0;

    public static final int ScreenFileManagerCV = 0;
    public static final int ScreenFileManagerOther = 0;

    public static final int ScreenNotification = 0;

    public static final int ScreenOfferATS = 0;
    public static final int ScreenOfferERecruiter = 0;

    public static final int ScreenPasswordReset = 0;
    public static final int ScreenSearchOfferMap = 0;
    public static final int ScreenSettings = 0;
    public static final int ScreenThankYouPage = 0;
    public static final int TransactionOfferDetailApply = 0;

    public static final int VisitEmployerProfile = 0;

    /**
     * Like the blank finals above, both switch events take their runtime values from the static
     * initialiser.
     */
    public static final int SwitchExpectationRecommendationOff;
    public static final int SwitchExpectationRecommendationOn;

    public static final int AppsflyerApply = 0;
    public static final int AppsflyerSaveOffer = 0;

    public static final int BDTApplySend = 0;
    public static final int BDTFavourite = 0;
    public static final int BDTIgnoreRecommendation = 0;
    /**
     * This is the only BDT id that is a blank final. The other three BDT ids are inlined as 0.
     */
    public static final int BDTScreenView;

    /**
     * The First and Last markers are a mix. FirstAppsflyer and LastAppsflyer are inlined
     * constants, while the others are blank finals read at runtime.
     */
    public static final int FirstAction;
    public static final int FirstAppsflyer = 0;
    public static final int FirstBDT;
    public static final int FirstScreen;
    public static final int FirstTransaction;
    public static final int LastAction;
    public static final int LastAppsflyer = 0;
    public static final int LastBDT;
    public static final int LastScreen;
    public static final int LastTransaction;

    static {
        // Java requires each blank final to be definitely assigned in the static initialiser.
        // These zeros are the values that stand if native code sets nothing. They come before
        // nativeFill so that they cannot overwrite what it assigns.
        BDTScreenView = 0;
        FirstAction = 0;
        FirstBDT = 0;
        FirstScreen = 0;
        FirstTransaction = 0;
        LastAction = 0;
        LastBDT = 0;
        LastScreen = 0;
        LastTransaction = 0;
        PressDocumentsDeleteDocumentLimit = 0;
        PressDocumentsFilePreview = 0;
        PressEmployerProfileChangeLanguage = 0;
        PressExpectationOpenEmployerExclusion = 0;
        PressNoteSave = 0;
        PressPersonalOffersAcquisitionPushesOnDialog = 0;
        PressPersonalOffersAcquisitionPushesOnListing = 0;
        PressProfileAddCVToAccount = 0;
        PressProfileGenerateCV = 0;
        ScreenCVEduHistory = 0;
        ScreenCVEmplHistory = 0;
        ScreenCVExpectation = 0;
        ScreenCVPersonalInformation = 0;
        ScreenCVProfile = 0;
        ScreenEduHistory = 0;
        ScreenEmplHistory = 0;
        ScreenEmployerProfile = 0;
        ScreenExpectation = 0;
        ScreenLanguageSearch = 0;
        ScreenLocation = 0;
        ScreenNote = 0;
        ScreenOpinion = 0;
        ScreenPersonalInformation = 0;
        ScreenProfile = 0;
        ScreenTOS = 0;
        SwitchExpectationRecommendationOff = 0;
        SwitchExpectationRecommendationOn = 0;
        // Native code assigns the actual values
        nativeFill();
    }

    /**
     * Throws so that the class cannot be instantiated even through reflection. Only its static ids
     * are used.
     */
    private ETrackerEvent() {
        throw new IllegalStateException("Enum class");
    }

    /**
     * Static native method run from the static initialiser. If no native library provides it,
     * class initialisation fails, and every id above that is read at runtime becomes unreachable.
     */
    private static native void nativeFill();
}
