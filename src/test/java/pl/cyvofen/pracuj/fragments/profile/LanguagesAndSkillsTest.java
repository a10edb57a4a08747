/*
 * Robolectric tests for the languages and skills sections. They run in native graphics mode, so
 * drawing a view into a bitmap gives real pixels to sample. The language test expands a language
 * group, sets its level bar, samples the colour of the bar's last dot and saves, then checks the
 * widget, the ids and level on the server and the widget again after a refresh. The skills test
 * picks tags found by typed phrases, saves them, and then reopens the screen to drop one skill.
 * tag waits for search results in the same way as the tag helper in ExpectationsTest.
 */
package pl.cyvofen.pracuj.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.serverProfile;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.type;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SeekBar;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.LanguagesFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import standin.start.Launcher;

/** The languages (picked with a level) and the skills (picked as tags, found by the skill search). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguagesAndSkillsTest {

    /** The colour of the level bar's first frame inside the dot of its last level, above the strip. */
    private static int lastLevelDotColour(SeekBar bar) {
        // The bitmap matches the bar's size, so the pixel coordinates below fall inside the drawn
        // frame.
        Bitmap frame = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(frame));
        // Half the dimension is used as the dot's radius.
        int dotRadius = bar.getResources().getDimensionPixelSize(R.dimen.seekbar_point_selected_radious) / 2;
        // x is the right end of the track, inside the right padding, where the last level's dot
        // sits. y lies half that radius above the centre line: with a 20px dimension (radius 10)
        // and a 60px-high bar, y = 30 - 5 = 25.
        return frame.getPixel(bar.getWidth() - bar.getPaddingRight(), bar.getHeight() / 2 - dotRadius / 2);
    }

    @Test
    public void aLanguageWithItsLevelIsSavedAndShownOnTheProfile() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View widget = ProfileScreens.widget(profile, R.id.widget_expandable_languages);
        assertEquals(Arrays.asList(activity.getString(R.string.label_default_languages)), ProfileScreens.contentTexts(widget));

        ProfileScreens.tapAdd(widget);
        LanguagesFragment languages = ProfileScreens.waitForScreen(activity, LanguagesFragment.class);
        ExpandableListView list = languages.getMainView().findViewById(R.id.elv_languages);
        // Tap "niemiecki" (German): its group opens with a level bar; slide it to the fourth level.
        View group = ProfileScreens.rowOf(list, ProfileScreens.findInList(list, R.id.tv_name, "niemiecki"));
        // performItemClick with the group's own position expands the group, and idle lets the
        // layout add the level bar before it is looked up.
        list.performItemClick(group, list.getPositionForView(group), 0);
        ProfileScreens.idle();
        SeekBar level = list.findViewById(R.id.sb_lvl);
        // Progress 3 is expected to end up as levelId 4 on the server and as "bardzo dobry" on the
        // widget.
        level.setProgress(3);
        // Drawn for the first time, the bar shows a dot at each level, up to the last.
        assertEquals(activity.getColor(R.color.color_gray_very_light), lastLevelDotColour(level));
        tap(languages.getMainView(), R.id.common_save_languages_button);

        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertEquals(Arrays.asList("niemiecki - bardzo dobry"), ProfileScreens.contentTexts(widget));
        // "niemiecki" is expected to be stored as languageId 2.
        assertEquals(2, serverProfile().path("languages").get(0).path("languageId").asInt());
        assertEquals(4, serverProfile().path("languages").get(0).path("levelId").asInt());

        // The refresh re-reads the profile from the server, so the same label afterwards shows
        // that the saved level was stored, not just kept on screen.
        tap(profile.getMainView(), R.id.iv_refresh);
        ProfileScreens.waitForLoaded(profile);
        assertEquals(Arrays.asList("niemiecki - bardzo dobry"), ProfileScreens.contentTexts(widget));
    }

    /** The tag of that name in the skills screen's tag container. */
    private static View tag(ViewGroup tags, String name) {
        // The tags appear only after the typed phrase is searched, so the lookup repeats until a
        // tag with that exact text is present.
        View[] found = new View[1];
        ProfileScreens.waitFor(() -> {
            for (int i = 0; i < tags.getChildCount(); i++) {
                if (ProfileScreens.texts(tags.getChildAt(i)).contains(name)) {
                    found[0] = tags.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void skillsAreFoundPickedAndSavedAndTheSearchFindsWhatWasSaved() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View widget = ProfileScreens.widget(profile, R.id.widget_expandable_skills);

        // Nothing known yet: the typed phrase is offered as the tag.
        ProfileScreens.tapAdd(widget);
        SelectSkillsFragment skills = ProfileScreens.waitForScreen(activity, SelectSkillsFragment.class);
        ViewGroup tags = skills.getMainView().findViewById(R.id.tag_container);
        type(skills.getMainView(), R.id.et_search_phrase, "Kotlin");
        tap(tag(tags, "Kotlin"));
        type(skills.getMainView(), R.id.et_search_phrase, "Statistics");
        tap(tag(tags, "Statistics"));
        // The count reads "2" after picks made under two different phrases, so a choice stays
        // selected when the phrase changes.
        assertEquals("2", ProfileScreens.text(skills.getMainView(), R.id.tv_chosen_skill_count));
        tap(skills.getMainView(), R.id.tv_save_skills);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertTrue(ProfileScreens.contentTexts(widget).containsAll(Arrays.asList("Kotlin", "Statistics")));
        assertEquals(2, serverProfile().path("skills").size());

        // The search now finds the saved skill by a part of its name; dropping one saves the rest.
        ProfileScreens.tapAdd(widget);
        skills = ProfileScreens.waitForScreen(activity, SelectSkillsFragment.class);
        tags = skills.getMainView().findViewById(R.id.tag_container);
        // "otl" sits in the middle of "Kotlin", and the tag found this way is the already chosen
        // skill, so tapping it deselects it and only "Statistics" is saved.
        type(skills.getMainView(), R.id.et_search_phrase, "otl");
        tap(tag(tags, "Kotlin"));
        tap(skills.getMainView(), R.id.tv_save_skills);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertEquals(Arrays.asList("Statistics"), ProfileScreens.contentTexts(widget));
        assertEquals("Statistics", serverProfile().path("skills").get(0).path("name").asText());
    }
}
