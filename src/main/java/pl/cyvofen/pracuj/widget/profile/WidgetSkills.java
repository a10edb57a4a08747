/*
 * Shows a user's skills as display-only tags inside an expandable widget, or a default message
 * when there are none. setSkills stores the list and builds a fresh tag container for it. The
 * edit-whole-widget listener registered in init opens the skill selection screen with whatever
 * list setSkills stored last.
 */
package pl.cyvofen.pracuj.widget.profile;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.fragments.profile.SelectSkillsFragment;
import pl.cyvofen.pracuj.network.models.Skill;
import pl.cyvofen.pracuj.widget.TagContainer;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;

@Deprecated
public class WidgetSkills extends WidgetExpendableDynamicContent {

    private List<Skill> mSkill;
    private TagContainer mTagContainer;

    public WidgetSkills(Context context) {
        super(context);
    }

    public WidgetSkills(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetSkills(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetSkills(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context pContext) {
        super.init(pContext);
        // The listener reads mSkill at click time, not at registration, so it passes the latest
        // list, which may be null or empty.
        addOnEditWholeWidgetListener(new ExpandableWidgetEditWholeListener() {
            @Override
            public void onClickEditWidget() {
                loadController(SelectSkillsFragment.getInstance(((MainActivity) getContext()), mSkill));
            }
        });
    }

    public void setSkills(List<Skill> pSkills) {
        mSkill = pSkills;
        // Null and empty lists both end here, but mSkill still keeps the value given, null
        // included.
        if (mSkill == null || mSkill.isEmpty()) {
            setDefaultMessage(getContext().getString(R.string.label_default_skills));
            return;
        }

        // A new container is inflated with no parent on each non-empty call, then handed to the
        // clearing add below.
        mTagContainer = (TagContainer) inflater.inflate(R.layout.dynamic_content_skills_layout, null);
        // Tags can neither be selected nor change state on click, and the NoCross type is used.
        mTagContainer.setTagsSelectable(false);
        mTagContainer.setTagsChangeStateOnClick(false);
        mTagContainer.setTagContainerType(TagContainer.TagContainerType.NoCross);

        addSingleContentClearingContainerBeforehand(mTagContainer);

        List<Pair<String, Boolean>> tags = new ArrayList<>(pSkills.size());
        // Each skill's name becomes one tag paired with true; for example, two skills give a list
        // of two tags in the same order.
        for (Skill skill : pSkills)
            tags.add(new Pair<>(skill.name, true));
        mTagContainer.setTags(tags, false);
    }
}
