package pl.cyvofen.pracuj.widget.employer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.google.android.material.imageview.ShapeableImageView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.LayoutTool;

/**
 * View factories shared by the employer profile sections. Each returns a view that is not
 * attached; the caller adds it.
 */
public class EmployerProfileUtils {
    /**
     * Sentinel for the default border color. Because 0 is also fully transparent, a transparent
     * border cannot be requested.
     */
    public static final int SHADOW_COLOR_DEFAULT = 0;

    /**
     * Component type that can be used everywhere in the employer profile. The list state drawable, set as a background
     * for the radio button.
     *
     * @param context        The context of the caller.
     * @param checkedState   The fill color for the checked state.
     * @param uncheckedState The border color for the unchecked state.
     * @return The checked/unchecked state list drawable.
     */
    private static StateListDrawable getBackgroundStateList(Context context, @ColorInt int checkedState, @ColorInt int uncheckedState) {
        int radius = LayoutTool.convertDpToPixels(context.getResources(), 30);
        int border = LayoutTool.convertDpToPixels(context.getResources(), 1.5f);

        StateListDrawable result = new StateListDrawable();
        GradientDrawable checked = new GradientDrawable();
        checked.setColor(checkedState);
        checked.setCornerRadius(radius);
        // A StateListDrawable uses the first matching state. The checked entry must therefore come
        // before the WILD_CARD fallback, which matches everything.
        result.addState(new int[]{android.R.attr.state_checked}, checked);

        GradientDrawable unchecked = new GradientDrawable();
        unchecked.setCornerRadius(radius);
        unchecked.setStroke(border, uncheckedState);
        // The unchecked look is an outline only, with no fill.
        result.addState(StateSet.WILD_CARD, unchecked);
        return result;
    }

    /**
     * Component type that can be used everywhere in the employer profile. Get state list color. Set the custom colors
     * for the items (text colors for radio buttons).
     *
     * @param checkedState   Color for selected field.
     * @param uncheckedState Color for unselected field.
     * @return Color state list for desired colors.
     */
    public static ColorStateList getColorStateList(@ColorInt int checkedState, @ColorInt int uncheckedState) {
        // The empty state set matches any state. It must stay last, or the checked color would
        // never apply.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        final int checked = checkedState;
        final int unchecked = uncheckedState;
        final int[] colors = new int[]{
                checked,
                unchecked
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Component type that can be used everywhere in the employer profile. Get the checked/unchecked tinted state list
     * drawable for an image.
     *
     * @param source       The image to tint.
     * @param checkedAlpha The tint for the checked state.
     * @param alpha        The tint for the unchecked state.
     * @return StateListDrawable based on the tinted image.
     */
    private static StateListDrawable getImageStateList(Drawable source, @ColorInt int checkedAlpha, @ColorInt int alpha) {
        StateListDrawable result = new StateListDrawable();

        Drawable checked = source.mutate();
        checked.setTint(checkedAlpha);
        result.addState(new int[]{android.R.attr.state_checked}, checked);

        Drawable unchecked = source.getConstantState().newDrawable().mutate();
        unchecked.setTint(alpha);
        result.addState(StateSet.WILD_CARD, unchecked);

        return result;
    }

    /**
     * Component type that can be used everywhere in the employer profile. Creates a row of checkable buttons, one per
     * item; checking a button loads the content of that item below the row.
     *
     * @param context           The context of the caller.
     * @param parent            The parent used for the layout parameters. Can be null.
     * @param checkedColor      Color for checked state (as int).
     * @param uncheckColor      Color for unchecked state (as int).
     * @param showTitle         Whether to show the title of the section.
     * @param collectionAdapter The source of the items.
     * @return The horizontal selection filter component.
     */
    public static View horizontalSelectorWithSpecificView(
            Context context,
            ViewGroup parent,
            @ColorInt int checkedColor,
            @ColorInt int uncheckColor,
            boolean showTitle,
            HorizontalSelectorListener collectionAdapter) {
        // The parent only supplies layout params; the caller attaches the returned view.
        View result = LayoutInflater.from(context).inflate(R.layout.employer_profile_horizontal_selector, parent, false);
        RadioGroup buttons = result.findViewById(R.id.rg_employer_profile_horizontal_selector_items);
        LinearLayout container = result.findViewById(R.id.ll_employer_profile_horizontal_selector_content);
        HorizontalScrollView scrollbar = result.findViewById(R.id.hsv_employer_profile_horizontal_selector_scrollbar);
        TextView information = result.findViewById(R.id.tv_employer_profile_horizontal_selector_information);

        // The information text is set even when the title is hidden.
        information.setText(collectionAdapter.information());
        if (showTitle) {
            TextView title = result.findViewById(R.id.tv_employer_profile_horizontal_selector_title);
            TextView subtitle = result.findViewById(R.id.tv_employer_profile_horizontal_selector_subtitle);
            title.setText(collectionAdapter.title());
            subtitle.setText(collectionAdapter.subtitle());
            // The gray background and the titles appear only with showTitle.
            result.setBackgroundResource(R.color.color_gl_f1f1f1);
            title.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.VISIBLE);
        }

        // tint the scrollbar thumb
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The thumb drawable getter exists from API 29; older versions keep the default thumb
            // color. SRC_ATOP recolors only the thumb's own pixels.
            if (scrollbar.getHorizontalScrollbarThumbDrawable() != null) {
                scrollbar.getHorizontalScrollbarThumbDrawable().setColorFilter(
                        new BlendModeColorFilter(
                                checkedColor,
                                BlendMode.SRC_ATOP
                        )
                );
            }
        }

        int margin = LayoutTool.convertDpToPixels(context.getResources(), 12);
        // The colors are crossed here. A checked button has a checkedColor fill, so its text takes
        // uncheckColor, while unchecked buttons show checkedColor text on an outline.
        ColorStateList stateList = EmployerProfileUtils.getColorStateList(uncheckColor, checkedColor);
        int count = collectionAdapter.itemCount();

        for (int i = 0; i < count; i++) {
            RadioButton button = new RadioButton(new ContextThemeWrapper(context, R.style.EmployerProfileGroupButton));
            // The id equals the index. The change listener uses checkedId both as the item index
            // and as the child position, so the group must hold only these buttons, in this order.
            button.setId(i);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(stateList);
            button.setText(collectionAdapter.itemLabel(i));
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The last button gets no right margin: with 3 items the right margins are 12, 12 and
            // 0 dp.
            params.rightMargin = i < count - 1 ? margin : 0;
            button.setLayoutParams(params);
            // Removes the radio circle, so the state shows only through the background and text
            // color.
            button.setButtonDrawable(null);
            // The unchecked outline always uses the color_gl_e5e5e5 resource, not uncheckColor.
            button.setBackground(EmployerProfileUtils.getBackgroundStateList(context, checkedColor, ContextCompat.getColor(context, R.color.color_gl_e5e5e5)));
            // View.setForeground is only available from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                button.setForeground(ContextCompat.getDrawable(context, R.drawable.button_transparent));
            }
            buttons.addView(button);
        }
        // The listener is set before check(0), so selecting the first item also loads its content.
        buttons.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            // Old content is removed before the next item loads.
            container.removeAllViews();
            collectionAdapter.itemLoad(checkedId, container);
            View checked = buttons.getChildAt(checkedId);
            // Centers the checked button in the scroll view. With left 300, scroll width 400 and
            // button width 100, it scrolls to 300 - 150 = 150 px.
            scrollbar.smoothScrollTo(checked.getLeft() - ((scrollbar.getWidth() - checked.getWidth()) / 2), 0);
            container.requestLayout();
        });

        if (buttons.getChildCount() > 0) {
            // With no items nothing is checked, and the content stays empty.
            buttons.check(0);
        }

        // A single item is still loaded, but its lone button and the information text are hidden.
        if (buttons.getChildCount() == 1) {
            buttons.setVisibility(View.GONE);
            information.setVisibility(View.GONE);
        }

        return result;
    }

    /**
     * Method to create a section header.
     *
     * @param context         The context of the caller.
     * @param parent          The parent of the component.
     * @param logo            The encoded logo image; may be null or empty.
     * @param title           The title of the section.
     * @param message         The text content.
     * @param textColor       The color of the text.
     * @param backgroundColor The background of the header.
     * @return The section header.
     */
    public static View sectionHeaderCreate(Context context, @Nullable ViewGroup parent, byte[] logo, @Nullable String title, @Nullable String message, @ColorInt int textColor, @ColorInt int backgroundColor) {
        // The parent only supplies layout params; the header is returned unattached.
        View result = LayoutInflater.from(context).inflate(R.layout.employer_profile_section_header_layout, parent, false);
        View container = result.findViewById(R.id.ll_employer_profile_section_header_texts_container);
        TextView titleTextView = result.findViewById(R.id.tv_employer_profile_section_header_title);
        TextView messageTextView = result.findViewById(R.id.tv_employer_profile_section_header_message);
        ShapeableImageView logoImageView = result.findViewById(R.id.siv_employer_profile_section_header_logo_image);

        container.setBackgroundColor(backgroundColor);
        // A null or empty logo counts as no logo. Bytes that cannot be decoded give a null bitmap
        // and leave the image empty.
        if (logo != null && logo.length > 0) {
            logoImageView.setImageBitmap(BitmapFactory.decodeByteArray(logo, 0, logo.length));
        } else {
            // there is no logo, remove unnecessary margins and paddings
            result.setPadding(0, 0, 0, 0);
            logoImageView.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).topMargin = 0;
            ((ViewGroup.MarginLayoutParams) titleTextView.getLayoutParams()).topMargin = 0;
            container.requestLayout();
        }

        // isEmpty covers both null and the empty string, so either hides the view.
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(title);
            titleTextView.setTextColor(textColor);
        }

        if (TextUtils.isEmpty(message)) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setText(message);
            messageTextView.setTextColor(textColor);
        }

        return result;
    }

    /**
     * Names the one corner of a section image that gets rounded.
     */
    public enum ERoundedSide {
        TOP_RIGHT,
        TOP_LEFT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT,
    }

    /**
     * Add an independent image section with one rounded corner. The frame sets the margins, the position and the
     * border; the image inside is shaped to round the chosen corner.
     *
     * @param context     The context of the caller.
     * @param parent      The parent of the content.
     * @param photo       The image holder.
     * @param side        The side to set the rounded border.
     * @param border      Whether to draw the border.
     * @param borderColor The border color; {@link #SHADOW_COLOR_DEFAULT} selects the default color.
     * @return Section image.
     */
    public static View sectionImageCreate(Context context, @Nullable ViewGroup parent, byte[] photo, ERoundedSide side, boolean border, @ColorInt int borderColor) {
        // The 35 dp outer margin lies on the side of the rounded corner, while gravity pins the
        // frame to the opposite side. The 15 dp value is both the vertical margin and the frame
        // padding.
        int externalMargin = LayoutTool.convertDpToPixels(context.getResources(), 35);
        int internalMargin = LayoutTool.convertDpToPixels(context.getResources(), 15);

        View frame = LayoutInflater.from(context).inflate(R.layout.employer_profile_section_image_layout, parent != null ? parent : new FrameLayout(context), false);
        ShapeableImageView image = frame.findViewById(R.id.siv_employer_profile_section_image);
        if (photo != null && photo.length > 0) {
            image.setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
        }

        // The params were generated by the parent during inflation; the cast requires that parent
        // to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
        // Only the chosen corner is rounded, with a 60 dp radius; family 0 is the rounded corner
        // family.
        int corner = LayoutTool.convertDpToPixels(context.getResources(), 60);
        switch (side) {
            case TOP_RIGHT:
                params.setMargins(0, internalMargin, externalMargin, internalMargin);
                params.gravity = Gravity.START;
                image.setShapeAppearanceModel(image.getShapeAppearanceModel().toBuilder().setTopRightCorner(0, corner).build());
                frame.setBackgroundResource(R.drawable.employer_profile_image_bg_top_right_corner);
                // Padding on the two sides of the rounded corner lets the background show 15 dp
                // beyond the image there, forming an offset border.
                frame.setPadding(0, internalMargin, internalMargin, 0);
                break;
            case TOP_LEFT:
                params.setMargins(externalMargin, internalMargin, 0, internalMargin);
                params.gravity = Gravity.END;
                image.setShapeAppearanceModel(image.getShapeAppearanceModel().toBuilder().setTopLeftCorner(0, corner).build());
                frame.setBackgroundResource(R.drawable.employer_profile_image_bg_top_left_corner);
                frame.setPadding(internalMargin, internalMargin, 0, 0);
                break;
            case BOTTOM_RIGHT:
                params.setMargins(0, internalMargin, externalMargin, internalMargin);
                params.gravity = Gravity.START;
                image.setShapeAppearanceModel(image.getShapeAppearanceModel().toBuilder().setBottomRightCorner(0, corner).build());
                frame.setBackgroundResource(R.drawable.employer_profile_image_bg_bottom_right_corner);
                frame.setPadding(0, 0, internalMargin, internalMargin);
                break;
            case BOTTOM_LEFT:
                params.setMargins(externalMargin, internalMargin, 0, internalMargin);
                params.gravity = Gravity.END;
                image.setShapeAppearanceModel(image.getShapeAppearanceModel().toBuilder().setBottomLeftCorner(0, corner).build());
                frame.setBackgroundResource(R.drawable.employer_profile_image_bg_bottom_left_corner);
                frame.setPadding(internalMargin, 0, 0, internalMargin);
                break;
        }

        // add the border for image
        if (border) {
            // mutate the background
            Drawable backgroundImage = frame.getBackground();
            // Only a LayerDrawable whose first layer is a GradientDrawable gets a stroke; any
            // other background keeps its own look. mutate keeps the new stroke from changing other
            // views that use the same resource.
            if (backgroundImage instanceof LayerDrawable) {
                Drawable background = ((LayerDrawable) backgroundImage).getDrawable(0).mutate();
                // update the drawable stroke color
                if (background instanceof GradientDrawable) {
                    borderColor = borderColor != SHADOW_COLOR_DEFAULT ? borderColor : ContextCompat.getColor(context, R.color.color_gl_gray_f2f2f2);
                    ((GradientDrawable) background).setStroke(
                            LayoutTool.convertDpToPixels(context.getResources(), 2.5f),
                            borderColor
                    );
                }
            }
        } else {
            // remove background
            frame.setBackgroundResource(0);
        }

        // The params were edited in place; setting them again applies the changes.
        frame.setLayoutParams(params);
        return frame;
    }

    /**
     * Callbacks for the HorizontalSelector.
     */
    public interface HorizontalSelectorListener {

        /**
         * Get the title of the subsection.
         *
         * @return The title.
         */
        String title();

        /**
         * Get the subtitle of the subsection.
         *
         * @return The subtitle.
         */
        String subtitle();

        /**
         * Return the information message about the items.
         */
        String information();

        /**
         * The number of items available in the subsection.
         *
         * @return The max number of visible items.
         */
        int itemCount();

        /**
         * The label of the item.
         *
         * @param index The index of the column.
         * @return The label of the column.
         */
        String itemLabel(int index);

        /**
         * Create the desired view for the column.
         *
         * @param index     The index of the column.
         * @param container The container of the item.
         */
        void itemLoad(int index, LinearLayout container);
    }
}
