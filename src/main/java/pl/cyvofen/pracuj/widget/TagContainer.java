/*
 * Lays out inflated TagItem children in wrapping rows, separated by horizontal and vertical tag
 * paddings, and can centre each row. onMeasure computes one FrameRect per child into
 * mMeasuredRects. onLayout places children from that list only when its size matches the child
 * count, so measuring must come before layout. setTags rebuilds every tag while mUpdating
 * suppresses measurement, and removeTagAt removes one tag, optionally after a fade-out; mAnimating
 * blocks overlapping removals while the index stored in each TagItem is kept in step. Clicks reach
 * a TagContainerListener through a per-tag TagListener that carries the tag's stored index.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.common.PaddingStruct;

/**
 * Geometry:
 * The tags in the container are separated by paddings that can be set on
 * the container
 */
public class TagContainer extends ViewGroup {

    /**
     * Prefix logged when a child cannot be cast to TagItem; the child is then skipped.
     */
    private static final String ERROR_MESSAGE = "TagContainer child is not a tag. ";

    /**
     * Pixel gap between neighbouring tags in a row; init loads it from a dimension resource, and
     * the setter changes it without requesting layout.
     */
    protected int tagPaddingHorizontal;
    /**
     * Pixel gap between rows, added once per wrap in onMeasure.
     */
    protected int tagPaddingVertical;
    /**
     * When false, addTag makes new tags non-clickable and gives them no listener; tags already
     * added keep their setup.
     */
    protected boolean tagsSelectable = true;
    /**
     * Copied into each new TagItem to decide whether a click toggles that tag's selection itself.
     */
    protected boolean tagsChangeStateOnClick = true;
    /**
     * Read on each measure; when true, each row is shifted toward the horizontal middle.
     */
    protected boolean tagsCentered = false;
    /**
     * Default leaves inflated tags styled as in their layout; Big and NoCross make addTag pass the
     * styling fields below to setUIProperties.
     */
    private TagContainerType mContainerType = TagContainerType.Default;
    private TagContainerListener mListener = null;
    /**
     * Only setTagContainerType builds this and the following styling fields, and it is also the
     * only way the type leaves Default, so addTag never passes them unset.
     */
    private ViewGroup.LayoutParams mImageParams;
    private PaddingStruct mTagPadding;
    private int mTagSelectedCoulourARGB;
    private PaddingStruct mTextPadding;
    /**
     * One rect per child, in child order, with empty rects for GONE children so list positions
     * match getChildAt; onMeasure refills it, removeTagAt trims it and setTags clears it.
     */
    private List<FrameRect> mMeasuredRects = new ArrayList<>(30);
    public TagContainer(Context context) {

        super(context);
        init();
    }

    public TagContainer(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    public TagContainer(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setVisibility(@Visibility int visibility) {
        // Hiding the container stops the fade of the tag being removed.
        if (visibility != View.VISIBLE) {
            cancelLastAnimation();
        }
        super.setVisibility(visibility);
    }

    public TagContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void addTag(String title,
                       boolean selected,
                       boolean animate) {
        addTag(title, selected, animate, null, false);
    }

    /**
     * Weak reference to the tag currently fading out in removeTagAt, so cancelLastAnimation can
     * reach it without keeping a removed view alive.
     */
    private WeakReference<View> viewRef = new WeakReference<>(null);

    /**
     * Does nothing when no fade is recorded or the view has already been collected.
     */
    void cancelLastAnimation() {
        View view = viewRef.get();
        if (view != null) {
            view.clearAnimation();
        }
    }

    public boolean isTagsCentered() {
        return tagsCentered;
    }

    public boolean isTagsChangeStateOnClick() {
        return tagsChangeStateOnClick;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Skipped while setTags rebuilds; if the child count and rect count differ, children keep
        // their old positions until the next measure.
        if (!mUpdating) {
            int childrenCount = getChildCount();
            if (childrenCount == mMeasuredRects.size()) {
                for (int index = 0; index < childrenCount; index++) {
                    View child = getChildAt(index);

                    FrameRect rect = mMeasuredRects.get(index);
                    child.layout(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height);
                }
            }
        }
    }

    /**
     * True while setTags adds every tag but the last; measuring then reports a size from the specs
     * alone and layout does nothing.
     */
    private boolean mUpdating = false;
    /**
     * True from the start of removeTagAt until the removal finishes; it blocks further removals
     * and lowers the index given to tags added meanwhile.
     */
    private boolean mAnimating = false;

    /**
     * Greedy row wrapping. Example with no container padding, maxParentWidth 300,
     * tagPaddingHorizontal 10 and three 120-wide tags: the first goes at x 0 (cursor 130), the
     * second at 130 (right edge 250 ≤ 300, cursor 260), and the third at 260 would end at 380, so
     * it wraps to x 0 on a new row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mUpdating) {
            // No rects are collected here, so the following onLayout also does nothing.
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
        } else {
            mMeasuredRects.clear();

            int childrenCount = getChildCount();

            if (childrenCount == 0) {
                setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            } else {
                // Row width limit, resolved from the width spec with 10 as the desired size; it is
                // also the reported width.
                int maxParentWidth = resolveSize(10, widthMeasureSpec);

                int currentX = getPaddingLeft();
                int currentY = getPaddingTop();
                int height = 0;
                int widthWithoutPaddings = widthMeasureSpec - getPaddingLeft() - getPaddingRight();

                int rowStartIndex = 0;

                for (int childIndex = 0; childIndex < childrenCount; childIndex++) {
                    View child = getChildAt(childIndex);

                    // A GONE child gets an empty rect to keep positions aligned and does not move
                    // the cursor.
                    if (child.getVisibility() == GONE) {
                        mMeasuredRects.add(new FrameRect(0,0,0,0));
                        continue;
                    }
                    LayoutParams layoutParams = child.getLayoutParams();

                    int widthSpec = getChildMeasureSpec(widthWithoutPaddings, 0, layoutParams.width);
                    int heightSpec = getChildMeasureSpec(heightMeasureSpec, 0, layoutParams.height);

                    // Measured with its own layout params; the child is positioned only later, in
                    // onLayout.
                    child.measure(widthSpec, heightSpec);

                    FrameRect rect = new FrameRect(currentX, currentY, child.getMeasuredWidth(), child.getMeasuredHeight());

                    // Wrap when the tag's right edge plus the container's right padding would pass
                    // the row limit.
                    if ((rect.x + rect.width + getPaddingRight()) > maxParentWidth) {
                        if (tagsCentered) {
                            // When the overflowing tag is itself the row start, no row is centred
                            // and the row start moves on to the following child.
                            if (rowStartIndex == childIndex) {
                                rowStartIndex++;
                            } else {
                                FrameRect startRect = mMeasuredRects.get(rowStartIndex);
                                FrameRect prevRect = rect;
                                int workWidth = maxParentWidth;
                                // rect.x is where the overflowing tag would have gone, so removing
                                // the trailing gap and left padding gives the finished row's
                                // width. Example: limit 300, two 120-wide tags with gap 10 give x
                                // 260, row width 250 and newStart (300 − 250) / 2 = 25.
                                int newStart = (workWidth - (prevRect.x - tagPaddingHorizontal - getPaddingLeft())) / 2;
                                int offset = newStart - startRect.x;

                                // Every rect of the finished row moves by the same offset, so gaps
                                // inside the row are kept; in the example the tags move to 25 and
                                // 155.
                                startRect.x += offset;
                                for (int i = rowStartIndex + 1; i < childIndex; i++) {
                                    FrameRect currentRect = mMeasuredRects.get(i);
                                    currentRect.x += offset;
                                }

                                // The overflowing tag starts the next row.
                                rowStartIndex = childIndex;
                            }
                        }

                        // The new row starts below the tallest tag of the finished row plus the
                        // vertical gap.
                        currentY += height + tagPaddingVertical;
                        rect.x = getPaddingLeft();
                        rect.y = currentY;
                        // The cursor restarts after the wrapped tag, whose height starts the new
                        // row's height.
                        currentX = rect.x + rect.width + tagPaddingHorizontal;
                        height = rect.height;
                    } else {
                        // A row is as tall as its tallest tag.
                        height = Math.max(height, rect.height);
                        currentX += rect.width + tagPaddingHorizontal;
                    }

                    // Collect new rect
                    mMeasuredRects.add(rect);
                }

                // The last row never overflows, so it is centred here. Trailing GONE children are
                // skipped so their empty rects do not set the row end. Example: one 100-wide tag
                // on the last row at x 0 with limit 300 gives newStart (300 − 100) / 2 = 100.
                if (tagsCentered && rowStartIndex < mMeasuredRects.size()) {
                    int lastChild = childrenCount - 1;
                    while (lastChild > rowStartIndex && getChildAt(lastChild).getVisibility() == GONE) {
                        lastChild--;
                    }

                    FrameRect startRect = mMeasuredRects.get(rowStartIndex);
                    FrameRect lastRect = mMeasuredRects.get(lastChild);
                    int workWidth = maxParentWidth;
                    int newStart = (workWidth - (lastRect.x + lastRect.width - getPaddingLeft())) / 2;
                    int offset = newStart - startRect.x;

                    startRect.x += offset;
                    // This shift also moves the empty rects of trailing GONE children.
                    for (int i = rowStartIndex + 1; i < childrenCount; i++) {
                        FrameRect currentRect = mMeasuredRects.get(i);
                        currentRect.x += offset;
                    }
                }

                // Height is the last row's top plus its height plus the bottom padding, resolved
                // against the height spec.
                setMeasuredDimension(
                        maxParentWidth,
                        resolveSize(currentY + height + getPaddingBottom(), heightMeasureSpec));
            }
        }
    }

    /**
     * Ignored while another removal is running or when the index is past the child or rect count.
     * With animate, the view stays a child until its fade ends.
     */
    public void removeTagAt(final int index, boolean animate) {
        if (mAnimating)
            return;

        if (index >= getChildCount() || index >= mMeasuredRects.size())
            return;

        mAnimating = true;
        // Later tags' stored indices drop by one first, so clicks report positions after the
        // removal; removing 1 from four tags makes tags 2 and 3 report 1 and 2.
        for (int i = index + 1; i < getChildCount(); i++) {
            try {
                TagItem child = (TagItem) getChildAt(i);
                child.setIndex(child.getIndex() - 1);
            } catch (ClassCastException exc) {
                Log.e("TagContainer", ERROR_MESSAGE + exc);
            }
        }

        // Without animation, the view and its rect go together so onLayout's count check keeps
        // matching.
        if (!animate) {
            removeViewAt(index);
            mMeasuredRects.remove(index);
            mAnimating = false;
        } else {
            mAnimating = true;
            final View view = getChildAt(index);
            // The fading tag stops taking clicks while it is still shown.
            view.setClickable(false);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.location_fade_out);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Unless setTags rebuilt the tags, index still points at the faded view,
                    // because mAnimating blocked other removals in the meantime.
                    if (getChildAt(index) != view) {
                        return;
                    }
                    // The rect is removed together with the view, keeping the two lists in step.
                    removeViewAt(index);
                    mMeasuredRects.remove(index);
                    viewRef.clear();
                    // Only a removal that completes clears mAnimating; setTags clears it itself
                    // when it rebuilds.
                    mAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            // Recorded so setVisibility can cancel this fade.
            viewRef = new WeakReference<>(view);
            // Any animation already on the view is cleared before the fade starts.
            view.clearAnimation();
            view.startAnimation(animation);
        }
    }

    /**
     * Ignored for null text or an index past the last child; a child that is not a TagItem is only
     * logged.
     */
    public void setBoldTextAt(String boldText, int index, boolean isBold) {
        if (boldText == null) return;
        if (index >= getChildCount())
            return;
        try {
            TagItem child = (TagItem) getChildAt(index);
            child.setBoldText(boldText, isBold);
        } catch (ClassCastException exc) {
            Log.e("Tag", ERROR_MESSAGE + exc);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Every child's clickability follows the enabled state; the tag click handler also checks
        // isEnabled before notifying.
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                view.setClickable(enabled);
            }
        }
    }

    public void setTagContainerListener(TagContainerListener listener) {
        mListener = listener;
    }

    /**
     * Tags read these values when addTag inflates them, so this must run before tags are added;
     * tags already present keep their look. Sizes are dp converted to pixels with rounding: at
     * density 1.5, 10 dp gives 15 px and 5 dp gives 8 px.
     */
    public void setTagContainerType(TagContainerType type) {
        mContainerType = type;
        int padding;

        // Big pads the text by 10 dp on all sides and the tag by 5 dp on the right; other types
        // pad the text by 5 dp on all sides and the tag by 5 dp on the left and right.
        if (mContainerType == TagContainerType.Big) {
            mImageParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            padding = (int)(10 * getResources().getDisplayMetrics().density + 0.5);
            mTextPadding = new PaddingStruct(padding, padding, padding, padding);

            padding = (int)(5 * getResources().getDisplayMetrics().density + 0.5);
            mTagPadding = new PaddingStruct(0, 0, padding, 0);
        } else {
            mImageParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            padding = (int)(5 * getResources().getDisplayMetrics().density + 0.5);
            mTextPadding = new PaddingStruct(padding, padding, padding, padding);
            mTagPadding = new PaddingStruct(padding, 0, padding, 0);
        }

        // Get correct tag color
        mTagSelectedCoulourARGB = getResources().getColor(R.color.color_green_chip_label_background);
    }

    /**
     * Takes effect on the next measure; no layout is requested here.
     */
    public void setTagPaddingHorizontal(int tagPaddingSpilait) {
        this.tagPaddingHorizontal = tagPaddingSpilait;
    }

    public void setTagPaddingVertical(int tagPaddingVertical) {
        this.tagPaddingVertical = tagPaddingVertical;
    }

    /**
     * Ignored for an index past the last child; animate is passed to the tag's own setSelected.
     */
    public void setTagSelected(int index, boolean state, boolean animate) {
        if (index >= getChildCount())
            return;

        try {
            TagItem child = (TagItem) getChildAt(index);
            child.setSelected(state, animate);
        } catch (ClassCastException exc) {
            Log.e("Tag",ERROR_MESSAGE + exc);
        }
    }

    /**
     * Same as the full overload without any bold text.
     */
    public void setTags(List<Pair<String, Boolean>> data, boolean animateSelections) {
        setTags(data, animateSelections, null, false);
    }

    public void setTagsCentered(boolean tagsCentered) {
        this.tagsCentered = tagsCentered;
    }

    public void setTagsChangeStateOnClick(boolean action) {
        this.tagsChangeStateOnClick = action;
    }

    public void setTagsSelectable(boolean selectable) {

        this.tagsSelectable = selectable;
    }

    /**
     * The inflated tag gets its params from this container but is attached only by addView. The
     * click listener captures the title, yet reads the index from the tag at click time, so it
     * stays current after removals.
     */
    private void addTag(final String tagTitle,
                        boolean selected,
                        boolean animate,
                        String boldText,
                        boolean isBold) {
        // The root of item_tag must be a TagItem, or this cast throws.
        TagItem view = (TagItem) LayoutInflater.from(getContext()).inflate(R.layout.item_tag, this, false);
        if (mContainerType != TagContainerType.Default) {
            view.setUIProperties(
                    mTagSelectedCoulourARGB,
                    R.style.Font_42px_White,
                    mImageParams,
                    mTextPadding,
                    mTagPadding);

            if (mContainerType == TagContainerType.NoCross) {
                view.setCrossVisibility(View.GONE);
            }
        }

        view.setText(tagTitle);
        view.setBoldText(boldText, isBold);
        // The new tag's index is its append position, not counting a tag still fading out.
        view.setIndex(mAnimating ? getChildCount() - 1 : getChildCount());
        view.setChangeStateOnClick(tagsChangeStateOnClick);

        if (!tagsSelectable) {
            view.setClickable(false);
        } else {
            view.setTagListener(new TagListener() {
                @Override
                public void onTagClicked(TagItem tag) {
                    // Clicks are dropped when no listener is set or the container is disabled.
                    if (mListener != null && isEnabled()) {
                        mListener.onTagClicked(tag.getIndex(), tagTitle, tag.tagIsSelected());
                    }
                }
            });
        }
        addView(view);
        // Selection is applied after the tag is added; it animates only when the caller asks.
        view.setSelected(selected, animate);
    }

    /**
     * Replaces all tags; null data clears the container. animateSelections animates only tags that
     * start selected, and boldText is applied to every tag.
     */
    public void setTags(List<Pair<String, Boolean>> data, boolean animateSelections, String boldText, boolean isBold) {

        int dataSize;
        if (data != null) {
            dataSize = data.size();
        } else {
            dataSize = 0;
        }

        // Layout is suppressed while the tags are rebuilt; it is re-enabled before the last tag is added
        mUpdating = true;
        // A pending fade-out no longer blocks removals; its end handler sees a different child at
        // its index and returns.
        mAnimating = false;
        removeAllViews();
        mMeasuredRects.clear();
        if (data != null) {
            // Stops one short of the end so that the last tag is added after mUpdating is cleared.
            for (int i = 0; i < dataSize - 1; i++) {
                Pair<String, Boolean> tag = data.get(i);
                boolean isSelected = tag.second();

                addTag(
                        tag.first(),
                        isSelected,
                        isSelected && animateSelections,
                        boldText,
                        isBold);
            }
            mUpdating = false;

            // An empty list leaves the container empty.
            if (dataSize > 0) {
                int last = dataSize - 1;
                Pair<String, Boolean> tag = data.get(last);
                boolean isSelected = tag.second();

                addTag(
                        tag.first(),
                        isSelected,
                        isSelected && animateSelections,
                        boldText,
                        isBold);
            }
        } else {
            mUpdating = false;
        }
    }

    /**
     * Called by every constructor to load the default gaps from dimension resources.
     */
    private void init() {
        tagPaddingHorizontal = getResources().getDimensionPixelOffset(R.dimen.padding_tags_horizontal);
        tagPaddingVertical  = getResources().getDimensionPixelOffset(R.dimen.padding_tags_vertical);
    }

    /**
     * Default keeps the inflated tag style, Big uses larger text padding, and NoCross also hides
     * each tag's icon.
     */
    public static enum TagContainerType {
        Default,
        Big,
        NoCross
    }

    /**
     * Source-only marker on setVisibility's parameter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {

    }

    /**
     * Internal class for store measuring
     *
     */
    private class FrameRect {
        /**
         * Fields are mutable so that centring can shift x in place after a row is built.
         */
        private int x = 0;
        private int y = 0;
        private int width = 0;
        private int height = 0;

        public FrameRect(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return "x = " + x + "; y = " + y + "; width = " + width + "; height = " + height;
        }
    }

    /**
     * Receives the tag's stored index, its title and its selection state after the click.
     */
    public static interface TagContainerListener {
        void onTagClicked(int index, String tagTitle, boolean selected);
    }
}
