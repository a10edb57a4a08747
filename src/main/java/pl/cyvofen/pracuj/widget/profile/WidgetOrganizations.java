/*
 * Lists the user's organizations as expandable rows, newest start date first, or shows a default
 * message when there are none. setOrganizations sorts the given list in place, builds one row per
 * non-null entry, and keeps those entries in display order. The click callbacks use that kept
 * order: add opens an empty OrganizationDetailsFragment, and edit opens it with the organization
 * at the clicked row index.
 */
package pl.cyvofen.pracuj.widget.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.fragments.profile.OrganizationDetailsFragment;
import pl.cyvofen.pracuj.network.models.Organization;
import pl.cyvofen.pracuj.tools.DateTool;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;

@Deprecated
public class WidgetOrganizations extends WidgetExpendableDynamicContent {

    /**
     * Starts empty; setOrganizations replaces it with the given list, or with the filtered list
     * that matches the rows.
     */
    private List<Organization> organizations = new ArrayList<>();

    public WidgetOrganizations(Context context) {
        super(context);
    }

    public WidgetOrganizations(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetOrganizations(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetOrganizations(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates a fresh row; an empty description is hidden by the superclass helper instead of
     * showing blank text.
     */
    private View getViewItemFromOrganizationAndFillItWithData(Organization organization) {

        View view = inflater.inflate(R.layout.dynamic_content_organization, null);

        TextView name = view.findViewById(R.id.tv_organization_name);
        TextView description = view.findViewById(R.id.tv_organization_description);
        TextView dates = view.findViewById(R.id.tv_organization_from_to_date);

        name.setText(organization.name);
        setValueToFieldOrHideItIfEmpty(description, organization.description);
        dates.setText(DateTool.getReadableFromToPartDate(getContext(), organization.dates));

        return view;
    }

    @Override
    protected void init (Context context) {

        // Super initialization.
        super.init(context);

        addOnDynamicContentClickListener(this);
    }

    @Override
    public void onAddExpandableItem() {

        // Adding needs no data, so it is always offered.
        OrganizationDetailsFragment fragment = OrganizationDetailsFragment.getInstance((MainActivity)getContext());
        loadController(fragment);
    }

    @Override
    public void onEditExpandableItem(int idx) {

        // Returns without doing anything when nothing is stored; otherwise idx indexes the kept
        // list, whose positions match the row positions.
        if (organizations == null || organizations.isEmpty()) {
            return;
        }

        Organization organizationToEdit = organizations.get(idx);

        OrganizationDetailsFragment fragment = OrganizationDetailsFragment.getInstance((MainActivity)getContext(), organizationToEdit);
        loadController(fragment);
    }

    public void setOrganizations(List<Organization> organizations) {

        // Stored before the check, so a null or empty input also clears what edit can reach.
        this.organizations = organizations;

        if (organizations == null || organizations.isEmpty()) {

            setDefaultMessage(getContext().getString(R.string.label_default_organizations));
            return;
        }

        // Sorts the caller's list in place by start date, descending; a null entry compares equal
        // to anything.
        Collections.sort(organizations, (o1, o2) -> {

            int ret = 0;
            if (o1 == null || o2 == null)
                return ret;

            ret = o2.dates.getFrom().compareTo(o1.dates.getFrom());

            return ret;
        });

        List<View> views = new ArrayList<>();
        // Kept in step with views, so row i and shown.get(i) are always the same organization even
        // when null entries are skipped.
        List<Organization> shown = new ArrayList<>();

        for (Organization organization : organizations) {

            if (organization == null)
                continue;

            shown.add(organization);
            views.add(getViewItemFromOrganizationAndFillItWithData(organization));
        }

        // Replaces the stored list with the filtered one so edit indices line up with the rows.
        this.organizations = shown;
        setContentListClearingContainerBeforehand(views);
    }
}
