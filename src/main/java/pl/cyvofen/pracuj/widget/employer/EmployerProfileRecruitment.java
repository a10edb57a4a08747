package pl.cyvofen.pracuj.widget.employer;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

/**
 * No (Context, AttributeSet) constructor exists, so this view is only built in code.
 */
@SuppressLint("ViewConstructor")
public class EmployerProfileRecruitment extends EmployerProfileBaseSection {

    /**
     * No title.
     *
     * @return The title.
     */
    @Override
    public String getTitle() {
        // Null means no section title; the selector shows its own title instead.
        return null;
    }

    /**
     * Create the recruitment process subsection.
     *
     * @param layout The layout holder.
     * @param index  The index of the layout.
     */
    private void requirementProcessCreate(LinearLayout layout, int index) {
        // index is the selected column. Each of its rows becomes one numbered step, and zero rows
        // leave the container empty.
        int count = nativeRowCount(getModulePointer(), index);
        for (int i = 0; i < count; i++) {
            // first is the step title, second its description.
            Pair<String, String> requirements = nativeRow(getModulePointer(), index, i);

            // The layout is used only for its layout params during inflation; the view is attached
            // explicitly below.
            @SuppressWarnings("ConstantConditions")
            View requirementView = LayoutInflater.from(getContext()).inflate(R.layout.employer_profile_recruitment_step, layout, false);
            TextView stepNo = requirementView.findViewById(R.id.tv_employer_profile_recruitment_step_no);
            TextView title = requirementView.findViewById(R.id.tv_employer_profile_recruitment_step_title);
            TextView description = requirementView.findViewById(R.id.tv_employer_profile_recruitment_step_description);

            stepNo.setTextColor(mMainColor);
            Drawable drawable = stepNo.getBackground();
            // Only a GradientDrawable background is tinted with the main color. Any other
            // background keeps the color from the layout.
            if (drawable instanceof GradientDrawable) {
                drawable.setTint(mMainColor);
            }

            // Steps are numbered from 1, so row 0 shows "1".
            stepNo.setText(String.valueOf(i + 1));
            title.setText(requirements.first());
            description.setText(requirements.second());

            layout.addView(requirementView);
        }
    }

    /**
     * Init the component.
     */
    @Override
    public void init() {
        // Columns become selector buttons, and the title is shown. Each check of a button rebuilds
        // that column's steps through itemLoad.
        addView(EmployerProfileUtils.horizontalSelectorWithSpecificView(
                getContext(),
                this,
                mMainColor,
                mFontColor,
                true,
                new EmployerProfileUtils.HorizontalSelectorListener() {
                    /**
                     * Get the title of the subsection.
                     *
                     * @return The title.
                     */
                    @Override
                    public String title() {
                        return nativeTitle(getModulePointer());
                    }

                    /**
                     * Get the subtitle of the subsection.
                     *
                     * @return The subtitle.
                     */
                    @Override
                    public String subtitle() {
                        return nativeSubtitle(getModulePointer());
                    }

                    /**
                     * Return the information message about the items.
                     *
                     * @return The information message.
                     */
                    @Override
                    public String information() {
                        return nativeInformation(getModulePointer());
                    }

                    /**
                     * The number of items available in the subsection.
                     *
                     * @return The max number of visible items.
                     */
                    @Override
                    public int itemCount() {
                        // One button per column. With a single column the selector hides its
                        // buttons.
                        return nativeColumnCount(getModulePointer());
                    }

                    /**
                     * The label of the item.
                     *
                     * @param index The index of the column.
                     * @return The label of the column.
                     */
                    @Override
                    public String itemLabel(int index) {
                        return nativeColumnTitle(getModulePointer(), index);
                    }

                    /**
                     * Create the desired view for the column.
                     *
                     * @param index     The index of the column.
                     * @param container The container of the item.
                     */
                    @Override
                    public void itemLoad(int index, LinearLayout container) {
                        // The selector clears the container before this call, so rows are never
                        // appended twice.
                        requirementProcessCreate(container, index);
                    }
                }
        ));
    }

    /**
     * Get the title for the subsection.
     *
     * @param modulePtr The pointer to the native part of the module.
     * @return The title for the subsection.
     */
    private native String nativeTitle(long modulePtr);

    /**
     * Get the subtitle for the subsection.
     *
     * @param modulePtr The pointer to the native part of the module.
     * @return The subtitle for the subsection.
     */
    private native String nativeSubtitle(long modulePtr);

    /**
     * Get the information message about current tab.
     *
     * @param modulePtr The pointer to the native part of the module.
     * @return The information message.
     */
    private native String nativeInformation(long modulePtr);

    /**
     * The number of items available in the subsection.
     *
     * @param modulePtr The pointer to the native part of the module.
     * @return The max number of visible items.
     */
    private native int nativeColumnCount(long modulePtr);

    /**
     * Title of the column.
     *
     * @param modulePtr The pointer to the native part of the module.
     * @param column    The index of the column
     * @return The title of the column.
     */
    private native String nativeColumnTitle(long modulePtr, int column);

    /**
     * Number of rows for the column.
     *
     * @param modulePtr The pointer to the native part of the module.
     * @param column    The index of the column.
     * @return The number of rows.
     */
    private native int nativeRowCount(long modulePtr, int column);

    /**
     * Get the desired row.
     *
     * @param modulePtr The pointer to the native part of the module.
     * @param column    The index of the column.
     * @param row       The index of the row.
     * @return The desired row.
     */
    private native Pair<String, String> nativeRow(long modulePtr, int column, int row);

    /**
     * Constructor.
     *
     * @param activity  The related activity.
     * @param nativePtr The pointer to the native part of the module.
     * @param mainColor The main color of the section.
     * @param fontColor The font color of the section.
     */
    public EmployerProfileRecruitment(@NonNull final MainActivity activity, ObjectNative nativePtr, int mainColor, int fontColor) {
        // Unlike the rating section, no native callbacks are registered here. All content is
        // pulled by the selector during init.
        super(activity, nativePtr, mainColor, fontColor);

        init();
    }
}
