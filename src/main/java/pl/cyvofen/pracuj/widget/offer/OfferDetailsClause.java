/*
 * Shows an offer's reference number and its clause text, both read through native calls on the
 * module's pointer. init inflates the layout and binds the views with ButterKnife, then fills
 * them. The reference number is hidden when it is empty, and the clause gets a short form and an
 * expanded form, both parsed from HTML.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ExpandableTextView;

public class OfferDetailsClause extends LinearLayout {

    /**
     * Native object whose pointer() is passed to each native getter below.
     */
    private ObjectNative mModule;

    @BindView(R.id.tv_reference_number)
    protected TextView mReferenceNumber;
    @BindView(R.id.etv_clause)
    protected ExpandableTextView mClause;

    private native String nativeNumberReference(long instance);
    private native String nativeDescriptionShort(long instance);
    private native String nativeDescriptionLong(long instance);

    public OfferDetailsClause(Context context, ObjectNative module) {
        super(context);
        mModule = module;
        init();
    }

    void init() {
        inflate(getContext(), R.layout.offer_details_clause_layout, this);

        // Binding has to come after inflate, because the bound views come from that layout.
        ButterKnife.bind(this, this);

        setId(R.id.section_clause);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_gl_white));

        String referenceNumber = nativeNumberReference(mModule.pointer());
        // A null or empty reference number hides the field.
        mReferenceNumber.setVisibility(TextUtils.isEmpty(referenceNumber) ? View.GONE : View.VISIBLE);
        mReferenceNumber.setText(referenceNumber);

        mClause.setSpannableText(new SpannableString(Html.fromHtml(nativeDescriptionShort(mModule.pointer()))));
        mClause.setSpannableExtendedText(new SpannableString(Html.fromHtml(nativeDescriptionLong(mModule.pointer()))));
    }
}
