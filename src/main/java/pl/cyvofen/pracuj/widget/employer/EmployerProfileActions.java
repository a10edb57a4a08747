/*
 * Renders an employer-profile section of action cards in a ViewPager whose neighbouring pages peek
 * in from the sides, with every card's content and on/off state read through native calls on the
 * module pointer. init sizes three per-position arrays (buttons, spinners, button frames) before
 * setting the adapter, and the adapter fills a slot each time it builds a page. Native state
 * callbacks and the loading listener reach the same views through these arrays and skip slots
 * whose page was never built. Tapping a card's button hides it behind a spinner and asks native
 * code to toggle the item, and buttonStateChanged later restores the button with its new look.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Quadruple;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.EmployerProfileController;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.tools.ResourcesTool;

@SuppressLint("ViewConstructor")
public class EmployerProfileActions extends EmployerProfileBaseSection implements EmployerProfileController.OnLoadingListener
{
    ///////////////////////////////////////////////////////////////////////////
    ///public enums
    ///////////////////////////////////////////////////////////////////////////

    public static class EAction { static { nativeFill(); } private static native void nativeFill();
    /**
     * All three constants are declared as 0 here; the class's static block calls nativeFill when
     * the class is initialized.
     */
    public static final int JOB_ALERT = 0, RATING = 0, COUNT = 0; }


    ///////////////////////////////////////////////////////////////////////////
    ///private classes
    ///////////////////////////////////////////////////////////////////////////

    private class ActionsAdapter extends PagerAdapter
    {
        /**
         * Number of pages, taken from nativeCount in init.
         */
        private int count;


        ///////////////////////////////////////////////////////////////////////////
        ///constructors
        ///////////////////////////////////////////////////////////////////////////

        ActionsAdapter(int aCount)
        {
            this.count = aCount;
        }


        ///////////////////////////////////////////////////////////////////////////
        ///override
        ///////////////////////////////////////////////////////////////////////////

        @Override
        public boolean isViewFromObject(@NonNull View aView, @NonNull Object aObject)
        {
            return aView == aObject;
        }

        @Override
        public int getCount()
        {
            return count;
        }

        /**
         * Builds one card from nativeItem. First is a drawable resource name resolved through
         * ResourcesTool, second the title, third the description, and fourth the pair of button
         * texts that buttonStateChanged chooses between by state. The icon is tinted with the main
         * color on a mutated copy and is set only when a drawable comes back.
         */
        @NonNull
        @SuppressWarnings("deprecation")
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position)
        {
            LayoutInflater from = LayoutInflater.from(container.getContext());
            View actionEntry = from.inflate(R.layout.employer_profile_actions_item, container, false);

            ImageView image = actionEntry.findViewById(R.id.iv_employer_profile_actions_item_image);
            TextView title = actionEntry.findViewById(R.id.tv_employer_profile_actions_item_title);
            TextView desc = actionEntry.findViewById(R.id.tv_employer_profile_actions_item_desc);
            TextView button = actionEntry.findViewById(R.id.tv_employer_profile_actions_item_button);
            View progress = actionEntry.findViewById(R.id.pb_employer_profile_actions_item_progress);
            View buttonFrame = actionEntry.findViewById(R.id.fl_employer_profile_actions_item_button_frame);

            button.setTextColor(mMainColor);
            Quadruple<String, String, String, Pair<String, String>> item = nativeItem(getModulePointer(), position);
            Drawable drawableById = ContextCompat.getDrawable(getActivity(), ResourcesTool.getDrawableResourceId(getContext(), item.first()));
            if (drawableById != null)
            {
                drawableById.mutate().setTint(mMainColor);
                image.setImageDrawable(drawableById);
            }
            title.setText(item.second());
            desc.setText(item.third());

            // Stores this page's views by position before applying the state, because
            // buttonStateChanged reads them from the arrays and returns early when a slot is
            // empty.
            mButtons[position] = button;
            mProgresses[position] = progress;
            mButtonFrames[position] = buttonFrame;
            buttonStateChanged(position, nativeItemState(getModulePointer(), position), item.fourth());

            // The tap hides the button behind the spinner at once; they swap back only when
            // buttonStateChanged or onLoading(false) runs.
            button.setOnClickListener((view) ->
            {
                view.setVisibility(View.INVISIBLE);
                progress.setVisibility(View.VISIBLE);
                toggleActionButton(position);
            });

            actionEntry.setTag(position);
            container.addView(actionEntry);
            return actionEntry;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
        {
            // Only detaches the page; its entries in the view arrays are left in place.
            container.removeView((View) object);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    ///view bindables
    ///////////////////////////////////////////////////////////////////////////

    @BindView(R.id.fl_employer_profile_actions_header) FrameLayout mHeaderContainer;
    @BindView(R.id.vp_employer_profile_actions_pager) ViewPager mViewPager;
    @BindView(R.id.tl_employer_profile_actions_tabs) TabLayout mTabLayout;


    ///////////////////////////////////////////////////////////////////////////
    ///variables
    ///////////////////////////////////////////////////////////////////////////

    private TextView[] mButtons;
    private View[] mProgresses;
    private View[] mButtonFrames;


    ///////////////////////////////////////////////////////////////////////////
    ///constructors
    ///////////////////////////////////////////////////////////////////////////

    public EmployerProfileActions(@NonNull MainActivity aActivity, ObjectNative aNative, int aFontColor, int aMainColor)
    {
        // Native callbacks are registered for the module before init builds the views from native
        // data.
        super(aActivity, aNative, aFontColor, aMainColor);
        nativeCallbacksEmployerProfileActions(getModulePointer());
        init();
    }


    ///////////////////////////////////////////////////////////////////////////
    ///methods
    ///////////////////////////////////////////////////////////////////////////

    private void callbackItemStateChanged(int aPos, int aState)
    {
        // Fetches the item again only for its button texts, then applies the new state to the
        // stored views.
        buttonStateChanged(aPos, aState, nativeItem(getModulePointer(), aPos).fourth());
    }

    private void buttonStateChanged(int aPos, int aState, Pair<String, String> aButtonTexts)
    {
        // Returns early when init has not sized the arrays yet, or when this position's page has
        // not been built.
        if (mButtons == null || mButtonFrames == null || mProgresses == null || mButtons[aPos] == null || mButtonFrames[aPos] == null || mProgresses[aPos] == null)
            return;
        // Uses a 30 dp corner radius and a 1.5 dp stroke, converted to pixels.
        int radius = LayoutTool.convertDpToPixels(getResources(), 30);
        int strokeWidth = LayoutTool.convertDpToPixels(getResources(), 1.5f);
        GradientDrawable buttonState = new GradientDrawable();
        buttonState.setCornerRadius(radius);
        Drawable image = null;
        // ACTIVE gives a main-color outline, a tinted check icon on the left and the second button
        // text. INACTIVE gives a grey outline, no icon and the first text. Any other state keeps
        // the previous text and gets a frame with no stroke.
        if (aState == EmployerProfileController.EActionState.ACTIVE)
        {
            buttonState.setStroke(strokeWidth, mMainColor);
            image = ContextCompat.getDrawable(getContext(), R.drawable.vec_check);
            if (image != null)
                image.setTint(mMainColor);
            mButtons[aPos].setText(aButtonTexts.second());
        }
        else
        if (aState == EmployerProfileController.EActionState.INACTIVE)
        {
            buttonState.setStroke(strokeWidth, getActivity().getResources().getColor(R.color.color_gl_9a9a9a));
            mButtons[aPos].setText(aButtonTexts.first());
        }
        // Whatever the state, the spinner is hidden and the button shown, which ends the wait
        // started by a tap or by onLoading(true).
        mButtonFrames[aPos].setBackground(buttonState);
        mButtons[aPos].setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
        mProgresses[aPos].setVisibility(View.GONE);
        mButtons[aPos].setVisibility(View.VISIBLE);
    }

    private void toggleActionButton(int aPos)
    {
        // The Runnable handed to native code calls toggleActionButton again for the same position,
        // so each time native code runs it, another toggle request is made.
        nativeToggleItem(getModulePointer(), aPos, () -> toggleActionButton(aPos));
    }


    ///////////////////////////////////////////////////////////////////////////
    ///native
    ///////////////////////////////////////////////////////////////////////////

    private native void nativeCallbacksEmployerProfileActions(long aPointer);

    @Override
    public String getTitle()
    {
        // The title comes from native code, the same text init puts into the section header.
        return nativeTitle(getModulePointer());
    }

    private native String nativeTitle(long aPointer);
    private native int nativeCount(long aPointer);
    private native void nativeToggleItem(long aPointer, int aPos, Runnable aOnToggled);
    private native Quadruple<String, String, String, Pair<String, String>> nativeItem(long aPointer, int aPos);
    private native int nativeItemState(long aPointer, int aPos);


    ///////////////////////////////////////////////////////////////////////////
    ///override
    ///////////////////////////////////////////////////////////////////////////

    /* EmployerProfileBaseSection implementation */

    @Override
    public void init()
    {
        // Fields must be bound before use, so binding comes right after inflating into this view.
        final View layout = FrameLayout.inflate(getContext(), R.layout.employer_profile_actions, this);
        ButterKnife.bind(this, layout);

        mHeaderContainer.addView(EmployerProfileUtils.sectionHeaderCreate(getContext(), mHeaderContainer, null, nativeTitle(getModulePointer()), null, mFontColor, mMainColor));

        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // Side padding is 10% of the screen width plus 20 dp, so on a 1080-pixel-wide screen it is
        // 108 pixels plus 20 dp per side. With clipping to padding off, neighbouring cards show
        // inside that padding, and 20 dp separates the pages.
        int sidePadding = (int)(widthPixels * 0.1) + LayoutTool.convertDpToPixels(getResources(), 20);
        int centerPadding = LayoutTool.convertDpToPixels(getResources(), 20);
        mViewPager.setClipToPadding(false);
        mViewPager.setPageMargin(centerPadding);
        // Top and bottom padding are 10 raw pixels, not dp.
        mViewPager.setPadding(sidePadding, 10, sidePadding, 10);
        // Sizes the arrays to the native count before the adapter is set, since instantiateItem
        // writes into them by position.
        int count = nativeCount(getModulePointer());
        mButtons = new TextView[count];
        mProgresses = new View[count];
        mButtonFrames = new View[count];
        mViewPager.setAdapter(new ActionsAdapter(count));
        // The tabs follow the pager, and then each touchable tab is disabled, so tabs only show
        // the position and cannot be tapped.
        mTabLayout.setupWithViewPager(mViewPager);
        for (View v : mTabLayout.getTouchables())
            v.setEnabled(false);
    }


    /* EmployerProfileController.OnLoadingListener implementation */

    @Override
    public void onLoading(boolean aLoading)
    {
        // Skips slots whose page has not been instantiated yet.
        for (int i = 0; i < mProgresses.length; i++)
            if (mButtons[i] == null || mProgresses[i] == null)
                continue;
            else if (aLoading)
            {
                // While loading, every built card swaps its button for the spinner; when loading
                // ends, the swap is reversed.
                mButtons[i].setVisibility(View.INVISIBLE);
                mProgresses[i].setVisibility(View.VISIBLE);
            }
            else
            {
                mProgresses[i].setVisibility(View.GONE);
                mButtons[i].setVisibility(View.VISIBLE);
            }
    }
}
