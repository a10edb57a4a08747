/*
 * Builds an employer-profile advantages section: a title on a main-color background, one row per
 * native entry showing a number with its text, and an optional image. init reads all of this
 * through the module pointer. callbackImageUpdated can later replace or first show the image. The
 * section draws its own title view, which is why getTitle returns null.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

@SuppressLint("ViewConstructor")
public class EmployerProfileAdvantages extends EmployerProfileBaseSection
{

    ///////////////////////////////////////////////////////////////////////////
    ///view bindables
    ///////////////////////////////////////////////////////////////////////////

    @BindView(R.id.ll_employer_profile_advantages_background) LinearLayout mBackground;
    @BindView(R.id.ll_employer_profile_advantages_items_container) LinearLayout mContainer;
    @BindView(R.id.tv_employer_profile_advantages_title) TextView mTitle;
    @BindView(R.id.fl_employer_profile_advantages_image_container) FrameLayout mImageContainer;


    ///////////////////////////////////////////////////////////////////////////
    ///constructors
    ///////////////////////////////////////////////////////////////////////////

    public EmployerProfileAdvantages(@NonNull MainActivity aActivity, ObjectNative aNative, int aFontColor, int aMainColor)
    {
        super(aActivity, aNative, aFontColor, aMainColor);
        // Native callbacks are registered before init, which builds the views and reads the
        // initial data.
        nativeCallbacksEmployerProfileAdvantages(getModulePointer());
        init();
    }


    ///////////////////////////////////////////////////////////////////////////
    ///methods
    ///////////////////////////////////////////////////////////////////////////

    private void callbackImageUpdated(byte[] aImage)
    {
        // Replaces any earlier image and shows the container, which init may have hidden for lack
        // of an initial image.
        mImageContainer.removeAllViews();
        mImageContainer.setVisibility(VISIBLE);
        mImageContainer.addView(EmployerProfileUtils.sectionImageCreate(getContext(), mImageContainer, aImage, EmployerProfileUtils.ERoundedSide.BOTTOM_LEFT, true, 0));
    }


    ///////////////////////////////////////////////////////////////////////////
    ///native
    ///////////////////////////////////////////////////////////////////////////

    private native void nativeCallbacksEmployerProfileAdvantages(long aPointer);

    private native String nativeTitle(long aPointer);
    private native int nativeRowCount(long aPointer);
    private native Pair<Integer, String> nativeRow(long aPointer, int aIndex);
    private native byte[] nativeImage(long aPointer);


    ///////////////////////////////////////////////////////////////////////////
    ///override
    ///////////////////////////////////////////////////////////////////////////

    /* EmployerProfileBaseSection implementation */

    @Override
    public void init()
    {
        View layout = FrameLayout.inflate(getContext(), R.layout.employer_profile_advantages, this);
        ButterKnife.bind(this, layout);

        // Binding has to come first, since it fills the fields written here.
        mTitle.setText(nativeTitle(getModulePointer()));
        mBackground.setBackgroundColor(mMainColor);

        int rowCount = nativeRowCount(getModulePointer());
        // Each row inflates a fresh item without attaching it and then adds it. desc, found by the
        // item_number id, gets the integer in the main color; number, found by the item_desc id,
        // gets the row text. With zero rows the container stays empty.
        for (int i = 0; i < rowCount; i++)
        {
            Pair<Integer, String> row = nativeRow(getModulePointer(), i);
            View entry = LayoutInflater.from(getContext()).inflate(R.layout.employer_profile_advantages_item, mContainer, false);
            TextView desc = entry.findViewById(R.id.tv_employer_profile_advantages_item_number);
            TextView number = entry.findViewById(R.id.tv_employer_profile_advantages_item_desc);
            desc.setText(String.valueOf(row.first()));
            desc.setTextColor(mMainColor);
            number.setText(row.second());
            mContainer.addView(entry);
        }
        byte[] image = nativeImage(getModulePointer());
        // The image is shown only for non-null, non-empty bytes; otherwise the container stays
        // GONE until callbackImageUpdated shows it.
        if (image != null && image.length > 0)
        {
            mImageContainer.setVisibility(VISIBLE);
            mImageContainer.addView(EmployerProfileUtils.sectionImageCreate(getContext(), mImageContainer, image, EmployerProfileUtils.ERoundedSide.BOTTOM_LEFT, true, 0));
        }
        else
            mImageContainer.setVisibility(GONE);
    }

    @Override
    public String getTitle()
    {
        // Returns null because the title is shown in mTitle instead.
        return null;
    }
}
