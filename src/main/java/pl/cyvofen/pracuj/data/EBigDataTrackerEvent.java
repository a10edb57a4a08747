package pl.cyvofen.pracuj.data;

public class EBigDataTrackerEvent {
    public static int ApplySend = 0;
    public static int Favourite = 0;
    public static int SearchOffer = 0;
    public static int UserRegistration = 0;
    public static int ApplyOfferFormView = 0;
    public static int OfferView = 0;
    public static int AtsApplySend = 0;
    public static int AtsApplyHide = 0;
    public static int IgnoreRecommendation = 0;

    static {
        // Runs once at class initialisation, after the field initialisers; before this call every
        // id is 0.
        nativeFill();
    }

    private EBigDataTrackerEvent() {
        throw new IllegalStateException("Enum class");
    }

    private static native void nativeFill();
}
