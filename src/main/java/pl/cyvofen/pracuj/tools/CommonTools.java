/*
 * Static helpers for offer backgrounds, WebView teardown, a cached device identifier, screen size,
 * time-zone offset, color and number comparison, and error dialogs. The device id lives in one
 * static field shared by all callers, so it is computed once per process unless hashing returns an
 * empty string. The shorter showErrorDialog overloads both end in the four-argument one, which
 * builds and shows the dialog.
 */
package pl.cyvofen.pracuj.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.fragments.ActionDialog;
import pl.cyvofen.pracuj.widget.ActionDialogView;

public class CommonTools {
  public static final String APP_NAME = "PracujPl";
  public static final String PLATFORM = "Android";
  /**
   * Empty until generateDeviceId first fills it.
   */
  private static String deviceId = ""; //device id

  /**
   * Layers draw in list order: the optional drawable at the bottom, then the stripe, then the fill
   * on top. The fill is always the last layer and is the only one inset from the left by
   * offer_stripe_width. That leaves a left band where the stripe or the drawable shows through.
   */
  public static Drawable createBackgroundForOffer(Context context, boolean isColor, boolean isUnpublished,
                                                  @DrawableRes Integer drawableID) {
    PaintDrawable mFillBackground = new PaintDrawable();
    ShapeDrawable mStripeBackground;
    mFillBackground.setShape(new RectShape());
    mFillBackground.getPaint().setColor(ContextCompat.getColor(context, isUnpublished ?
        R.color.color_gl_fff9ed : R.color.color_gl_white));
    ArrayList<Drawable> drawables = new ArrayList<>();
    if (drawableID != null) {
      drawables.add(ContextCompat.getDrawable(context, drawableID));
    }

    if (isColor) {
      final int stripeColor = ContextCompat.getColor(context, R.color.color_gl_ffba00);
      ShapeDrawable.ShaderFactory sf = new ShapeDrawable.ShaderFactory() {
        @Override
        public Shader resize(int width, int height) {
          final int centerPoint = width / 2;
          return new LinearGradient(centerPoint, (float) 0, centerPoint, (float) height,
              new int[]{stripeColor, stripeColor, stripeColor, stripeColor},
              new float[]{0, 0.3f, 0.7f, 1}, Shader.TileMode.REPEAT);
        }
      };
      mStripeBackground = new PaintDrawable();
      mStripeBackground.setShape(new RectShape());
      mStripeBackground.setShaderFactory(sf);
      drawables.add(mStripeBackground);
    }
    drawables.add(mFillBackground);
    LayerDrawable mLayerDrawable = new LayerDrawable(drawables.toArray(new Drawable[drawables.size()]));
    mLayerDrawable.setLayerInset(drawables.size() - 1,
        context.getResources().getDimensionPixelSize(R.dimen.offer_stripe_width), 0, 0, 0);
    return mLayerDrawable;
  }

  /**
   * Detaches the view from its parent first, then blanks, unhooks and destroys it. Returns false
   * and does nothing when webView is null; layout may be null.
   */
  public static boolean destroyWebView(ViewGroup layout, WebView webView) {
    if(webView != null) {
      if (layout != null) {
        layout.removeView(webView);
      }
      webView.clearHistory();
      webView.clearCache(true);
      webView.loadUrl("about:blank");
      webView.setWebChromeClient(null);
      webView.setWebViewClient(null);
      webView.onPause();
      webView.destroyDrawingCache();
      webView.destroy();
      return true;
    }
    return false;
  }

  @SuppressLint("HardwareIds")
  public static String generateDeviceId(Context context) {
    if(TextUtils.isEmpty(deviceId)) {
      String nanoTime = String.valueOf(System.nanoTime());
      String androidId = Settings.Secure.getString(context.getContentResolver(),
          Settings.Secure.ANDROID_ID);
      String getUUID = UUID.randomUUID().toString();
      int getUUIDHash = (getUUID == null ? 0 : getUUID.hashCode());
      int androidIdHash = (androidId != null ? androidId.hashCode() : 0);
      // The nano-time hash, sign-extended to long, is ORed with the random UUID hash shifted into
      // the upper 32 bits. That long becomes the UUID's low half and the ANDROID_ID hash its high
      // half, and the SHA-1 hex of the UUID text is stored.
      nanoTime = String.valueOf(nanoTime.hashCode() | ((long) getUUIDHash << 32));
      UUID deviceUUID = new UUID(androidIdHash, Long.parseLong(nanoTime));
      deviceId = EncryptTool.encryptHash(deviceUUID.toString());
    }
    return deviceId;
  }

  public static int[] getScreenSize(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager.getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    return new int[] {displayMetrics.widthPixels, displayMetrics.heightPixels};
  }

  public static String getSimpleDeviceInfo() {
    return Build.MANUFACTURER + " " + Build.MODEL;
  }

  public static int getTimeZoneUTCOffset() {
    TimeZone tz = TimeZone.getDefault();
    int offsetInMillis = tz.getOffset(new Date().getTime());
    // Milliseconds become hours, truncated toward zero, then multiplied by 100: 7 200 000 ms gives
    // 200, 19 800 000 ms gives 5.5, truncated to 5 and so 500, and −18 000 000 ms gives −500.
    return (int) (offsetInMillis * 0.001f / 3600.0f) * 100;
  }

  public static boolean isValuesEquals(double a, double b) {
      // Equal when the difference is at most 1e-6, so 0.1 + 0.2 matches 0.3.
      return Math.abs(a - b) <= 1e-6d;
  }

  /**
   * Keeps hue and saturation and sets lightness to 0.96667, giving a near-white tint of the same
   * hue.
   */
  public static int lighterColor(int color) {
    float[] hsl = new float[3];
    float lightness = 0.96667f;

    ColorUtils.colorToHSL(color, hsl);

    hsl[2] = lightness;
    return ColorUtils.HSLToColor(hsl);
  }

  public static void showErrorDialog(final Context context, int code, int domain, String msg, Runnable closeListener,
                                     final Runnable tryAgain) {
    // The raw code, domain and message are shown only when the localized lookup yields empty text.
    String error = StringTool.getLocalText(context, msg);
    if (TextUtils.isEmpty(error)) {
      error = "Code: " + code + "\tDomain: " + domain + "\nMsg: " + msg;
    }
    showErrorDialog(context, error, closeListener, tryAgain);
  }

  public static void showErrorDialog(final Context context, final String msg) {
    showErrorDialog(context, msg, null, null);
  }

  /**
   * The button reads label_refresh when a retry action exists and ok otherwise; accepting runs
   * tryAgain before dismissing. closeListener is only the cancel listener, so neither button
   * handler calls it.
   */
  public static void showErrorDialog(final Context context, final String msg, Runnable closeListener,
                                     final Runnable tryAgain) {
    final ActionDialog dialog = new ActionDialog(context);
    dialog.setTitle(context.getString(R.string.attention))
        .setDescritption(msg)
        .setActionButton(tryAgain != null ? context.getString(R.string.label_refresh) : context.getString(R.string.ok))
        .setListener(new ActionDialogView.ClickListener() {
      @Override
      public void onAccept() {
        if(tryAgain != null) {
          tryAgain.run();
        }
        dialog.dismiss();
      }

      @Override
      public void onExtra() {
        dialog.dismiss();
      }
    });
    if(closeListener != null) {
      dialog.setOnCancelListener(dialogInterface -> closeListener.run());
    }
    dialog.show();
  }

  public static native String nativeGetApplicationStatus(String appName, boolean isRelease);
}
