/*
 * Shows the user's job expectations (net salary, remote-work readiness, preferred workplaces, and
 * whether the profile is visible to employers) inside an expandable widget. init calls createView
 * once to inflate the content and cache its child views, then installs that content in the
 * container. setExpectations and setVisibilityResponse later change those same views in place
 * instead of rebuilding them. The edit action, the "fill in" prompts and the visibility prompt
 * each open ExpectationsDetailsFragment. They pass the expectations and visibility response held
 * at click time, plus an optional field to focus on.
 */
package pl.cyvofen.pracuj.widget.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.fragments.profile.ExpectationsDetailsFragment;
import pl.cyvofen.pracuj.network.models.Expectations;
import pl.cyvofen.pracuj.network.models.Location;
import pl.cyvofen.pracuj.network.responses.VisibilityResponse;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;

@Deprecated
public class WidgetExpectations extends WidgetExpendableDynamicContent {

    /**
     * Assigned in createView; protected so subclasses can reach the labels.
     */
    protected TextView tvLabelWorkplace;
    protected TextView tvLabelSalary;
    protected TextView tvLabelRemoteWork;
    protected TextView tvLabelProfileVisibility;

    private TextView tvSalary;
    private TextView tvWorkPlace;
    private TextView tvProfileVisibility;
    private LinearLayout llWorkplacesList;
    private LinearLayout llWorkplacesContainer;

    /**
     * Plain Views, only toggled between VISIBLE and GONE.
     */
    private View ivGreenCheckProfileVisibility;
    private View ivRemoteWorkGreenCheck;

    /**
     * Root of the content inflated by createView; setExpectations calls requestLayout on it, so it
     * must exist before that call.
     */
    View view;
    /**
     * Read by every click listener when the click happens, so an editor opened before
     * setExpectations, or after it is given null, receives null.
     */
    private Expectations expectations = null;

    /**
     * A null response is treated the same as an inactive one.
     */
    private VisibilityResponse visibilityResponse = null;

    public WidgetExpectations(Context context) {
        super(context);
    }

    public WidgetExpectations(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetExpectations(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetExpectations(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Needs createView to have run, because every cached view here is dereferenced without a null
     * check.
     */
    private void getViewItemFromExpectationsAndFillItWithData(Expectations expectations) {

        // Only a positive salary counts as filled; 0 or a negative value shows the blue "fill in"
        // prompt, which opens the editor focused on salary.
        if (expectations.salary > 0) {

            tvSalary.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_gl_black, null));
            tvSalary.setText(String.valueOf(expectations.getNettoSalary()));

            // Drops the prompt listener so a filled-in value is no longer clickable.
            tvSalary.setOnClickListener(null);
        }
        else {

            tvSalary.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_gl_blue, null));
            tvSalary.setText(getResources().getString(R.string.label_fill_in));

            tvSalary.setOnClickListener(salaryClickListener);
        }

        // Remote work
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)tvLabelProfileVisibility.getLayoutParams();
        // The visibility label is anchored below the remote-work label while that label is shown,
        // otherwise below the workplaces container, so the GONE label leaves no gap. addRule with
        // the same verb replaces the earlier anchor, so repeated calls can switch between the two.
        if (expectations.isReadyToRemoteWork) {

            ivRemoteWorkGreenCheck.setVisibility(View.VISIBLE);
            tvLabelRemoteWork.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_label_remote_work);
            tvLabelProfileVisibility.setLayoutParams(layoutParams);
        }
        else {

            ivRemoteWorkGreenCheck.setVisibility(View.GONE);
            tvLabelRemoteWork.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_workplaces_container);
            tvLabelProfileVisibility.setLayoutParams(layoutParams);
        }

        // Workplaces.
        List<Location> locations = expectations.locations;
        // Cleared first so that calling setExpectations again does not append the locations a
        // second time.
        llWorkplacesList.removeAllViews();

        // Null and empty lists both fall back to the clickable "fill in" prompt.
        if (locations == null || locations.isEmpty()) {
            tvWorkPlace.setVisibility(View.VISIBLE);
            llWorkplacesList.setVisibility(View.GONE);

            tvWorkPlace.setText(getResources().getString(R.string.label_fill_in));
            tvWorkPlace.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_gl_blue, null));
        }
        else {
            tvWorkPlace.setVisibility(View.GONE);
            llWorkplacesList.setVisibility(View.VISIBLE);

            TextView tv;
            for (Location location : locations) {

                // Inflates one TextView row per location, in list order, with no parent.
                tv = (TextView)inflater.inflate(R.layout.item_workplace_in_expectations, null);
                tv.setText(location.getReadableLocation());
                llWorkplacesList.addView(tv);
            }

            llWorkplacesContainer.invalidate();
        }

        // Profile visibility.
        updateVisibilityForEmployers();
    }

    /**
     * Shows either the green check (active) or the clickable visibility prompt. It returns early
     * until createView has found both views, so setVisibilityResponse can safely arrive first.
     */
    private void updateVisibilityForEmployers() {

        if (tvProfileVisibility == null || ivGreenCheckProfileVisibility == null) {
            return;
        }

        if (visibilityResponse != null && visibilityResponse.isActive) {

            tvProfileVisibility.setVisibility(View.GONE);
            ivGreenCheckProfileVisibility.setVisibility(View.VISIBLE);
        }
        else {

            tvProfileVisibility.setVisibility(View.VISIBLE);
            ivGreenCheckProfileVisibility.setVisibility(View.GONE);
        }
    }

    /**
     * Each call inflates a fresh layout and overwrites every cached view field, so only the most
     * recently created content is updated by later calls.
     */
    public View createView() {

        view = inflater.inflate(R.layout.dynamic_content_expectations, null);

        tvSalary = view.findViewById(R.id.tv_salary);
        llWorkplacesList = view.findViewById(R.id.ll_workplaces_list);
        llWorkplacesContainer = view.findViewById(R.id.ll_workplaces_container);
        tvWorkPlace = view.findViewById(R.id.tv_user_workplace);
        tvWorkPlace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cast needs the widget to sit in a MainActivity; any other host context
                // throws ClassCastException.
                ExpectationsDetailsFragment fragment = ExpectationsDetailsFragment.getInstance((MainActivity)getContext(), ExpectationsDetailsFragment.FieldToFocusOn.LOCATION, expectations, visibilityResponse);
                loadController(fragment);
            }
        });

        tvLabelProfileVisibility = view.findViewById(R.id.tv_label_profile_visibility);
        tvProfileVisibility = view.findViewById(R.id.tv_profile_visibility);
        tvProfileVisibility.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null focus field opens the editor without focusing any particular field.
                ExpectationsDetailsFragment fragment = ExpectationsDetailsFragment.getInstance((MainActivity)getContext(), null, expectations, visibilityResponse);
                loadController(fragment);
            }
        });
        ivGreenCheckProfileVisibility = view.findViewById(R.id.iv_green_check_profile_visibility);

        ivRemoteWorkGreenCheck = view.findViewById(R.id.iv_remote_work_green_check);
        tvLabelRemoteWork = view.findViewById(R.id.tv_label_remote_work);
        tvLabelSalary = view.findViewById(R.id.tv_label_salary);
        tvLabelWorkplace = view.findViewById(R.id.tv_label_workplace);

        view.invalidate();

        return view;
    }

    /**
     * Attached to the salary text only while no positive salary is set.
     */
    private OnClickListener salaryClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            ExpectationsDetailsFragment fragment = ExpectationsDetailsFragment.getInstance((MainActivity)getContext(), ExpectationsDetailsFragment.FieldToFocusOn.SALARY, expectations, visibilityResponse);
            loadController(fragment);
        }
    };

    @Override
    protected void init (Context context) {

        // Super initialization.
        super.init(context);
        // Alias for the widget used inside the anonymous listener.
        WidgetExpectations self = this;

        // onClick listener
        ExpandableWidgetEditWholeListener listener = new ExpandableWidgetEditWholeListener() {
            @Override
            public void onClickEditWidget() {
                ExpectationsDetailsFragment fragment = ExpectationsDetailsFragment.getInstance((MainActivity)getContext(), null, self.expectations, visibilityResponse);
                self.loadController(fragment);
            }
        };

        addOnEditWholeWidgetListener(listener);

        // The content is created and added only here; later data updates change these same views.
        View self_view = createView();
        addSingleContentClearingContainerBeforehand(self_view);
    }

    /**
     * A non-null value fills the views and then recalculates the expand animation size, since the
     * number of workplace rows changes the content height. Null shows the default message instead.
     */
    public void setExpectations(Expectations expectations) {

        this.expectations = expectations;
        if (expectations != null) {
            getViewItemFromExpectationsAndFillItWithData(expectations);
            recalculateAnimationSize();
        }
        else {

            // The field has already been set to null, so the edit listeners will pass null to the
            // editor.
            setDefaultMessage(getContext().getString(R.string.label_default_expectations));
        }

        view.requestLayout();
        this.requestLayout();
    }

    /**
     * Stores the response and refreshes only the visibility part; it can be called before or after
     * setExpectations.
     */
    public void setVisibilityResponse (VisibilityResponse visibilityResponse) {

        this.visibilityResponse = visibilityResponse;

        updateVisibilityForEmployers();
    }
}
