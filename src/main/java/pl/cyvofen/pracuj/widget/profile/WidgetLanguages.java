/*
 * Shows the user's languages as one row of non-interactive tags, each "language - level" with the
 * language name in bold. Names come from the language and level dictionaries held by DataManager.
 * The edit-whole-widget action passes LanguagesFragment a new list of Language objects built from
 * the shown ones, so the fragment does not receive the widget's own instances.
 */
package pl.cyvofen.pracuj.widget.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.fragments.LanguagesFragment;
import pl.cyvofen.pracuj.network.models.Language;
import pl.cyvofen.pracuj.widget.TagContainer;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;

@Deprecated
public class WidgetLanguages extends WidgetExpendableDynamicContent {

    /**
     * Starts empty, so editing before any data arrives opens the fragment with an empty list.
     */
    private List<Language> mLanguage = new ArrayList<Language>();

    private TagContainer mTagContainer;

    // Constructors.
    public WidgetLanguages(Context context) {
        super(context);
    }

    public WidgetLanguages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init (Context context) {

        // Super initialization.
        super.init(context);

        ExpandableWidgetEditWholeListener listener = new ExpandableWidgetEditWholeListener() {
            @Override
            public void onClickEditWidget() {

                List<Language> languages = new ArrayList<>(mLanguage.size());
                for (Language language : mLanguage) {
                    languages.add(new Language(language));
                }

                loadController(
                        LanguagesFragment.getInstance((MainActivity) getContext(), languages));
            }
        };

        addOnEditWholeWidgetListener(listener);

    }

    public void setLanguages(List<Language> languages) {

        // Null or empty input shows the default message and keeps the previously stored list.
        if(languages == null || languages.isEmpty()) {
            setDefaultMessage(getContext().getString(R.string.label_default_languages));
            return;
        }

        // Stores the caller's list itself, not a copy.
        mLanguage = languages;

        // A new TagContainer is inflated on each call and replaces the previous content.
        mTagContainer = (TagContainer)LinearLayout.inflate(getContext(), R.layout.dynamic_content_languages_layout, null);
        mTagContainer.setTagsChangeStateOnClick(false);
        mTagContainer.setTagsSelectable(false);
        mTagContainer.setTagContainerType(TagContainer.TagContainerType.NoCross);

        addSingleContentClearingContainerBeforehand(mTagContainer);

        // Both dictionaries are fetched from DataManager by type and used without a null check, so
        // they need to be loaded first.
        SimpleDictionary languageDictionary = (SimpleDictionary) DataManager.getInstance().get(EDataType.LanguageDictionary.toInt());
        SimpleDictionary languageLevelDictionary = (SimpleDictionary) DataManager.getInstance().get(EDataType.LanguageLevelDictionary.toInt());

        String languageText;
        SimpleDictionary.Element langEl;
        SimpleDictionary.Element langLevEl;

        int idx = 0;
        for (Language language : mLanguage) {

            // An id missing from a dictionary drops that part: only the language "English" gives
            // "English", both gives "English - " + level, neither gives an empty tag.
            langEl = languageDictionary.getById(language.languageId);
            langLevEl = languageLevelDictionary.getById(language.levelId);

            languageText = ((langEl != null ? langEl.mName : "") + // Language
                    (langLevEl != null ? (" - " + langLevEl.mName) : "")); // Level

            mTagContainer.addTag(languageText, true, false);
            // idx counts every tag added, so the bold span lands on the tag just added, matching
            // the language-name prefix.
            mTagContainer.setBoldTextAt(langEl != null ? langEl.mName : "", idx, true);
            ++idx;
        }
    }
}
