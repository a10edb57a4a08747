/*
 * Shows the remote recruitment section of an offer as a horizontal row, whose description is built
 * by StringTool.makeSectionOfTextBold from the remote recruitment string and its prefix.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.StringTool;

public class OfferDetailsRecruitmentRemote extends LinearLayout {
    private ObjectNative mModule;

    protected TextView mDescription;

    /**
     * The module is stored before init runs; init itself does not read it.
     */
    public OfferDetailsRecruitmentRemote(Context context, ObjectNative module) {
        super(context);
        mModule = module;
        init();
    }

    /**
     * Inflation must come before the ButterKnife.bind call, because binding looks up tv_description
     * inside this view and only then is mDescription set.
     */
    void init() {
        inflate(getContext(), R.layout.offer_details_recruitment_remote_layout, this);
        ButterKnife.bind(this, this);

        // Assigns the section a fixed resource id so it can be found by id in its parent.
        setId(R.id.section_recruitment_remote);
        setOrientation(LinearLayout.HORIZONTAL);

        mDescription.setText(StringTool.makeSectionOfTextBold(getResources().getString(R.string.offer_details_recruitment_remote), getResources().getString(R.string.offer_details_recruitment_remote_prefix)));
    }
}
