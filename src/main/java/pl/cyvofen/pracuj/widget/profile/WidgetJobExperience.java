/*
 * Lists the user's job history as expandable rows, newest start date first, and opens the widget
 * once rows exist. setJobExperiences keeps the given list, sorts it in place and builds one row
 * per non-null entry. The widget registers itself as the row click listener. Add opens an empty
 * JobDetailsFragment, and edit opens it with the entry at the clicked index of the stored list.
 */
package pl.cyvofen.pracuj.widget.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.fragments.profile.JobDetailsFragment;
import pl.cyvofen.pracuj.network.models.JobExperience;
import pl.cyvofen.pracuj.tools.DateTool;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;

@Deprecated
public class WidgetJobExperience extends WidgetExpendableDynamicContent {

    private List<JobExperience> jobExperiences;

    /**
     * Declared separators; only SPACE is used below, between company and location.
     */
    private final String DATE_SEPARATOR = " - ";
    private final String SPACE = " ";

    public WidgetJobExperience(Context context) {
        super(context);
    }

    public WidgetJobExperience(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetJobExperience(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetJobExperience(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The employer line joins company and the formatted location with one space, so company "X"
     * with location "Y" gives "X" + " " + label_location_job_item(Y). With no company, it gives
     * the location text alone. The line is hidden when both are empty.
     */
    private View getViewItemFromJobExperienceAndFillItWithData(JobExperience jobExperience) {

        View view = inflater.inflate(R.layout.dynamic_content_jobexperience, null);

        TextView position = view.findViewById(R.id.et_firstname);
        TextView employer = view.findViewById(R.id.tv_employer);
        TextView date = view.findViewById(R.id.tv_work_duration);

        position.setText(jobExperience.position);

        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(jobExperience.company)) {
            sb.append(jobExperience.company);
        }
        if (!TextUtils.isEmpty(jobExperience.location)) {

            if (!TextUtils.isEmpty(jobExperience.company))
                sb.append(SPACE);

            sb.append(getContext().getString(R.string.label_location_job_item, jobExperience.location));
        }
        employer.setText(sb);

        if (TextUtils.isEmpty(jobExperience.company) && TextUtils.isEmpty(jobExperience.location)) {
            employer.setVisibility(View.GONE);
        }

        date.setText(DateTool.getReadableFromToPartDate(getContext(), jobExperience.dates));

        return view;
    }

    /**
     * Orders by dates.getFrom() descending: for starts 2020 (o1) and 2018 (o2),
     * 2018.compareTo(2020) is negative, so the 2020 job comes first. A null entry compares equal
     * to anything.
     */
    private final Comparator<JobExperience> comparator = new Comparator<JobExperience>() {
        @Override
        public int compare(JobExperience o1, JobExperience o2) {

            int ret = 0;
            if (o1 == null || o2 == null)
                return ret;

            ret = o2.dates.getFrom().compareTo(o1.dates.getFrom());

            return ret;
        }
    };

    private void setDataToEmploymentHistoryWidgetAndOpenIt(List<JobExperience> jobExperiences) {

        // Null or empty lists show the default job-history message and leave the widget closed.
        if (jobExperiences == null || jobExperiences.isEmpty()) {

            setDefaultMessage(getContext().getString(R.string.label_default_job_history));
            return;
        }

        // Sort
        Collections.sort(jobExperiences, comparator);

        clearContent();

        List<View> views = new ArrayList<>();

        for (JobExperience jobExperience : jobExperiences) {

            // Null entries get no row.
            if (jobExperience == null)
                continue;

            views.add(getViewItemFromJobExperienceAndFillItWithData(jobExperience));
        }

        setContentListClearingContainerBeforehand(views);

        openWidget();
    }

    @Override
    protected void init (Context context) {

        // Super initialization.
        super.init(context);

        // The widget itself receives the add and edit callbacks overridden below.
        addOnDynamicContentClickListener(this);
    }

    @Override
    public void onAddExpandableItem() {

        // Adding is ignored until a list has been set.
        if (jobExperiences == null)
            return;

        JobDetailsFragment jobDetailsFragment = JobDetailsFragment.getInstance((MainActivity)getContext());
        loadController(jobDetailsFragment);
    }

    @Override
    public void onEditExpandableItem(int idx) {

        // Indices at or past the list size are ignored; otherwise the index selects from the
        // sorted stored list.
        if (jobExperiences != null && jobExperiences.size() > idx) {

            JobExperience jobToEdit = jobExperiences.get(idx);

            JobDetailsFragment jobDetailsFragment = JobDetailsFragment.getInstance((MainActivity)getContext(), jobToEdit);
            loadController(jobDetailsFragment);
        }
    }

    /**
     * A null list is ignored, leaving the previous list and rows in place.
     */
    public void setJobExperiences(List<JobExperience> jobExperiences) {

        if (jobExperiences == null)
            return;

        this.jobExperiences = jobExperiences;

        setDataToEmploymentHistoryWidgetAndOpenIt(jobExperiences);
    }
}
