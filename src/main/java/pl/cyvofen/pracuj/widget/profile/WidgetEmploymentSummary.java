/*
 * Shows a profile's employment summary text and employment status in an expandable widget, and
 * opens the summary editor for the whole widget. setEmploymentSummaryData keeps the latest
 * non-null summary and inflates one content layout. It fills the summary text through
 * setTextWithLimit with a 150-character limit and shows the status name looked up in the
 * employment level dictionary. The close listener set in init re-applies that limit when the
 * widget is closed, and the edit listener passes the stored summary to the editor.
 */
package pl.cyvofen.pracuj.widget.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.fragments.profile.EmploymentSummaryFragment;
import pl.cyvofen.pracuj.network.models.EmploymentSummary;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;
import pl.cyvofen.pracuj.widget.textviews.TextViewWithShowMore;

@Deprecated
public class WidgetEmploymentSummary extends WidgetExpendableDynamicContent {
    /**
     * Character limit handed to setTextWithLimit both when the content is filled and when the
     * widget closes.
     */
    private final int EMPLOYMENT_SUMMARY_MAX_CHAR_LIMIT = 150;
    private EmploymentSummary employmentSummary;

    public WidgetEmploymentSummary(Context context) {
        super(context);
    }

    public WidgetEmploymentSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetEmploymentSummary(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetEmploymentSummary(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        addOnWidgetCloseRequest(new ExpandableWidgetCloseListener() {
            @Override
            public void closeRequest() {
                // Whenever a summary text is stored, the content layout holding this view has
                // already been added.
                TextViewWithShowMore tv_employment_summary = (TextViewWithShowMore) findViewById(R.id.tv_employment_summary);
                if (employmentSummary != null && !TextUtils.isEmpty(employmentSummary.summary)) {
                    tv_employment_summary.setTextWithLimit(employmentSummary.summary, EMPLOYMENT_SUMMARY_MAX_CHAR_LIMIT);
                }
            }
        });

        addOnEditWholeWidgetListener(new ExpandableWidgetEditWholeListener() {
            @Override
            public void onClickEditWidget() {
                // Passes the stored summary, which stays null until setEmploymentSummaryData
                // receives one.
                EmploymentSummaryFragment currentControl = EmploymentSummaryFragment.getInstance((MainActivity) getContext(), employmentSummary);
                loadController(currentControl);
            }
        });
    }

    public void setEmploymentSummaryData(EmploymentSummary employmentSummary) {
        // A null argument is ignored, keeping the previous summary and content.
        if (employmentSummary == null) {
            return;
        }
        this.employmentSummary = employmentSummary;
        // Set first, so the default message is in place even when the checks below return early.
        setDefaultMessage(getContext().getString(R.string.label_default_employment_summary));

        boolean isSummaryExisting = !TextUtils.isEmpty(employmentSummary.summary);
        boolean employmentStatusElementNotEmpty = employmentSummary.getStatusId() != null;

        // With neither summary text nor a status id, it returns before clearing or inflating, so
        // any content already shown is left in place.
        if(!isSummaryExisting && !employmentStatusElementNotEmpty) {
            return;
        }
        View layout = inflater.inflate(R.layout.dynamic_content_employment_summary, null);

        clearContent();
        addSingleContentClearingContainerBeforehand(layout);

        TextViewWithShowMore tv_employment_summary = (TextViewWithShowMore) layout.findViewById(R.id.tv_employment_summary);
        if (isSummaryExisting) {
            tv_employment_summary.setTextWithLimit(employmentSummary.summary, EMPLOYMENT_SUMMARY_MAX_CHAR_LIMIT);
        } else {
            tv_employment_summary.setVisibility(GONE);
        }


        TextView tv_employment_lvl = (TextView) layout.findViewById(R.id.tv_employment_lvl);
        if (employmentStatusElementNotEmpty) {
            SimpleDictionary dictionaryEmploymentStatus = (SimpleDictionary) DataManager.getInstance()
                    .get(EDataType.EmploymentLevelDictionary.toInt());
            // Checks getStatusId but looks up getRawStatusId; a missing dictionary entry leaves
            // the line visible with empty text.
            SimpleDictionary.Element employmentStatus = dictionaryEmploymentStatus.getById(employmentSummary.getRawStatusId());
            tv_employment_lvl.setVisibility(VISIBLE);
            tv_employment_lvl.setText(employmentStatus != null ? employmentStatus.mName : null);
        } else {
            tv_employment_lvl.setVisibility(GONE);
        }
    }
}
