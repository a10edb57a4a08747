/*
 * Shows every language from a dictionary as an expandable group whose single child row holds a
 * seek bar for the language level. Expanding a group selects that language and collapsing
 * deselects it; the seek bar writes a level into the selected entry. Selection state lives in
 * itemsSelected, keyed by language id and seeded from the constructor list. getItemsSelected
 * returns a copy of it, and updateItems expands the groups of languages already in the map so the
 * list matches the state. Both dictionaries are fetched from DataManager once, in the constructor.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.network.models.Language;
import pl.cyvofen.pracuj.widget.SpecialSeekBar;

@Deprecated
public class LanguageAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Selected languages keyed by languageId. Expansion adds entries, collapse removes them, and
     * the seek bar listener edits the stored Language objects in place.
     */
    private final HashMap<Integer, Language> itemsSelected;
    private final int defaultTextColor;
    private final int selectedTextColor;
    /**
     * The order of this dictionary defines seek bar positions: progress i means level element i.
     */
    private final SimpleDictionary languageDictionary;
    private final SimpleDictionary languageLevelDictionary;

    public LanguageAdapter(Context context, List<Language> languages) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.defaultTextColor = context.getResources().getColor(R.color.color_gl_black);
        this.selectedTextColor = context.getResources().getColor(R.color.color_blue_font);
        this.itemsSelected = new HashMap<>();
        this.languageDictionary = (SimpleDictionary) DataManager.getInstance().get(EDataType.LanguageDictionary.toInt());
        this.languageLevelDictionary = (SimpleDictionary) DataManager.getInstance().get(EDataType.LanguageLevelDictionary.toInt());

        // A null list leaves nothing selected; with duplicate languageIds the later entry wins.
        if (languages != null) {
            for (Language language : languages) {
                itemsSelected.put(language.languageId, language);
            }
        }
    }

    /**
     * Linear search turning a level id into its dictionary index, which is the seek bar position;
     * e.g. levels with ids 5, 7, 9 give position 1 for id 7.
     */
    private int getLevelPosition(int levelId) {
        for (int i = 0; i < languageLevelDictionary.count(); i++) {
            if (languageLevelDictionary.get(i).mId == levelId) {
                return i;
            }
        }

        return 1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        boolean newCell = view == null;
        // A recycled row already carries its holder in the tag, so lookups happen only for new
        // rows.
        ChildrenViewHolder holder = newCell ? new ChildrenViewHolder() : (ChildrenViewHolder) view.getTag();

        if (newCell) {
            view = inflater.inflate(R.layout.language_lvl_row, parent, false);
            holder.name = (TextView) view.findViewById(R.id.tv_name);
            holder.level = (SpecialSeekBar) view.findViewById(R.id.sb_lvl);
            // Max is count minus one so positions map one-to-one onto level indexes; e.g. 4 levels
            // give progress 0 to 3.
            holder.level.setMax(languageLevelDictionary.count() - 1);
            view.setTag(holder);
        }

        SimpleDictionary.Element languageDictionaryElement = getGroup(groupPosition);
        final Language selectedLanguage = itemsSelected.get(languageDictionaryElement.mId);

        // A language missing from the map gets no binding here, so the row keeps whatever it
        // showed before.
        if (selectedLanguage == null) {
            return view;
        }

        int levelId = selectedLanguage.levelId;
        SimpleDictionary.Element simpleDictionaryElement = languageLevelDictionary.getById(levelId);
        // An unknown level id shows the label with an empty level name.
        holder.name.setText(context.getString(R.string.label_language_row_level, simpleDictionaryElement != null ? simpleDictionaryElement.mName : ""));

        // The old listener is detached first so setting progress on a recycled row cannot fire
        // another language's listener and overwrite its level.
        holder.level.setOnSeekBarChangeListener(null);
        holder.level.setProgress(getLevelPosition(levelId));
        holder.level.updateView();

        final ChildrenViewHolder viewHolder = holder;
        // The listener captures this row's Language; moving the thumb stores the level id at the
        // chosen index and refreshes the label.
        holder.level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (i >= 0) {
                    SimpleDictionary.Element simpleDictionaryElement = languageLevelDictionary.get(i);
                    selectedLanguage.levelId = simpleDictionaryElement.mId;
                    itemsSelected.put(selectedLanguage.languageId, selectedLanguage);
                    viewHolder.name.setText(context.getString(R.string.label_language_row_level, simpleDictionaryElement.mName));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child: the level row.
        return 1;
    }

    @Override
    public SimpleDictionary.Element getGroup(int groupPosition) {
        return languageDictionary.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return languageDictionary.count();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        boolean newCell = view == null;
        ParentViewHolder holder = newCell ? new ParentViewHolder() : (ParentViewHolder) view.getTag();

        if (newCell) {
            view = inflater.inflate(R.layout.language_row, parent, false);
            holder.name = (TextView) view.findViewById(R.id.tv_name);
            holder.selection = (CheckBox) view.findViewById(R.id.cb_selection);
            holder.divider = view.findViewById(R.id.v_divider);
            holder.container = view.findViewById(R.id.ll_container);
            view.setTag(holder);
        }

        // Expansion alone drives the styling: the checkbox is checked, the divider hidden, the
        // background white and the name bold in the selected colour.
        holder.divider.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        SimpleDictionary.Element simpleDictionaryElement = getGroup(groupPosition);
        holder.selection.setChecked(isExpanded);
        holder.container.setBackgroundResource(isExpanded ? R.color.color_white : R.color.color_gray_language_row);
        holder.name.setText(simpleDictionaryElement.mName);
        holder.name.setTypeface(null, isExpanded ? Typeface.BOLD : Typeface.NORMAL);
        holder.name.setTextColor(isExpanded ? selectedTextColor : defaultTextColor);

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public List<Language> getItemsSelected() {
        // A new list each call, in HashMap iteration order, which is unspecified.
        return new ArrayList<>(itemsSelected.values());
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Collapsing deselects the language and drops its chosen level, so expanding it again
        // starts from the first level.
        SimpleDictionary.Element simpleDictionaryElement = getGroup(groupPosition);
        itemsSelected.remove(simpleDictionaryElement.mId);
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        SimpleDictionary.Element simpleDictionaryElement = getGroup(groupPosition);

        int id = simpleDictionaryElement.mId;
        // An existing entry is kept so its level survives; a new language gets the level at index
        // 0, which needs a non-empty level dictionary.
        Language language = itemsSelected.containsKey(id) ? itemsSelected.get(id) : new Language(id, languageLevelDictionary.get(0).mId);

        itemsSelected.put(language.languageId, language);
        super.onGroupExpanded(groupPosition);
    }

    /**
     * Expands each group whose language is already selected, e.g. those from the constructor list.
     * onGroupExpanded keeps the existing entries, so their levels are preserved.
     */
    public void updateItems(ExpandableListView expandableListView) {
        for (int i = 0; i < languageDictionary.count(); i++) {
            if (itemsSelected.containsKey(languageDictionary.get(i).mId)) {
                expandableListView.expandGroup(i);
            }
        }
    }

    static class ParentViewHolder {

        TextView name;

        CheckBox selection;

        View divider;

        View container;
    }

    static class ChildrenViewHolder {

        TextView name;

        SpecialSeekBar level;
    }
}
