package pl.cyvofen.pracuj.tools;

import android.content.Context;
import android.provider.Settings;
import android.util.TypedValue;

/**
 * Helpers for the intro circle views (IntroView, CircleView, ProgressView).
 */
public class CircleUtil {

    /**
     * The system "animator duration scale" read by checkGlobalDurationScale; 1 until then.
     */
    private static float mDurationScale = 1f;

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Reads the animator duration scale from the system settings, for scaleDuration.
     */
    public static void checkGlobalDurationScale(Context context) {
        mDurationScale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
    }

    /**
     * ValueAnimator multiplies every duration by the animator duration scale. Dividing by it here
     * keeps the intro at its designed length: at scale 2, 1000 ms becomes 500 ms, which the
     * animator plays in 1000 ms. At scale 0 animations are off and the duration is returned as is.
     */
    public static long scaleDuration(long duration) {
        if (mDurationScale == 0f) return duration;
        return (long) (duration / mDurationScale);
    }
}
