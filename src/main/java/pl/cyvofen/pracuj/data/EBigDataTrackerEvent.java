package pl.cyvofen.pracuj.data;

public class EBigDataTrackerEvent {
    public final static int ApplySend = 0;
    public final static int Favourite = 0;
    public final static int SearchOffer = 0;
    public final static int UserRegistration = 0;
    public final static int ApplyOfferFormView = 0;
    public final static int OfferView = 0;
    public final static int AtsApplySend = 0;
    public final static int AtsApplyHide = 0;
    public final static int IgnoreRecommendation = 0;

    static {
        // Runs once at class initialisation, after the field initialisers; on the Java side every
        // id is 0.
        nativeFill();
    }

    private EBigDataTrackerEvent() {
        throw new IllegalStateException("Enum class");
    }

    private static native void nativeFill();
}
