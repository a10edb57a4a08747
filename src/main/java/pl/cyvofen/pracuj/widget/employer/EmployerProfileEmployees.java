/*
 * Shows employee reviews as a titled list of rows, each with a photo, name, position and review
 * text read from native calls on the module pointer. The constructor registers native callbacks
 * before init builds the rows. mImages keeps every row's image view by index, so
 * callbackImageUpdated can later fill or hide the photo through updateImage, the same path init
 * uses for the first image.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.LayoutTool;

@SuppressLint("ViewConstructor")
public class EmployerProfileEmployees extends EmployerProfileBaseSection {

  private native void nativeCallbacksEmployerProfileEmployees(long pointer);
  private native String nativeTitle(long pointer);
  private native int nativeCount(long pointer);
  private native byte[] nativeImage(long pointer, int index);
  private native Triple<String, String, String> nativeItem(long pointer, int index);
  @BindView(R.id.tv_employer_profile_employee_review_title)
  TextView mTitle;
  @BindView(R.id.ll_employer_profile_employee_review_container)
  LinearLayout mContainer;
  /**
   * Sized to the item count in init; callback indexes must fall within it.
   */
  private ShapeableImageView[] mImages;

  public EmployerProfileEmployees(@NonNull MainActivity activity, ObjectNative module, int mainColor, int fontColor) {
    super(activity, module, mainColor, fontColor);

    nativeCallbacksEmployerProfileEmployees(getModulePointer());

    init();
  }

  //region CALLBACKS
  private void callbackImageUpdated(final int index, final byte[] bytes) {
    updateImage(mImages[index], bytes);
  }
  //endregion

  @Override
  public String getTitle() {
    return null;
  }

  private void updateImage(ShapeableImageView image, byte[] bytes)
  {
    // Null or empty bytes hide the image with GONE, so a row without a photo takes no space for
    // it.
    if ((bytes != null) && (bytes.length > 0))
    {
      image.setVisibility(View.VISIBLE);
      image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));

      // Rebuilds the current shape with only the bottom-right corner changed to a 60dp size,
      // keeping the other corners.
      image.setShapeAppearanceModel(image.getShapeAppearanceModel().toBuilder().setBottomRightCorner(0, LayoutTool.convertDpToPixels(getResources(),60)).build());

    }
    else
    {
      image.setVisibility(View.GONE);
    }
  }

  @Override
  public void init() {
    View view = inflate(getContext(), R.layout.employer_profile_employee_review, this);
    ButterKnife.bind(this, view);

    mTitle.setText(nativeTitle(getModulePointer()));

    int count = nativeCount(getModulePointer());
    mImages = new ShapeableImageView[count];
    for (int index = 0; index < count; index++) {

      long pointer = getModulePointer();

      // first, second and third fill the name, position and review text respectively.
      Triple<String, String, String> item = nativeItem(pointer, index);

      // With attachToRoot false, layout params come from mContainer, but the row is added
      // explicitly after it is filled.
      View section = LayoutInflater.from(getContext()).inflate(R.layout.employer_profile_employee_review_item, mContainer, false);

      ShapeableImageView image = section.findViewById(R.id.siv_employer_profile_employee_review_item_image);
      TextView name = section.findViewById(R.id.tv_employer_profile_employee_review_item_name);
      TextView position = section.findViewById(R.id.tv_employer_profile_employee_review_item_position);
      TextView review = section.findViewById(R.id.tv_employer_profile_employee_review_item_review);

      // Stored before the first image update, so a later callback for this index reaches the same
      // view.
      mImages[index] = image;
      updateImage(image, nativeImage(pointer, index));

      name.setText(item.first());
      position.setText(item.second());
      review.setText(item.third());

      mContainer.addView(section);
    }

  }
}
