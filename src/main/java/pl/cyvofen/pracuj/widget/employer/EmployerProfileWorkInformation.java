/*
 * Builds an employer-profile section that shows one column of work information at a time, chosen
 * with a horizontal selector, together with an image for the selected column. All content comes
 * from native calls keyed by the module pointer. init inflates the layout and binds the three
 * containers; if the native column count is non-zero, it also adds a header and a selector. The
 * selector's itemLoad fills the list through bulletsCreate and swaps the image through loadImage.
 * mSelectedIndex records the column last loaded, so image updates for other columns are ignored,
 * and the row kinds compared in bulletsCreate are the constants of EWorkInformation.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.LayoutTool;

@SuppressLint("ViewConstructor")
public class EmployerProfileWorkInformation extends EmployerProfileBaseSection {

    /**
     * Holds the codes that nativeRow returns as the second element of each pair: bulletsCreate
     * draws a TITLE row as bold text, a BULLET row with a check icon and a CONTENT row as plain
     * text.
     */
    public static class EWorkInformation {
        // variable
        public static final int BULLET;
        public static final int CONTENT;
        public static final int TITLE;

        // values are filled in by the native side
        static {
            // Java requires each static final to be definitely assigned in this block, so all
            // three start at 0 before nativeFill runs. While they are equal, bulletsCreate matches
            // every such row in the TITLE branch, because that branch is tested first.
            BULLET = 0;
            CONTENT = 0;
            TITLE = 0;
            nativeFill();
        }

        // native
        private static native void nativeFill();
    }

    // widget
    @BindView(R.id.fl_employer_profile_work_information_header)
    FrameLayout mHeaderContainer;
    @BindView(R.id.fl_employer_profile_work_information_image)
    FrameLayout mImageContainer;
    @BindView(R.id.fl_employer_profile_work_information_selector)
    FrameLayout mSelectorContainer;

    // variable
    private int mColumnCount;
    /**
     * Column last passed to itemLoad, starting at 0; callbackImageUpdated compares against it so
     * that only the column on screen is redrawn.
     */
    private int mSelectedIndex = 0;

    // constructor
    public EmployerProfileWorkInformation(final @NonNull MainActivity activity, final ObjectNative module, final int id, final int index) {
        super(activity, module, id, index);

        // method
        nativeCallbacksEmployerProfileWorkInformation(getModulePointer());
        // Callbacks are registered with the module before init queries it for columns, titles and
        // rows.
        init();
    }

    // native
    private native void nativeCallbacksEmployerProfileWorkInformation(long module);
    private native String nativeInformation(long module);
    private native byte[] nativeColumnImage(long module, int column);
    private native int nativeColumnCount(long module);
    private native String nativeColumnTitle(long module, int column);
    private native int nativeRowCount(long module, int column);

    /**
     * Returns a row's text and its kind code, which bulletsCreate compares against
     * EWorkInformation.
     */
    private native Pair<String, Integer> nativeRow(long module, int column, int row);
    private native String nativeTitle(long module);
    private native String nativeSubtitle(long module);

    // override
    @Override
    public String getTitle() {
        // No title string is returned; the visible header is built inside init from nativeTitle
        // and nativeSubtitle instead.
        return null;
    }

    @Override
    public void init() {
        View rootView;

        // root
        rootView = FrameLayout.inflate(getContext(), R.layout.employer_profile_work_information, this);
        ButterKnife.bind(this, rootView);

        // valid?
        if ((mColumnCount = nativeColumnCount(getModulePointer())) == 0) return;

        // header
        mHeaderContainer.addView(EmployerProfileUtils.sectionHeaderCreate(getContext(), mHeaderContainer, null, nativeTitle(getModulePointer()), nativeSubtitle(getModulePointer()), mFontColor, mMainColor));

        // selector
        mSelectorContainer.addView(EmployerProfileUtils.horizontalSelectorWithSpecificView(getContext(), mSelectorContainer, mMainColor, mFontColor, false, new EmployerProfileUtils.HorizontalSelectorListener() {

            // override
            @Override
            public String information() {
                return nativeInformation(getModulePointer());
            }

            @Override
            public int itemCount() {
                return mColumnCount;
            }

            @Override
            public String itemLabel(int position) {
                return nativeColumnTitle(getModulePointer(), position);
            }

            @Override
            public void itemLoad(int position, LinearLayout container) {

                // store
                mSelectedIndex = position;

                // list
                bulletsCreate(container, position);

                // image
                loadImage(position);
            }

            @Override
            public String subtitle() {
                return null;
            }

            @Override
            public String title() {
                return null;
            }
        }));
    }

    // callback
    private void callbackImageUpdated(final int position, final byte[] imageByteArray) {
        // Updates for an out-of-range column or for a column that is not selected are dropped, as
        // are null or empty arrays. The array is only checked, and loadImage fetches the image
        // again through nativeColumnImage. Example: with column 2 selected, an update for column 1
        // changes nothing.
        if (position < mColumnCount) {
            if (null != imageByteArray && imageByteArray.length > 0 && mSelectedIndex == position)
                loadImage(position);
        }
    }

    // creator
    private void bulletsCreate(LinearLayout container, int column) {
        int cellHeight;
        int cellPadding;
        int cellSpace;
        int color;
        int rowCount;
        Pair<String, Integer> row;
        TextView textView;

        // config
        cellHeight = LayoutTool.convertDpToPixels(getResources(), 20);
        cellPadding = LayoutTool.convertDpToPixels(getResources(), 15);
        cellSpace = LayoutTool.convertDpToPixels(getResources(), 3);
        color = getActivity().getResources().getColor(R.color.color_gl_black);
        rowCount = nativeRowCount(getModulePointer(), column);

        // create
        for (int row_i = 0; row_i < rowCount; row_i++) {

            // cell?
            if ((row = nativeRow(getModulePointer(), column, row_i)).second() == EWorkInformation.TITLE) {
                textView = new TextView(getContext());
                textView.setText(row.first());
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                textView.setTextColor(color);
                textView.setPadding(cellPadding, cellHeight, cellPadding, cellPadding);
                container.addView(textView);
            } else if (row.second() == EWorkInformation.BULLET) {
                textView = new TextView(getContext());
                textView.setText(HtmlCompat.fromHtml(row.first(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTextColor(color);
                textView.setCompoundDrawablePadding(cellSpace);
                textView.setPadding(cellPadding, cellSpace, cellPadding, cellSpace);
                // The check icon is tinted with the section's main colour; if the drawable cannot
                // be loaded, the row is still added, just without an icon.
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.vec_check);

                if(drawable != null){
                    drawable.setTint(mMainColor);
                }

                // The relative variant places the icon on the start side, which follows the layout
                // direction.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                container.addView(textView);
            } else if (row.second() == EWorkInformation.CONTENT) {
                textView = new TextView(getContext());
                textView.setText(HtmlCompat.fromHtml(row.first(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTextColor(color);
                textView.setPadding(cellPadding, cellSpace, cellPadding, cellSpace);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                container.addView(textView);
            }
        }
    }

    // helper
    private void loadImage(final int position) {
        // Old image views are removed first so the container holds only the selected column's
        // image, drawn with its top-left corner rounded.
        mImageContainer.removeAllViews();
        mImageContainer.addView(EmployerProfileUtils.sectionImageCreate(getContext(), mImageContainer, nativeColumnImage(getModulePointer(), position), EmployerProfileUtils.ERoundedSide.TOP_LEFT, true, 0));
    }
}
