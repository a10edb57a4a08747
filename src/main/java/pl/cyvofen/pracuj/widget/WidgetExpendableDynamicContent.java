/*
 * Implements a collapsible Android card with a label, an arrow and an edit-or-add icon above a
 * container of caller-supplied views. Content lists go through the private
 * setContentListClearingContainerBeforehand, which fills the container with up to three items, or
 * all of them once expanded to full range, with thin divider views between them. It then asks the
 * AnimationExpander to remeasure. The expander reports back through onContentIsRecalculated and
 * onContentExpandHasFinished. The flags isOpened, expandToFullRange and isFromUserClick are shared
 * by these paths and decide the arrow animation, whether the "more" button or the bottom space
 * shows, and whether the open listener is told. Every constructor runs init, which binds views and
 * creates the expander before any other call can use them.
 */
package pl.cyvofen.pracuj.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.interfaces.ExpandableDynamicWidgetListener;
import pl.cyvofen.pracuj.tools.AnimationExpander;
import pl.cyvofen.pracuj.tools.LayoutTool;

@Deprecated
public class WidgetExpendableDynamicContent extends LinearLayout implements ExpandableDynamicWidgetListener, AnimationExpander.AnimationExpanderListener {

    /**
     * Number of items shown while not expanded to full range. With five items, three are added
     * plus a trailing divider, and the "more" button becomes visible.
     */
    private final int MAX_COLAPSED_LIST_LIMIT = 3;
    /**
     * Notified with this widget once an expansion started by a tap on the arrow or label has
     * finished.
     */
    public interface ExpandableWidgetOpenListener {
        void handleOpenWidgetFromUserClickRequest(View widget);
    }

    /**
     * Called when the icon is tapped while the widget is editable.
     */
    public interface ExpandableWidgetEditWholeListener {
        void onClickEditWidget();
    }

    /**
     * Notified at the end of closeWidget.
     */
    public interface ExpandableWidgetCloseListener {
        void closeRequest();
    }

    public enum ItemState {
        EDIT,
        ADD,
        DELETE;
    }

    @BindView(R.id.ll_inner_layout) View innerLayout;
    @BindView(R.id.iv_ico_arrow) ImageView ivArrow;
    @BindView(R.id.tv_dynamicsection_label) TextView tvLabel;
    @BindView(R.id.iv_ico_edit_or_add) ImageView ivEditOrAdd;
    @BindView(R.id.ll_dynamic_content_container) protected ViewGroup dynamicContentContainer;
    @BindView(R.id.tv_button_more) TextView tvButtonMore;
    @BindView(R.id.bottomSpace) Space bottomSpace;

    /**
     * Set by the "more" button so the fill loop adds every item and the finished expansion
     * switches the container to WRAP_CONTENT. It is reset whenever the widget opens or closes.
     */
    private boolean expandToFullRange;
    protected AnimationExpander animationExpander;
    private boolean isEditable;
    protected BasicFragment basicFragment;
    protected LayoutInflater inflater;
    private ExpandableDynamicWidgetListener dynamicContentClickListener;
    private ExpandableWidgetOpenListener widgetOpenListener;
    private ExpandableWidgetEditWholeListener onEditWholeListener;
    private ExpandableWidgetCloseListener widgetCloseListener;

    private boolean isOpened;
    /**
     * True only between a tap-driven open and the end of its expansion, so the open listener fires
     * once per user open.
     */
    private boolean isFromUserClick;

    /**
     * Set after the first item is added, so each later item is preceded by a divider.
     */
    private boolean needSeparator;
    private View view;

    public WidgetExpendableDynamicContent(Context context) {
        super(context);
        init(context);
    }

    public WidgetExpendableDynamicContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WidgetExpendableDynamicContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public WidgetExpendableDynamicContent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Full list of content views, which may be longer than what is shown. It holds the caller's
     * list reference and stays null until content is first set.
     */
    List<View> allContentList;

    /**
     * Callers update isOpened before calling, so an open plays the first animator and a close
     * plays the second.
     */
    private void animateArrowDependingExpandState() {
        int res = isOpened ? R.animator.select_ico_rotate_back_from_quarter_right_to_the_left :
                R.animator.select_ico_rotate_quarter_right;
        Animator set = AnimatorInflater.loadAnimator(getContext(), res);
        set.setTarget(ivArrow);
        set.start();
    }

    /**
     * A full-range list is refilled with only the first three items before collapsing, so the next
     * open starts limited again. Passing false only remeasures, without expanding.
     */
    private void closeWidget() {
        isOpened = false;
        isFromUserClick = false;
        if (expandToFullRange) {
            expandToFullRange = false;
            setContentListClearingContainerBeforehand(allContentList, false);
        }
        animationExpander.startCollapseAnimation();
        animateArrowDependingExpandState();
        resolveVisibilityOfBottomSpaceAndButtonShowMore();
        if (widgetCloseListener != null) {
            widgetCloseListener.closeRequest();
        }
    }

    /**
     * Ignored if already open. The arrow and button updates run only when the container has
     * children. Visibility is deferred while a recalculation runs, because onContentIsRecalculated
     * resolves it afterwards.
     */
    private void doOpenWidgetByUserClick(boolean isFromUserClick) {
        if (isOpened)
            return;
        isOpened = true;
        expandToFullRange = false;
        this.isFromUserClick = isFromUserClick;
        if (isContentAvailable()) {
            animateArrowDependingExpandState();
            if (!animationExpander.getIsRecalculationInProgress()) {
                resolveVisibilityOfBottomSpaceAndButtonShowMore();
            }
        }
        animationExpander.startExpandAnimationIfContentIsReadyAndNotRecalculating();
    }

    private void expandContentListToFullHeight() {
        // Must be set before refilling, since the fill loop reads this field and not its expand
        // argument to decide how many items to add.
        expandToFullRange = true;
        setContentListClearingContainerBeforehand(allContentList, true);
    }

    /**
     * The icon routes to the edit-whole listener when editable and to the add-item listener
     * otherwise. The null guard creates the expander and registers this widget as its listener
     * only once.
     */
    private void initView() {
        ivEditOrAdd.setOnClickListener(view -> {
            if (isEditable) {
                if (onEditWholeListener != null) {
                    onEditWholeListener.onClickEditWidget();
                }
            } else {
                if (dynamicContentClickListener != null) {
                    dynamicContentClickListener.onAddExpandableItem();
                }
            }
        });
        if (animationExpander == null) {
            animationExpander = new AnimationExpander(dynamicContentContainer);
            animationExpander.setOnContentIsReadyListener(this);
        }
    }

    @Override
    public void onAddExpandableItem() {

    }

    @Override
    public void onEditExpandableItem(int pos) {

    }

    private boolean isContentAvailable() {
        return dynamicContentContainer.getChildCount() > 0;
    }

    private boolean isMoreContentThanLimit() {
        // False when no list has been set. True from four items up.
        return allContentList != null && allContentList.size() > MAX_COLAPSED_LIST_LIMIT;
    }

    /**
     * Open with five items, not full range: "more" is visible and the space is gone. Open with
     * five items at full range, or with three or fewer: the space is visible. Closed: both are
     * hidden.
     */
    private void resolveVisibilityOfBottomSpaceAndButtonShowMore() {
        if (isOpened) {
            if (isMoreContentThanLimit()) {
                if (expandToFullRange) { // Expanded to full range
                    tvButtonMore.setVisibility(GONE);
                    bottomSpace.setVisibility(VISIBLE);
                } else { // Expanded to max height wit limit
                    tvButtonMore.setVisibility(VISIBLE);
                    bottomSpace.setVisibility(GONE);
                }
            } else { // Less than 3 or 3 elements expanded
                bottomSpace.setVisibility(VISIBLE);
                tvButtonMore.setVisibility(GONE);
            }
        } else {
            bottomSpace.setVisibility(GONE);
            tvButtonMore.setVisibility(GONE);
        }
    }

    private void setWidgetDefaultState() {
        isOpened = false;
        isFromUserClick = false;
        // Zero height keeps the container collapsed until the expander animates it. This relies on
        // layout params already set by inflation.
        dynamicContentContainer.getLayoutParams().height = 0;
        resolveVisibilityOfBottomSpaceAndButtonShowMore();
    }

    public void addOnDynamicContentClickListener(ExpandableDynamicWidgetListener listener) {
        this.dynamicContentClickListener = listener;
    }

    public void addOnEditWholeWidgetListener(ExpandableWidgetEditWholeListener onEditWholeListener) {
        this.onEditWholeListener = onEditWholeListener;
    }

    public void addOnWidgetCloseRequest(ExpandableWidgetCloseListener widgetCloseListener) {
        this.widgetCloseListener = widgetCloseListener;
    }

    /**
     * Null is ignored. Any earlier list contents are replaced by this single view.
     */
    public void addSingleContentClearingContainerBeforehand(View content) {
        if (content != null) {
            if (allContentList == null)
                allContentList = new ArrayList<>();
            allContentList.clear();
            allContentList.add(content);
            setContentListClearingContainerBeforehand(allContentList);
        }
    }

    public void clearContent() {
        dynamicContentContainer.removeAllViews();
    }

    public boolean getIsOpened() {
        return this.isOpened;
    }

    /**
     * Builds a new full-width gray divider, 1dp high, with a 10dp top and 2dp right margin. A
     * fresh instance is needed each time because a view can have only one parent.
     */
    protected View getSpeceView() {
        View v = new View(getContext());
        LayoutParams layoutParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutTool.convertDpToPixels(getResources(),1));
        layoutParams.setMargins(0, LayoutTool.convertDpToPixels(getResources(), 10) , LayoutTool.convertDpToPixels(getResources(), 2), 0);
        v.setBackgroundResource(R.color.color_gl_gray_background);
        v.setLayoutParams(layoutParams);
        return v;
    }

    /**
     * Order matters: the layout is inflated into this, bound, then initView and the default state
     * use the bound views.
     */
    protected void init(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = LinearLayout.inflate(getContext(), R.layout.widget_expandable_dynamic_content, this);
        ButterKnife.bind(this, view);
        initView();
        setWidgetDefaultState();
    }

    /**
     * Does nothing until a fragment is set.
     */
    public void loadController(Controller controller) {
        if(basicFragment != null) {
            basicFragment.loadController(controller);

        }
    }

    @OnClick(R.id.tv_button_more)
    protected void onClickButtonMore() {
        expandContentListToFullHeight();
    }

    /**
     * Toggles between closed and open. Opening from here is flagged as a user click.
     */
    @OnClick({R.id.iv_ico_arrow, R.id.tv_dynamicsection_label})
    protected void onClickExpandArea() {
        if (isOpened) {
            closeWidget();
        } else {
            doOpenWidgetByUserClick(true);
        }
    }

    @Override
    public void onContentExpandHasFinished() {
        // Notifies at most once per user open, because the flag is cleared right after.
        if (isFromUserClick && widgetOpenListener != null) {
            widgetOpenListener.handleOpenWidgetFromUserClickRequest(this);
        }
        isFromUserClick = false;
        // After a full-range expansion the container switches to WRAP_CONTENT, so it sizes to its
        // children instead of a fixed height.
        if (expandToFullRange) {
            ViewGroup.LayoutParams layoutParams = dynamicContentContainer.getLayoutParams();
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            dynamicContentContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onContentIsRecalculated() {
        resolveVisibilityOfBottomSpaceAndButtonShowMore();
    }

    public void openWidget() {
        doOpenWidgetByUserClick(false);
    }

    protected void recalculateAnimationSize() {
        animationExpander.recalculateMaxHeight(isOpened);
    }

    public void recalculateHeighAndExpand() {
        animationExpander.recalculateMaxHeightAndExpand(isOpened);
    }

    public void setAlertViewIsEnabled(boolean isEnable) {
        int textColor = ResourcesCompat.getColor(getResources(), isEnable ? R.color.color_gl_red : R.color.color_gl_gray_7e7e7e, null);
        tvLabel.setTextColor(textColor);
        innerLayout.setBackgroundResource(isEnable ? R.drawable.shape_rectangle_error_frame : R.drawable.drawable_shadow_frame);
    }

    /**
     * Keeps the current expandToFullRange and only remeasures, without starting an expansion.
     */
    public void setContentListClearingContainerBeforehand(List<View> listView) {
        setContentListClearingContainerBeforehand(listView, false);
    }

    public void setDefaultMessage(String msg) {
        // Inflated with no parent so the fill loop, which skips views that already have one, will
        // add it.
        View v = inflater.inflate(R.layout.dynamic_content_default_message, null);
        TextView tv = v.findViewById(R.id.tv_default_message);
        tv.setText(msg);
        addSingleContentClearingContainerBeforehand(v);
    }

    public void setFragment(BasicFragment basicFragment) {
        this.basicFragment = basicFragment;
    }

    /**
     * Null or empty values hide the field.
     */
    protected void setValueToFieldOrHideItIfEmpty(TextView tv, String value) {
        if (!TextUtils.isEmpty(value)) {
            tv.setVisibility(VISIBLE);
            tv.setText(value);
        } else {
            tv.setVisibility(GONE);
        }
    }

    public void setupInitialDataForContainer(BasicFragment basicFragment, ExpandableWidgetOpenListener onExpandWidget,
                                             String label, boolean isEditable) {
        this.basicFragment = basicFragment;
        tvLabel.setText(label);
        // isEditable also decides which listener the icon click reaches in initView.
        ivEditOrAdd.setImageResource(isEditable ? R.drawable.ico_blue_edit : R.drawable.ico_blue_plus);
        this.isEditable = isEditable;
        this.widgetOpenListener = onExpandWidget;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Items carry their index in allContentList as a tag. Views without a tag are ignored.
            if (dynamicContentClickListener != null && view.getTag() != null) {
                dynamicContentClickListener.onEditExpandableItem((Integer) view.getTag());
            }
        }
    };

    /**
     * An empty list changes nothing, leaving the container and previous list as they were.
     * clearContent detaches this container's old children first. Any view still attached elsewhere
     * is skipped: it gets no tag, no listener and no divider. For five items in limited mode the
     * container ends as item0, divider, item1, divider, item2, divider. expand chooses whether the
     * expander also expands after remeasuring.
     */
    private void setContentListClearingContainerBeforehand(List<View> listView, boolean expand) {
        if (!listView.isEmpty()) {
            clearContent();
            allContentList = listView;
            needSeparator = false;
            int size = expandToFullRange ? listView.size() : Math.min(MAX_COLAPSED_LIST_LIMIT, listView.size());
            for (int i = 0; i < size; i++) {
                View cl = allContentList.get(i);
                if (cl.getParent() == null) {
                    if (needSeparator)
                        dynamicContentContainer.addView(getSpeceView());
                    cl.setTag(i);
                    cl.setOnClickListener(onClickListener);
                    dynamicContentContainer.addView(cl);
                    needSeparator = true;
                }
            }
            if (isMoreContentThanLimit() && !expandToFullRange) {
                dynamicContentContainer.addView(getSpeceView());
            }
            if (expand) {
                animationExpander.recalculateMaxHeightAndExpand(isOpened);
            } else {
                animationExpander.recalculateMaxHeight(isOpened);
            }
        }
    }
}
