/*
 * A horizontal message banner: addText accumulates text, and show styles the background, icon and
 * tints for one of five types and fades the view in. show returns early while the text is empty,
 * so text has to be added first. reset hides the banner and clears its text once it is gone;
 * tapping the close icon does this with a fade.
 */
package pl.cyvofen.pracuj.tools;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.utils.function.Consumer;

public class CommunicationView extends LinearLayout {

  public enum ECommunicationType {RED, GREEN, BLUE, GRAY, BLACK}

  private TextView mMessage;
  private ImageView mClose, mIcon;

  public CommunicationView(Context context) {
    super(context);
    init(context);
  }

  public CommunicationView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public CommunicationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public CommunicationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  /**
   * The layout is inflated into this view before the child lookups; reset(false) then hides a
   * visible banner at once and clears its text.
   */
  private void init(Context context) {
    LinearLayout.inflate(context, R.layout.communication_view_layout, this);
    this.setOrientation(LinearLayout.HORIZONTAL);
    mMessage = findViewById(R.id.tv_message);
    mClose = findViewById(R.id.iv_close);
    mIcon = findViewById(R.id.iv_icon);
    mClose.setOnClickListener(view -> reset(true));
    reset(false);
  }

  public void addText(String s) {
    String msg = mMessage.getText().toString();
    // New text goes on its own line: adding "A" then "B" shows "A\nB".
    msg = TextUtils.isEmpty(msg) ? s : msg + "\n" + s;
    mMessage.setText(msg);
  }

  public void autoSizeText(boolean isAutoSizeEnabled) {
    // Autosizing fits text to the available width, so the width becomes MATCH_PARENT when enabled;
    // sizes range from 10 to 20 sp in 1 sp steps.
    mMessage.getLayoutParams().width = isAutoSizeEnabled ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    mMessage.requestLayout();
    if (isAutoSizeEnabled) {
      TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mMessage, 10, 20, 1, TypedValue.COMPLEX_UNIT_SP);
    } else {
      TextViewCompat.setAutoSizeTextTypeWithDefaults(mMessage, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
    }
  }

  public void clearText() {
    mMessage.setText("");
  }

  public String getText() {
    return mMessage.getText().toString();
  }

  /**
   * Acts only when VISIBLE. clearText is the end callback, so the text stays on screen through the
   * fade and is removed afterwards.
   */
  public void reset(boolean isAnimated) {
    if (getVisibility() == View.VISIBLE) {
      setVisibility(false, isAnimated, this::clearText);
    }
  }

  /**
   * Without animation the visibility changes at once and onAnimEnd, which may be null, runs
   * synchronously; otherwise AnimationTool gets the callback.
   */
  public void setVisibility(boolean isVisible, boolean isAnimated, final Consumer onAnimEnd) {
    if (isAnimated) {
      AnimationTool.changeVisibilityWithAnim(this, AnimationTool.AnimType.FADE, isVisible, onAnimEnd);
    } else {
      this.setVisibility(isVisible ? View.VISIBLE : View.GONE);
      if (onAnimEnd != null) {
        onAnimEnd.apply();
      }
    }
  }

  public void show(ECommunicationType type, boolean visibleCloseIcon) {
    if(TextUtils.isEmpty(mMessage.getText().toString())) {
      return;
    }
    // iconColorRes and textColorRes receive color values from getColor, not resource ids. RED and
    // BLACK keep the alert icon. Only GRAY tints icon and text differently, and only BLACK sets a
    // plain color instead of a background drawable.
    int res = R.drawable.vec_alert, iconColorRes = 0, textColorRes = 0;
    switch (type) {
      case RED:
        this.setBackgroundResource(R.drawable.background_warning_view_with_stripe);
        iconColorRes = textColorRes = ContextCompat.getColor(getContext(), R.color.color_gl_d31f62);
        break;
      case GREEN:
        setBackgroundResource(R.drawable.background_green_view_with_stripe);
        iconColorRes = textColorRes = ContextCompat.getColor(getContext(), R.color.color_gl_0eb484);
        res = R.drawable.vec_check;
        break;
      case BLUE:
        iconColorRes = ContextCompat.getColor(getContext(), R.color.color_gl_3eb5e6);
        this.setBackgroundResource(R.drawable.background_info_view_with_stripe);
        textColorRes = iconColorRes;
        res = R.drawable.vec_information;
        break;
      case GRAY:
        textColorRes = ContextCompat.getColor(getContext(), R.color.color_gl_gray_7e7e7e);
        iconColorRes = ContextCompat.getColor(getContext(), R.color.color_gl_3eb5e6);
        this.setBackgroundResource(R.drawable.background_info_gray_bkg_view_with_stripe);
        res = R.drawable.vec_information;
        break;
      case BLACK:
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_gl_black));
        iconColorRes = textColorRes = ContextCompat.getColor(getContext(), R.color.color_gl_white);
    }
    mClose.setVisibility(visibleCloseIcon ? View.VISIBLE : View.GONE);
    mIcon.setImageResource(res);
    ImageViewCompat.setImageTintList(mIcon, ColorStateList.valueOf(iconColorRes));
    mMessage.setTextColor(textColorRes);
    // The close icon takes the text color, not the icon color.
    ImageViewCompat.setImageTintList(mClose, ColorStateList.valueOf(textColorRes));
    setVisibility(true, true, null);
  }
}
