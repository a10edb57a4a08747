/*
 * Vertical compound section that inflates a header, a separator, a file list and a bottom spacer,
 * and shows user documents through a UserDocumentsAdapter it creates itself. Setup reads optional
 * XML attributes for header style, text and visibility, then applies them through the same public
 * setters that callers use later. Controllers, section type and view type go straight through to
 * the adapter. After data changes, callers use the notify methods here rather than the adapter's
 * own, because these also hide the whole section when the adapter is empty.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.adapters.UserDocumentsAdapter;
import pl.cyvofen.pracuj.tools.LayoutTool;

public class FilesSection extends LinearLayoutCompat {

    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_MESSAGE = 1;

    Space mBottomSpace;
    TextView mHeader;
    View mSeparator;
    RecyclerView mRvFiles;
    UserDocumentsAdapter mAdapter;


    public FilesSection(Context context) {
        super(context);
        init(context, null);
    }

    public FilesSection(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FilesSection(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {

        // Every findViewById below depends on this inflation having already added the children to
        // this layout.
        ViewGroup.inflate(context, R.layout.included_files_section, this);
        setOrientation(VERTICAL);

        mBottomSpace = findViewById(R.id.space_bottom);
        mRvFiles = findViewById(R.id.rv_files);
        mHeader = findViewById(R.id.tv_section_header);
        mSeparator = findViewById(R.id.v_separator);

        mAdapter = new UserDocumentsAdapter();

        // Turns off nested scrolling on the list, so it does not take part in nested scrolling
        // with an enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(mRvFiles, false);
        mRvFiles.setLayoutManager(new LinearLayoutManager(context));
        mRvFiles.setAdapter(mAdapter);

        // These defaults apply when the view is created from code or an attribute is absent:
        // default style, header and separator shown, and no header text.
        int style = STYLE_DEFAULT;
        boolean headerVisibility = true;
        boolean separatorVisibility = true;
        String headerText = null;

        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.FilesSection, 0, 0);
            try {
                // Attribute indices within R.styleable.FilesSection
                style               = attributes.getInt(0, STYLE_DEFAULT);
                headerVisibility    = attributes.getBoolean(2, true);
                separatorVisibility = attributes.getBoolean(3, true);
                headerText          = attributes.getString(1);
            } finally {
                // Recycled in finally, so the TypedArray is returned even if reading an attribute
                // throws.
                attributes.recycle();
            }
        }

        // The style is applied before the text and visibility.
        setHeaderStyle(style);
        setHeaderText(headerText);
        setHeaderVisibility(headerVisibility);
        setSeparatorVisibility(separatorVisibility);
    }


    public void addBottomSpace(boolean visible) {
        mBottomSpace.setVisibility(visible ? VISIBLE : GONE);
    }

    public Integer getSectionType() {
        return mAdapter.getSectionType();
    }

    /**
     * Notify bound data set with check if new data set is empty.
     */
    public void notifyDataSetChanged() {
        // Posted to the view's message queue, so the adapter refresh and the emptiness check run
        // later on the UI thread rather than inside the caller's call.
        post(() -> {
            mAdapter.notifyDataSetChanged();
            afterDataChanged();

        });
    }

    /**
     * Notify data set item removal with check if new data set is empty.
     *
     * @param position position of removed item
     */
    public void notifyItemRemoved(int position) {
        post(() -> {
            mAdapter.notifyItemRemoved(position);
            afterDataChanged();
        });
    }

    /**
     * Should be called after data set has changed.
     */
    private void afterDataChanged() {
        // Hides the whole section, header included, while the adapter has no items, and shows it
        // again once items exist.
        setVisibility(mAdapter.isEmpty() ? GONE : VISIBLE);
    }

    public void setBehaviourController(UserDocumentsAdapter.BehaviourController controller) {
        mAdapter.setBehaviourController(controller);
    }

    public void setDataController(UserDocumentsAdapter.DataController controller) {
        mAdapter.setDataController(controller);
    }

    public void setHeaderIcon(@Nullable @DrawableRes Integer drawableRes) {
        // Sets only the left icon and clears the top, right and bottom compound drawables; null
        // removes the icon.
        mHeader.setCompoundDrawablesWithIntrinsicBounds(
                drawableRes == null ? null : ContextCompat.getDrawable(getContext(), drawableRes),
                null, null, null);

    }

    /**
     * Sets style of section header
     *
     * @param style one of {@link FilesSection} STYLE_* statics.
     */
    public void setHeaderStyle(int style) {

        // For example, if the conversion gives 20 px for 10 dp, the default style pads the header
        // top and bottom by 20 px. The message style pads its sides by 40 px and sets margins of
        // 20 px at the sides and 40 px above and below.
        int padding = LayoutTool.convertDpToPixels(getResources(), 10);
        int paddingDouble = padding * 2;

        // Only STYLE_DEFAULT and STYLE_MESSAGE are handled; any other value leaves the header as
        // inflated.
        switch (style) {

            case STYLE_DEFAULT:
                TextViewCompat.setTextAppearance(mHeader, R.style.Font_18_FileSectionDefaultHeader);
                mHeader.setPadding(0, padding, 0, padding);
                mHeader.setGravity(Gravity.CENTER_VERTICAL);
                break;

            case STYLE_MESSAGE:
                TextViewCompat.setTextAppearance(mHeader, R.style.Font_50px_White_FileSectionMessageHeader);
                mHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_gl_d41f62));
                mHeader.setPadding(paddingDouble, padding, paddingDouble, padding);
                mHeader.setGravity(Gravity.CENTER);
                ((LinearLayoutCompat.LayoutParams) mHeader.getLayoutParams()).setMargins(padding, paddingDouble, padding, paddingDouble);
                mHeader.requestLayout();
                break;
        }
    }

    public void setHeaderText(@StringRes int textId) {
        mHeader.setText(textId);
    }

    /**
     * init calls this overload; when no text attribute is set it passes null, which leaves the
     * header empty.
     */
    public void setHeaderText(String text) {
        mHeader.setText(text);
    }

    public void setHeaderVisibility(boolean visible) {
        mHeader.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSectionType(int type) {
        mAdapter.setSectionType(type);
    }

    public void setSeparatorVisibility(boolean visible) {
        mSeparator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setViewType(int type) {
        mAdapter.setViewType(type);
    }

}
