/*
 * Shows a profile's education history as rows in an expandable widget and opens the education
 * details screen to add or edit an entry. Education level and field of study are stored as ids and
 * turned into names through two dictionaries read from DataManager when the widget is created.
 * setEducationHistories sorts the given list in place by descending start value, builds one row
 * per entry and replaces the container's content. When the list is null or empty, it falls back to
 * a default message. Row clicks arrive through the listener registered in init.
 */
package pl.cyvofen.pracuj.widget.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.fragments.profile.EducationDetailsFragment;
import pl.cyvofen.pracuj.network.models.EducationExperience;
import pl.cyvofen.pracuj.tools.DateTool;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;

@Deprecated
public class WidgetEducation extends WidgetExpendableDynamicContent {

    public WidgetEducation(Context context) {
        super(context);
    }

    public WidgetEducation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetEducation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetEducation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The caller's list, sorted in place; row positions index into it directly.
     */
    private List<EducationExperience> educationHistory;
    /**
     * Looked up once per widget instance at construction; each getById call below depends on these
     * being non-null.
     */
    private final SimpleDictionary dictionaryEducation = (SimpleDictionary) DataManager.getInstance()
            .get(EDataType.EducationLevelDictionary.toInt());
    private final SimpleDictionary dictionaryFOS = (SimpleDictionary) DataManager.getInstance()
            .get(EDataType.FieldOfStudyDictionary.toInt());

    private View getViewItemFromEducationExperienceAndFillItWithData(EducationExperience educationExperience) {
        // Inflated with no parent; the container attaches it later.
        View single_user_education = inflater.inflate(R.layout.dynamic_content_educationexperience, null);
        TextView tv_school = (TextView) single_user_education.findViewById(R.id.tv_school_name);
        TextView tv_field_of_study = (TextView) single_user_education.findViewById(R.id.tv_field_of_studies_and_specialisation);
        TextView tv_education_lvl = (TextView) single_user_education.findViewById(R.id.tv_education_lvl);
        TextView tv_period = (TextView) single_user_education.findViewById(R.id.tv_education_period);
        tv_school.setText(educationExperience.school);

        // A level id missing from the dictionary hides the level line.
        SimpleDictionary.Element educationLvl = dictionaryEducation.getById(educationExperience.educationLevelId);
        if (educationLvl != null) {
            tv_education_lvl.setVisibility(VISIBLE);
            tv_education_lvl.setText(educationLvl.mName);
        } else {
            tv_education_lvl.setVisibility(GONE);
        }

        SimpleDictionary.Element element = dictionaryFOS.getById(educationExperience.fieldOfStudyId);
        String fieldOfStudyStr = "";
        if (element != null) {
            fieldOfStudyStr = element.mName;
        }
        // Joins the field-of-study name and the specialization with a comma when both exist: field
        // X and specialization Y give "X, Y", and only Y gives "Y". With neither, the line is
        // hidden.
        if (TextUtils.isEmpty(fieldOfStudyStr) && TextUtils.isEmpty(educationExperience.specialization)) {
            tv_field_of_study.setVisibility(GONE);
        } else {
            StringBuilder fosText = new StringBuilder();
            tv_field_of_study.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(fieldOfStudyStr))
                fosText.append(fieldOfStudyStr);
            if (!TextUtils.isEmpty(educationExperience.specialization)) {
                if (!TextUtils.isEmpty(fieldOfStudyStr))
                    fosText.append(", ");
                fosText.append(educationExperience.specialization);
            }
            tv_field_of_study.setText(fosText);
        }

        // The period is set for every entry, whichever dates are present.
        tv_period.setText(DateTool.getReadableFromToPartDate(getContext(), educationExperience.dates));
        return single_user_education;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        addOnDynamicContentClickListener(this);
    }

    @Override
    public void onAddExpandableItem() {
        EducationDetailsFragment controller = EducationDetailsFragment.getInstance((MainActivity) getContext());
        loadController(controller);
    }

    @Override
    public void onEditExpandableItem(int position) {
        // The size check rejects positions beyond the list; since every entry gets a row, a row
        // position maps straight to a list index.
        if (educationHistory != null && educationHistory.size() > position) {
            EducationExperience educationExperience = educationHistory.get(position);
            EducationDetailsFragment controller = EducationDetailsFragment.getInstance((MainActivity) getContext(), educationExperience);
            loadController(controller);
        }
    }

    public void setEducationHistories(List<EducationExperience> educationHistory) {
        this.educationHistory = educationHistory;
        if (educationHistory != null && !educationHistory.isEmpty()) {
            // Newest entries first
            Collections.sort(educationHistory, (arg0, arg1) -> {
                // Entries missing a dates object or a start value compare equal to anything;
                // otherwise the later-ordering start value goes first, because arg1 is compared
                // with arg0.
                if (arg0 == null || arg1 == null || arg1.dates == null || arg1.dates.getFrom() == null || arg0.dates == null || arg0.dates.getFrom() == null) {
                    return 0;
                }
                return arg1.dates.getFrom().compareTo(arg0.dates.getFrom());
            });
            // Unlike the course widget, this loop skips no entries, which keeps row positions
            // equal to list indexes.
            List<View> viewElementsToAdd = new ArrayList<>();
            for (EducationExperience educationExperience : educationHistory) {
                viewElementsToAdd.add(getViewItemFromEducationExperienceAndFillItWithData(educationExperience));
            }
            setContentListClearingContainerBeforehand(viewElementsToAdd);
        } else {
            setDefaultMessage(getContext().getString(R.string.label_default_education));
        }
    }
}
