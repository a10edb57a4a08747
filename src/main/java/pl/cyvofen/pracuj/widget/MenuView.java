/*
 * Builds a bottom navigation menu whose entries, order, selection and badges come from a native
 * module held in an ObjectNative, and lays them out in rows that end with a "more" button for
 * expanding and collapsing. setModule registers the native callbacks, creates one
 * CheckboxWithLabel per native entry plus the expand button, and fills in the badges. A click goes
 * through onClick, which throttles changes and asks native code to select an index. Native code
 * then calls callbackIndexChanged, which recolours the buttons and pushes or activates the
 * Controller built earlier in callbackModuleCreated. Menu types (E values) map to view ids through
 * mTranslateMenuId, and nativeType maps native positions to types.
 */
package pl.cyvofen.pracuj.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerHandler;
import pl.cyvofen.pracuj.controller.ListingNotificationsController;
import pl.cyvofen.pracuj.controller.ListingSavedController;
import pl.cyvofen.pracuj.controller.OfferSearchController;
import pl.cyvofen.pracuj.controller.PersonalOffersController;
import pl.cyvofen.pracuj.controller.SettingsController;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment;

/* @noinspection ALL */
public class MenuView extends FrameLayout implements View.OnClickListener {
    /**
     * onClick rejects a click that arrives 500 ms or less after the last accepted change.
     */
    public final static long MIN_TIME_MENU_CHANGE = 500;

    /**
     * Upper bound on items per row for phones. On tablets calculateSize replaces
     * mNumberOfElementsInRow with a count derived from the measured child widths.
     */
    private static final int MAX_ELEMENTS_IN_ROW = 4;

    /**
     * Values stored in mMenuState. The view starts collapsed, which means one row high.
     */
    private static final byte EXPANDED = 0x00;
    private static final byte COLLAPSED = 0x01;

    /**
     * The expand/collapse button. generateMenu creates it only when at least one entry exists and
     * adds it as the last child.
     */
    private CheckboxWithLabel mMore;
    /**
     * The native menu module. Its pointer is passed to the native calls, and setModule destroys
     * the old module when it is replaced.
     */
    private ObjectNative mModule;

    /**
     * Native index of the highlighted entry, or -1 for none. The entry's view is found through
     * nativeType and then mTranslateMenuId.
     */
    private int mIndexSelected = -1;
    private byte mMenuState = COLLAPSED;
    private int mNumberOfElementsInRow = MAX_ELEMENTS_IN_ROW;

    /**
     * Indexed by menu type (an E value), this gives the view id of that entry's button.
     * mControllers, by contrast, is indexed by native position.
     */
    private int[] mTranslateMenuId;
    private Controller[] mControllers;
    private ValueAnimator mValueAnimator;
    private boolean mAnimating = false;
    /**
     * Wall-clock time in ms of the last accepted change. It starts at 0 so the first click passes
     * the throttle.
     */
    private long mLastTimeMenuChange = 0;

    public MenuView(@NonNull Context context) {
        this(context, null);
    }

    public MenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both arrays are sized E.Settings + 1, so every type value used as an index must lie
        // between 0 and E.Settings.
        mTranslateMenuId = new int[E.Settings + 1];
        mControllers = new Controller[E.Settings + 1];

        mTranslateMenuId[E.Personal] = R.id.mb_menu_personal_offers;
        mTranslateMenuId[E.Search] = R.id.mb_menu_search;
        mTranslateMenuId[E.JA] = R.id.mb_menu_saved;
        mTranslateMenuId[E.Profile] = R.id.mb_menu_profile;
        mTranslateMenuId[E.Documents] = R.id.mb_menu_files;
        mTranslateMenuId[E.Notifications] = R.id.mb_menu_notifications;
        mTranslateMenuId[E.Settings] = R.id.mb_menu_settings;

        // The animator's listeners touch mMore only when an animation runs, and setMenuState
        // starts one only after the menu has been generated.
        mValueAnimator = createValueAnimator();
    }

    private native void nativeAppear(long ptr);

    /**
     * Methods taking ptr act on the module's state. nativeIndex and nativeType convert between
     * menu type and menu position without one.
     */
    private native String nativeBadge(long ptr, int index);

    private native int nativeCount(long ptr);

    private native int nativeIndex(int type);

    private native void nativeSelect(long ptr, int index);

    private native int nativeSelected(long ptr);

    private native void nativeSetCallbacks(long ptr);

    private native int nativeType(int index);

    /**
     * The menu type is converted to its native position before the lookup. Without a module the
     * result is an empty string.
     */
    public String badge(int type) {
        return mModule != null ? nativeBadge(mModule.pointer(), nativeIndex(type)) : "";
    }

    /*
     * Menu view in portrait:
     * <p>
     * | 1 elements = | 1 | 2 | 3 | 4 | y | |_______________| |
     * | 2 elements = | 1 | 2 | 3 | 4 | y | |_______|___|___| |
     * | 3 elements = | 1 | 2 | 3 | 4 | y | |___|___|___|___| |
     * | 4 elements = | 1 | 2 | 3 | 4 | y | |___|___|___|_y_| |
     * | 5 elements = | 1 | 2 | 3 | 4 | y | |___|___|___|___| |
     * |______________| 5 |   |   |   | y | |___|___|___|_y_| |
     * | 6 elements = | 1 | 2 | 3 | 4 | y | |___|___|___|___| |
     * |______________| 5 | 6 |   |   | y | |___|___|___|_y_| |
     * | 7 elements = | 1 | 2 | 3 | 4 | y | |___|___|___|___| |
     * |______________| 5 | 6 | 7 |   | y | |___|___|___|_y_| |
     * | x elements = | x | ..........| y | |___|___|___|___| |
     * | x elements = | x | ..........| y | |___|___|___|___| |
     * |______________|___|___________|___| |___|___|___|_y_| |
     *
     * x - elements
     * y - expand button
     */
    public Pair<Integer, Integer> calculateSize(int widthMeasureSpecs, int heightMeasureSpecs) {
        // The size taken from the width spec serves as the available row width in all the
        // arithmetic below.
        int heightSize = View.MeasureSpec.getSize(widthMeasureSpecs);
        int maxWidth;
        int maxHeight;

        // Tablet branch: every child is measured to find the widest and tallest. The row length is
        // then ceil(available / widest), so 800 px with a 180 px child gives 5. If nothing
        // measured, the row length is 1.
        if (getContext().getResources().getBoolean(R.bool.isTablet)) {
            maxWidth = 0;
            maxHeight = 0;

            // first iteration (we need to set visibility in second iteration):
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpecs, heightMeasureSpecs);

                if (child.getMeasuredWidth() > maxWidth)
                    maxWidth = child.getMeasuredWidth();
                if (child.getMeasuredHeight() > maxHeight)
                    maxHeight = child.getMeasuredHeight();
            }
            mNumberOfElementsInRow = maxWidth == 0 || maxHeight == 0 ? 1 : (int) Math.ceil(heightSize / (maxWidth * 1.0));
        } else {
            // Phone branch: the child count includes the expand button. At 1080 px with 3 entries
            // (4 children ≤ 4), the width is split 3 ways, giving 360. With 4 or more entries it
            // is split into 4, giving 270, and the cell height is 85% of that, 229.
            maxWidth = heightSize / (getChildCount() <= mNumberOfElementsInRow ? (getChildCount() - 1) : mNumberOfElementsInRow);
            maxHeight = (int) (maxWidth * 0.85f);
        }

        int diffMarginForFragment = getContext().getResources().getDimensionPixelSize(R.dimen.fragment_bottom_margin_while_menu_visible);
        // Expanded height is the row count times the cell height, and collapsed height is one row;
        // both subtract the fragment margin dimension. Example: 8 children with 4 per row make 2
        // rows, so the height is 2 × 229 minus the margin.
        int heightOfView = (mMenuState == EXPANDED ? (int) Math.ceil(getChildCount() / (mNumberOfElementsInRow * 1.0f)) * maxHeight : maxHeight) - diffMarginForFragment;
        // Half of the width not used by the partial last row. Example: 6 children, 4 per row,
        // cells of 270 px: (1080 − 2×270)/2 = 270. A negative result is clamped to 0 below.
        int marginsForRow = (heightSize - getChildCount() % mNumberOfElementsInRow * maxWidth) / 2;
        int translation = 0;

        // second iteration:
        if (marginsForRow < 0) {
            marginsForRow = 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured again so that its measured width, used below for centering
            // inside the cell, matches the current specs.
            measureChild(child, widthMeasureSpecs, heightMeasureSpecs);

            // adding translation (if there is no space in row, translation will be equal to '1' and
            // every element on screen will have +1 value to position):
            if (translation == 0 && getChildCount() - 1 > mNumberOfElementsInRow && i == mNumberOfElementsInRow - 1) {
                // The shift begins at slot N−1, the last slot of the first row, which is kept for
                // the expand button. With N=4 and 5 entries, entries 0–2 stay at slots 0–2,
                // entries 3–4 move to slots 4–5, and the button takes slot 3.
                translation = 1;
            }

            int positionModulo;
            // The last child is the expand button. It sits at slot N−1 when the entries overflow
            // one row; otherwise it is hidden and given slot 0.
            if (i == getChildCount() - 1) {
                if (getChildCount() - 1 > mNumberOfElementsInRow) {
                    positionModulo = mNumberOfElementsInRow - 1;
                } else {
                    // hiding expand button:
                    child.setVisibility(View.GONE);
                    positionModulo = 0;
                }
            } else {
                positionModulo = i + translation;
            }

            // calculating width/height, which is narrower than available width/height:
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            // Every child gets the same cell size, whatever its own measurement.
            marginLayoutParams.width = maxWidth;
            marginLayoutParams.height = maxHeight;

            // last row have to be centered:
            boolean isLastRow = positionModulo > getChildCount() - getChildCount() % mNumberOfElementsInRow - translation;
            // Left margin = last-row centering offset + column × cell width + half of the cell's
            // unused width; top margin = row × cell height. Example: slot 5 with N=4 gives column
            // 1 and row 1. With 6 children and the shift active, the last-row threshold is
            // 6−2−1=3, so slots 4 and 5 are centered.
            marginLayoutParams.setMargins((isLastRow ? marginsForRow : 0) + (maxWidth * (positionModulo % mNumberOfElementsInRow)) + ((maxWidth - child.getMeasuredWidth()) / 2), (positionModulo / mNumberOfElementsInRow) * maxHeight, 0, 0);

            child.setLayoutParams(marginLayoutParams);
        }
        // The result is the row width and the computed height. onMeasure applies both, while
        // setMenuState uses only the height as its animation target.
        return new Pair<>(heightSize, heightOfView);
    }

    public void checkItem(int resId, boolean check) {
        // Clearing the current highlight first keeps menuItemIsSelected from swallowing a forced
        // reselect of the same item. The simulated click is still subject to the throttle and
        // needs a module.
        if (check && mIndexSelected >= 0) {
            setItemCheck(mTranslateMenuId[nativeType(mIndexSelected)], false);
            mIndexSelected = -1;
        }
        onClick(findViewById(resId));
    }

    /**
     * Registered with native code through nativeSetCallbacks. The view work is posted to the UI
     * thread of the MainActivity that must be this view's context.
     */
    private void callbackBadgeChanged(int index, String str) {
        ((MainActivity) getContext()).runOnUiThread(() -> {
            CheckboxWithLabel view = (CheckboxWithLabel) findViewById(mTranslateMenuId[nativeType(index)]);
            if (view != null) {
                // An empty badge string hides the label and a non-empty one shows it.
                view.setLabelVisible(!str.isEmpty());
                view.setLabel(str);
            }
        });
    }

    private void callbackIndexChanged(int index) {
        // The previous entry is unhighlighted, and the new one is highlighted, which also updates
        // mIndexSelected.
        if (mIndexSelected != -1) {
            setItemCheck(mTranslateMenuId[nativeType(mIndexSelected)], false);
        }
        setItemCheck(mTranslateMenuId[nativeType(index)], true);
        // The expand button is tinted blue when the chosen position is N−1 or later, the positions
        // past the slot the button takes in the first row.
        mMore.getCompoundDrawables()[1].setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(index >= mNumberOfElementsInRow - 1 ? R.color.color_gl_blue_006cc7 : R.color.color_gl_9e9e9e), PorterDuff.Mode.SRC_IN));

        ControllerHandler controllerHandler = ((MainActivity) getContext()).getControllerHandler();
        // A position beyond the primary count, or one with no secondary entries, gets its stored
        // controller pushed; otherwise the handler only switches its active index.
        if (index >= controllerHandler.getPrimaryCount() || controllerHandler.getSecondaryCount(index) == 0) {
            controllerHandler.push(index, mControllers[index]);
        } else {
            controllerHandler.setActiveIndex(index);
        }
    }

    /**
     * Called from native code with the module for one entry. The controller class is chosen by
     * menu type and stored by position; an unrecognised type stores null.
     */
    private void callbackModuleCreated(ObjectNative object, int index, int type) {
        MainActivity activity = (MainActivity) getContext();
        Controller controller = null;
        if (type == E.Personal) {
            controller = new PersonalOffersController(activity, object);
        } else if (type == E.Search) {
            controller = new OfferSearchController(activity, object);
        } else if (type == E.JA) {
            controller = new ListingSavedController(activity, object);
        } else if (type == E.Profile) {
            controller = ProfileFragment.getInstance(activity, null, object);
        } else if (type == E.Documents) {
            controller = new UserDocumentsFragment(activity, object);
        } else if (type == E.Notifications) {
            controller = new ListingNotificationsController(activity, object, null, 0);
        } else if (type == E.Settings) {
            controller = new SettingsController(activity, object);
        }
        mControllers[index] = controller;
    }

    private CheckboxWithLabel createButton(LayoutInflater inflater, OnClickListener onClickListener) {
        // Inflating with this as the parent but without attaching gives the button FrameLayout
        // layout params, which calculateSize casts to MarginLayoutParams; the caller adds the
        // button itself.
        CheckboxWithLabel view = (CheckboxWithLabel) inflater.inflate(R.layout.menu_button_layout, this, false);
        view.setOnClickListener(onClickListener);

        return view;
    }

    private ValueAnimator createValueAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        // Each animation frame requests a layout, and while mAnimating is set onMeasure uses the
        // animated value as the height.
        valueAnimator.addUpdateListener(animation -> requestLayout());
        valueAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mAnimating = true;
                // Disabling mMore makes its click handler return early, so the menu can't be
                // toggled again in the middle of an animation.
                mMore.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimating = false;
                mMore.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mAnimating = false;
                mMore.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.setDuration(300);

        return valueAnimator;
    }

    private void generateMenu(@NonNull Context context) {
        // The menu is rebuilt from scratch on each module change.
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);
        // The theme's selectable-item ripple is resolved once and applied as the foreground of
        // each button.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        int ripple = attributes.getResourceId(0, 0);
        attributes.recycle();

        // One button per native entry, in native order, so child position matches native position
        // for the entries.
        int menuSize = nativeCount(mModule.pointer());
        for (int i = 0; i < menuSize; i++) {
            CheckboxWithLabel button = createButton(inflater, this);
            int type = nativeType(i);
            button.setId(mTranslateMenuId[type]);

            int textButton;
            int iconButton;
            if (type == E.Personal) {
                textButton = R.string.menu_personal_offers;
                iconButton = R.drawable.ico_menu_personal_offers;
            } else if (type == E.Search) {
                textButton = R.string.menu_search;
                iconButton = R.drawable.ico_menu_search;
            } else if (type == E.JA) {
                textButton = R.string.menu_saved;
                iconButton = R.drawable.ico_menu_saved;

                // The saved entry starts with a fixed label text, which updateBadge later replaces
                // with the native badge.
                button.setLabel(context.getString(R.string.menu_ja_badge));
            } else if (type == E.Profile) {
                textButton = R.string.menu_profile;
                iconButton = R.drawable.ico_menu_profile;
            } else if (type == E.Documents) {
                textButton = R.string.menu_files;
                iconButton = R.drawable.ico_menu_files;
            } else if (type == E.Notifications) {
                textButton = R.string.menu_notifications;
                iconButton = R.drawable.ico_menu_notifications;
            } else if (type == E.Settings) {
                textButton = R.string.menu_settings;
                iconButton = R.drawable.ico_menu_settings;
            } else {
                // An unknown type still gets a hidden button, so the following children keep their
                // native positions.
                textButton = R.string.empty;
                iconButton = R.drawable.transparent;
                button.setVisibility(GONE);
            }

            button.setText(textButton);
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconButton, 0, 0);
            // Compound drawable 1 is the top icon. Every icon starts grey, the unselected colour.
            button.getCompoundDrawables()[1].setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(R.color.color_gl_9e9e9e), PorterDuff.Mode.SRC_IN));

            // View.setForeground on a plain view exists only from API 23, so older versions get no
            // ripple.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                button.setForeground(getContext().getDrawable(ripple));
            }
            addView(button);
        }

        if (getChildCount() > 0) {
            // The handler reads the button's checked state: checked expands the menu, unchecked
            // collapses it. The text, the label visibility and the tint follow that state.
            mMore = createButton(inflater, view -> {
                if (!view.isEnabled()) {
                    return;
                }

                boolean isChecked = ((CheckboxWithLabel) view).isChecked();
                setMenuState(isChecked ? (EXPANDED) : COLLAPSED);
                ((CheckboxWithLabel) view).setText(isChecked ? R.string.menu_close : R.string.menu_more);
                ((CheckboxWithLabel) view).setLabelVisible(!isChecked);
                ((CheckboxWithLabel) view).getCompoundDrawables()[1].setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(isChecked ? R.color.color_gl_blue_006cc7 : (mIndexSelected == -1 ? R.color.color_gl_9e9e9e : (indexOfChild(findViewById(mTranslateMenuId[nativeType(mIndexSelected)])) >= mNumberOfElementsInRow - 1 ? R.color.color_gl_blue_006cc7 : R.color.color_gl_9e9e9e))), PorterDuff.Mode.SRC_IN));
            });
            mMore.setId(R.id.mb_menu_expand);
            mMore.setText(R.string.menu_more);
            mMore.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.menu_button_more, 0, 0);
            mMore.getCompoundDrawables()[1].setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(R.color.color_gl_9e9e9e), PorterDuff.Mode.SRC_IN)
            );
            mMore.setBackgroundResource(R.color.color_gl_white);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mMore.setForeground(getContext().getDrawable(ripple));
            }
            addView(mMore);
        }
        requestLayout();
    }

    public int getIndexSelected() {
        // The selection is read from native code, not from mIndexSelected.
        return mModule != null ? nativeSelected(mModule.pointer()) : -1;
    }

    private boolean isChangeAllowed() {
        // A call that passes also records the current time. Clicks at 1000 and 1400 ms: the second
        // is rejected; one at 1600 ms passes.
        if (System.currentTimeMillis() - mLastTimeMenuChange <= MIN_TIME_MENU_CHANGE) {
            return false;
        }
        mLastTimeMenuChange = System.currentTimeMillis();
        return true;
    }

    public void onClick(int mode) {
        // mode is a menu type (E.*), as every caller passes it, bounded only by the array length.
        View view = mode < mTranslateMenuId.length ? findViewById(mTranslateMenuId[mode]) : null;
        if (view != null) {
            onClick(view);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks before setModule has supplied a module are ignored.
        if (mModule == null) { // if view isn't ready yet
            return;
        }

        CheckboxWithLabel button = (CheckboxWithLabel) view;
        // The checkbox's own toggle is undone. It is restored to checked when the change is
        // rejected or the item is already selected; otherwise the highlight is applied later by
        // setItemCheck.
        button.setChecked(false);

        if (!isChangeAllowed() || menuItemIsSelected(button.getId())) {
            button.setChecked(true);
            return;
        }

        // Picking an entry while expanded collapses the menu through the expand button's click
        // handler, unless an animation is running.
        if (!mAnimating && mMenuState == EXPANDED) {
            mMore.performClick();
        }
        mMore.getCompoundDrawables()[1].setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(indexOfChild(button) >= mNumberOfElementsInRow - 1 ? R.color.color_gl_blue_006cc7 : R.color.color_gl_9e9e9e), PorterDuff.Mode.SRC_IN));

        if (button.getId() != R.id.mb_menu_expand) {
            // Only the selection request goes to native code. The visual update and the controller
            // switch happen when it calls callbackIndexChanged.
            nativeSelect(mModule.pointer(), nativeIndex(translateResourceId(button.getId())));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpecs, int heightMeasureSpecs) {
        // Before any buttons exist, FrameLayout's own measuring is used.
        if (getChildCount() <= 0) {
            super.onMeasure(widthMeasureSpecs, heightMeasureSpecs);
            return;
        }

        if (!mAnimating || mValueAnimator == null) {
            Pair<Integer, Integer> values = calculateSize(widthMeasureSpecs, heightMeasureSpecs);
            setMeasuredDimension(values.first(), values.second());
        } else {
            // While animating, the width comes from the spec and the height is the animator's
            // current int value.
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpecs), (int) mValueAnimator.getAnimatedValue());
        }
    }

    public void setModule(ObjectNative module) {
        // The old module is destroyed before the new one is stored. Passing null clears the
        // reference but keeps the existing buttons.
        if (mModule != null) {
            mModule.destroy();
        }
        mModule = module;

        if (mModule != null) {
            // Callbacks are registered on the new module before any other native call is made on
            // it.
            nativeSetCallbacks(mModule.pointer());
            nativeAppear(mModule.pointer());

            generateMenu(getContext());
            updateBadge();
        }
    }

    public void setSavedVisibility(boolean visible) {
        CheckboxWithLabel savedButton = ((CheckboxWithLabel) findViewById(R.id.mb_menu_saved));

        if (savedButton != null)
            savedButton.setLabelVisible(visible);
        // The expand button's label is shown only while it is unchecked, meaning while the menu is
        // collapsed.
        mMore.setLabelVisible(!mMore.isChecked());
    }

    private void setItemCheck(int resId, boolean check) {
        // An id that is not in the menu gives null, which the overload ignores.
        setItemCheck((CheckboxWithLabel) findViewById(resId), check);
    }

    private void setItemCheck(CheckboxWithLabel button, boolean check) {
        if (button == null) {
            return;
        }

        if (check) {
            // Only checking updates mIndexSelected; unchecking leaves it for the caller to reset.
            mIndexSelected = nativeIndex(translateResourceId(button.getId()));
        }

        Drawable[] icons = button.getCompoundDrawables();
        // Index 1 is the top drawable, the one each button's icon is set in.
        if (icons.length > 2 && icons[1] != null) {
            icons[1].setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(check ? R.color.color_gl_blue_006cc7 : R.color.color_gl_9e9e9e), PorterDuff.Mode.SRC_IN));
        }
        button.setBackgroundResource(check ? R.color.color_gl_dbedfb : R.color.color_gl_white);
    }

    private void setMenuState(byte state) {
        // Setting the current state again does nothing, so no animation restarts.
        if (state == mMenuState) {
            return;
        }

        mMenuState = state;

        int from = getMeasuredHeight();
        // The target height is computed with the parent's width as exact and its height as an
        // upper bound. This also rewrites the children's layout params for the new state at once.
        Pair<Integer, Integer> values = calculateSize(View.MeasureSpec.makeMeasureSpec(((View) getParent()).getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(((View) getParent()).getMeasuredHeight(), View.MeasureSpec.AT_MOST));

        // The animation runs from the currently measured height to the new state's height.
        mValueAnimator.setIntValues(from, values.second());
        mValueAnimator.start();
    }

    @Override
    public void setVisibility(int visibility) {
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);

        // nativeAppear runs only on a transition to VISIBLE while a module is set, not on repeated
        // VISIBLE calls.
        if (mModule != null && visibility == VISIBLE && visibility != oldVisibility) {
            nativeAppear(mModule.pointer());
        }
    }

    private boolean menuItemIsSelected(int viewId) {
        return mIndexSelected != -1 && mTranslateMenuId[nativeType(mIndexSelected)] == viewId;
    }

    private int translateResourceId(int viewId) {
        // Unknown ids, including the expand button's, fall back to E.Personal.
        int index = E.Personal;

        if (viewId == R.id.mb_menu_personal_offers) {
            index = E.Personal;
        } else if (viewId == R.id.mb_menu_search) {
            index = E.Search;
        } else if (viewId == R.id.mb_menu_saved) {
            index = E.JA;
        } else if (viewId == R.id.mb_menu_profile) {
            index = E.Profile;
        } else if (viewId == R.id.mb_menu_files) {
            index = E.Documents;
        } else if (viewId == R.id.mb_menu_notifications) {
            index = E.Notifications;
        } else if (viewId == R.id.mb_menu_settings) {
            index = E.Settings;
        }
        return index;
    }

    private void updateBadge() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            // The expand button and any non-button child are skipped.
            if (!(view instanceof CheckboxWithLabel) || view.getId() == R.id.mb_menu_expand) {
                continue;
            }

            String label = nativeBadge(mModule.pointer(), nativeIndex(translateResourceId(view.getId())));
            ((CheckboxWithLabel) view).setLabel(label);
            ((CheckboxWithLabel) view).setLabelVisible(!TextUtils.isEmpty(label));
        }
    }

    // Values are filled in by native code
    public static class E {
        public static final int Documents;
        public static final int JA;
        public static final int Notifications;
        public static final int Personal;
        public static final int Profile;
        public static final int Search;
        public static final int Settings;

        static {
            Documents = 0;
            JA = 0;
            Notifications = 0;
            Personal = 0;
            Profile = 0;
            Search = 0;
            Settings = 0;
            nativeFill();
        }

        /**
         * The throwing private constructor keeps the class from being instantiated, even through
         * reflection.
         */
        private E() {
            throw new IllegalStateException("Enum class");
        }

        public static native void nativeFill();
    }
}
