/*
 * Shows a profile's courses as rows in an expandable widget and opens the course details screen to
 * add or edit one. setCourses sorts the given list in place by start string, builds one row per
 * non-null course and replaces the container's content. When the list is null or empty, it shows a
 * default message instead. Row clicks come back through the listener registered in init, and
 * onEditExpandableItem maps a row position back to its course.
 */
package pl.cyvofen.pracuj.widget.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.fragments.profile.CourseDetailsFragment;
import pl.cyvofen.pracuj.network.models.Course;
import pl.cyvofen.pracuj.tools.DateTool;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;

@Deprecated
public class WidgetCourses extends WidgetExpendableDynamicContent {

    public WidgetCourses(Context context) {
        super(context);
    }

    public WidgetCourses(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetCourses(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetCourses(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Holds the caller's list as passed to setCourses and sorted there; it becomes null if
     * setCourses receives null.
     */
    private List<Course> courses = new ArrayList<>();


    private View getViewItemFromCourseAndFillItWithData(Course course) {
        // Inflated without a parent, so the row stays detached until the container adds it.
        View single_course = inflater.inflate(R.layout.dynamic_content_course, null);
        TextView tv_name = (TextView) single_course.findViewById(R.id.tv_course_name);
        TextView tv_organizer = (TextView) single_course.findViewById(R.id.tv_organizer);
        TextView tv_date = (TextView) single_course.findViewById(R.id.tv_course_date);

        tv_name.setText(course.name);
        if (TextUtils.isEmpty(course.organizer)) {
            tv_organizer.setVisibility(GONE);
        } else {
            tv_organizer.setVisibility(VISIBLE);
            tv_organizer.setText(course.organizer);
        }

        // course.dates must be non-null. An empty start string hides the date; otherwise the
        // numeric start value is read as epoch milliseconds and formatted.
        if (TextUtils.isEmpty(course.dates.getFrom())) {
            tv_date.setVisibility(GONE);
        } else {
            tv_date.setVisibility(VISIBLE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(course.dates.getFromLong());
            tv_date.setText(DateTool.getReadableFullDate(getContext(), calendar, false));
        }
        return single_course;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Registers this widget for its own add and edit callbacks.
        addOnDynamicContentClickListener(this);
    }

    @Override
    public void onAddExpandableItem() {
        CourseDetailsFragment courseDetailsFragment = CourseDetailsFragment.getInstance((MainActivity) getContext());
        loadController(courseDetailsFragment);
    }

    @Override
    public void onEditExpandableItem(int position) {
        // position indexes the rows, which were built in the sorted list's order and skip null
        // courses.
        if (courses != null && !courses.isEmpty()) {
            Course selected = null;
            for (Course course : courses) {
                // Nulls are skipped before the decrement runs, so only non-null courses are
                // counted. For example, with [A, null, B] and position 1, A takes position to 0,
                // null is passed over, and B matches. A position past the last non-null course
                // leaves selected null, and that null is passed on.
                if (course != null && position-- == 0) {
                    selected = course;
                    break;
                }
            }
            CourseDetailsFragment courseDetailsFragment = CourseDetailsFragment.getInstance((MainActivity) getContext(), selected);
            loadController(courseDetailsFragment);
        }
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;

        if (courses != null && !courses.isEmpty()) {
            // Newest courses first
            Collections.sort(courses, new Comparator<Course>() {
                // Orders by descending start string: with arg0 "B" and arg1 "A",
                // "A".compareTo("B") is negative, so arg0 goes first. A null course or an empty
                // start string counts as equal to anything.
                public int compare(Course arg0, Course arg1) {
                    if (arg0 == null || arg1 == null || TextUtils.isEmpty(arg1.dates.getFrom()) || TextUtils.isEmpty(arg0.dates.getFrom())) {
                        return 0;
                    }
                    return arg1.dates.getFrom().compareTo(arg0.dates.getFrom());
                }
            });
            List<View> viewElementsToAdd = new ArrayList<>();
            for (Course course : courses) {
                if (course != null) {
                    viewElementsToAdd.add(getViewItemFromCourseAndFillItWithData(course));
                }
            }
            // Rows follow the sorted order, which is the same order onEditExpandableItem walks.
            setContentListClearingContainerBeforehand(viewElementsToAdd);
        } else {
            setDefaultMessage(getContext().getString(R.string.label_default_courses));
        }
    }
}
