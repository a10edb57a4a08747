/*
 * Shows an employer's benefits as a titled list of label-and-icon rows inflated from layouts, with
 * data pulled from native calls on the module pointer. The constructor registers native callbacks
 * before init builds the rows. mIcons keeps one (icon, premium) pair per benefit index, so
 * callbackImageUpdated can later swap in a decoded icon and retint it. Premium benefits get the
 * main colour as background, font-coloured text and icon, and a translucent white premium badge.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

@SuppressLint("ViewConstructor")
public class EmployerProfileBenefits extends EmployerProfileBaseSection {

  private native void nativeCallbacksEmployerProfileBenefits(long pointer);
  private native String nativeTitle(long pointer);
  private native String nativePremiumLabel(long pointer);
  private native int nativeCount(long pointer);
  private native byte[] nativeImage(long pointer, int index);
  private native Pair<String, Boolean> nativeItem(long pointer, int index);

  @BindView(R.id.ll_employer_profile_benefits_container)
  LinearLayout mBenefitsContainer;
  @BindView(R.id.tv_employer_profile_benefits_title)
  TextView mTitle;

  /**
   * Indexed by benefit index; every index gets an entry, including those with no data, so callback
   * indexes line up.
   */
  private List<Pair<ImageView, Boolean>> mIcons;

  public EmployerProfileBenefits(@NonNull MainActivity activity, ObjectNative module, int mainColor, int fontColor) {
    super(activity, module, mainColor, fontColor);

    nativeCallbacksEmployerProfileBenefits(getModulePointer());

    init();
  }

  //region CALLBACKS
  private void callbackImageUpdated(final int index, final byte[] bytes)
  {
    if ((bytes != null) && (bytes.length > 0))
    {
      // Same tint rule as init: font colour on premium rows, whose background is the main colour,
      // otherwise the main colour.
      mIcons.get(index).first().setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
      ImageViewCompat.setImageTintList(
              mIcons.get(index).first(),
              ColorStateList.valueOf(mIcons.get(index).second() ? mFontColor : mMainColor));
    }
  }
  //endregion

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public void init() {
    // inflate attaches the layout to this view and returns it, so ButterKnife.bind fills mTitle
    // and mBenefitsContainer through EmployerProfileBenefits_ViewBinding.
    View view = inflate(getContext(), R.layout.employer_profile_benefits, this);
    ButterKnife.bind(this, view);

    mTitle.setText(nativeTitle(getModulePointer()));

    final int length = nativeCount(getModulePointer());
    mIcons = new ArrayList<>(length);
    for (int index = 0; index < length; index++)
    {
      View item = LayoutInflater.from(getContext()).inflate(R.layout.employer_profile_benefits_item, mBenefitsContainer, false);
      TextView label = item.findViewById(R.id.tv_employer_profile_benefits_label);
      ImageView icon = item.findViewById(R.id.iv_employer_profile_benefits_icon);

      Pair<String, Boolean> data = nativeItem(getModulePointer(), index);
      // A null item keeps its placeholder in mIcons but adds no row and no separator.
      if (data == null)
      {
        mIcons.add(new Pair<>(icon, false));
        continue;
      }

      label.setText(data.first());
      // Icon bytes are optional; with null or empty bytes the icon keeps whatever the item layout
      // defines, untinted.
      byte[] imageBytes = nativeImage(getModulePointer(), index);
      if ((imageBytes != null) && (imageBytes.length > 0))
      {
        icon.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));

        ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(data.second() ? mFontColor : mMainColor));
      }

      if (data.second())
      {
        TextView premium = item.findViewById(R.id.tv_employer_profile_benefits_premium);
        premium.setText(nativePremiumLabel(getModulePointer()));
        premium.setVisibility(View.VISIBLE);

        premium.setTextColor(mFontColor);
        label.setTextColor(mFontColor);
        // mutate() gives this row its own drawable state, so recolouring doesn't change other
        // users of the same drawable resource.
        item.setBackgroundResource(R.drawable.solid_gray_round_corners_10);
        ((GradientDrawable) item.getBackground().mutate()).setColor(mMainColor);
        GradientDrawable gradientDrawable = (GradientDrawable) premium.getBackground().mutate();
        gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_white));
        // Alpha 50 of 255 leaves the white badge background about 20% opaque over the main colour.
        gradientDrawable.setAlpha(50);
      }

      // Inserting at index appends, since each earlier iteration added exactly one entry.
      mIcons.add(index, new Pair<>(icon, data.second()));
      mBenefitsContainer.addView(item);


      if (index < length - 1) {
        LayoutInflater.from(getContext()).inflate(R.layout.separator_dash_vertcal,
            mBenefitsContainer, true);
      }
    }
  }
}
