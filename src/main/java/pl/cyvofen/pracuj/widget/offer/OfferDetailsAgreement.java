/*
 * Builds the agreement clause section of offer details: a white vertical layout with a header and
 * a body text, both fetched from native code through the module's pointer.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;

public class OfferDetailsAgreement extends LinearLayout {
    @BindView(R.id.tv_header)
    protected TextView mHeader;

    @BindView(R.id.tv_body)
    protected TextView mBody;

    private ObjectNative mModule;

    public OfferDetailsAgreement(Context context, ObjectNative module) {
        super(context);
        mModule = module;
        init();
    }

    void init() {
        // Inflation must come before binding, since ButterKnife looks the TextViews up among the
        // inflated children.
        inflate(getContext(), R.layout.offer_details_agreement_layout, this);
        ButterKnife.bind(this, this);
        setId(R.id.section_clause);
        setOrientation(LinearLayout.VERTICAL);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_gl_white));

        String description = nativeDescriptionHeader(mModule.pointer());
        // A null or empty string hides the view as GONE, so it takes no space; otherwise the view
        // is shown with the text.
        mHeader.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        mHeader.setText(description);

        description = nativeDescriptionBody(mModule.pointer());
        mBody.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        mBody.setText(description);
    }

    /* Native */

    private native String nativeDescriptionHeader(long ptr);

    private native String nativeDescriptionBody(long ptr);
}
