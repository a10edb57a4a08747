/*
 * Builds an employer's basic-information section entirely in code, from data read through native
 * calls on the module pointer. The constructor calls init, which adds one vertical container. It
 * holds a tag cloud from tagsCreate, then, for each information group, a bold heading followed by
 * its label/value entries, with a dashed separator between groups. Colours come from resources,
 * except the check icons on tags, which are tinted with the section's main colour. The section
 * title is fetched on demand through getTitle.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.TextTagsView;

@SuppressLint("ViewConstructor")
public class EmployerProfileBasicInformation extends EmployerProfileBaseSection {
  /**
   * Passed to StringTool.expendableMessageSet as its length argument for values flagged as
   * expandable, together with the show-more and show-less strings.
   */
  static final int MAX_CHARACTERS_IN_LINE = 50;

  private native String nativeTitle(long pointer);
  private native int nativeTagCount(long pointer);
  private native Pair<String, Boolean> nativeTag(long pointer, int index);

  private native int nativeInformationCount(long pointer);
  /**
   * Returns a group heading paired with an array of entries; in each Triple, first is the label,
   * second the value, and third whether the value is rendered as expandable text.
   */
  private native Pair<String, Triple<String, String, Boolean>[]> nativeInformation(long pointer, int index);

  public EmployerProfileBasicInformation(@NonNull MainActivity activity, ObjectNative module, int mainColor, int fontColor) {
    super(activity, module, mainColor, fontColor);

    init();
  }

  private View basicInformationCreate()
  {
    LinearLayout container = new LinearLayout(getContext());
    container.setOrientation(LinearLayout.VERTICAL);
    container.setBackgroundResource(R.color.color_gl_white);

    int paddingX = LayoutTool.convertDpToPixels(getResources(), 15);
    int paddingYSide = LayoutTool.convertDpToPixels(getResources(), 24);
    int paddingY = LayoutTool.convertDpToPixels(getResources(), 12);
    // No top padding here; each group heading adds 24dp above itself.
    container.setPadding(paddingX, 0, paddingX, paddingYSide);
    container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    container.addView(tagsCreate());

    // The count and each group are fetched separately by index, so with a count of 0 only the tags
    // are shown.
    int counter = nativeInformationCount(getModulePointer());
    for (int index = 0; index < counter; index++)
    {
      Pair<String, Triple<String, String, Boolean>[]> laguage = nativeInformation(getModulePointer(), index);

      // TITLE
      TextView title = new TextView(getContext());
      title.setTypeface(null, Typeface.BOLD);
      title.setText(laguage.first());
      title.setPadding(0, paddingYSide, 0, 0);
      title.setTextColor(getActivity().getResources().getColor(R.color.color_gl_black));
      title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      container.addView(title);

      for (int index2 = 0; index2 < laguage.second().length; index2++)
      {
        String value = laguage.second()[index2].second();
        LinearLayout information = new LinearLayout(getContext());
        information.setOrientation(LinearLayout.VERTICAL);
        information.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Top padding is 12dp only when the entry has a value. Bottom padding is 24dp only for the
        // group's last entry, which separates it from the dashed line or the container's end.
        // Example: a group of 3 entries gets bottom paddings 0, 0 and 24dp.
        information.setPadding(0, TextUtils.isEmpty(value) ? 0 : paddingY, 0, index2 < laguage.second().length - 1 ? 0 : paddingYSide);

        // The label is shown only alongside a non-empty value, so an entry with an empty value
        // adds just an empty wrapper carrying its padding.
        if (!TextUtils.isEmpty(laguage.second()[index2].first()) && !TextUtils.isEmpty(value))
        {
          TextView informationTitle = new TextView(getContext());
          informationTitle.setText(laguage.second()[index2].first());
          informationTitle.setTextColor(getActivity().getResources().getColor(R.color.color_gl_black));
          informationTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
          informationTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          information.addView(informationTitle);
        }

        if (!TextUtils.isEmpty(value))
        {
          TextView informationValue = new TextView(getContext());
          // The third flag chooses collapsible text with the show-more/show-less strings over
          // plain text.
          if (laguage.second()[index2].third())
          {
            StringTool.expendableMessageSet(getContext(), informationValue, value, R.string.employer_profile_show_more, R.string.employer_profile_show_less,MAX_CHARACTERS_IN_LINE,true);
          }
          else
          {
            informationValue.setText(value);
          }
          informationValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
          informationValue.setTextColor(getActivity().getResources().getColor(R.color.color_gl_black));
          informationValue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          information.addView(informationValue);
        }

        container.addView(information);
      }

      // Separators go only between groups, so 3 groups give 2 separators; attachToRoot true adds
      // the inflated view directly to container.
      if (index < counter - 1) {
        LayoutInflater.from(getContext()).inflate(R.layout.separator_dash_horizontal,container,true);
      }

    }

    return container;

  }

  private View tagsCreate()
  {
    // Tag height and the vertical and horizontal gaps share dimensions with the offer-details
    // tags.
    final int height = getResources().getDimensionPixelSize(R.dimen.offer_details_tag_item_height);
    final int space = getResources().getDimensionPixelSize(R.dimen.offer_details_tag_item_space);
    TextTagsView tags = new TextTagsView(getContext());
    tags.setBackgroundResource(R.color.color_gl_white);
    tags.setTagBackground(R.drawable.employer_profile_tags_background);
    tags.setRemoveMark(false);
    tags.setPlusMark(false);
    tags.setItemHeight(height);
    tags.setVerticalSpace(space);
    tags.setHorizontalSpace(space);
    tags.setTextColor(getActivity().getResources().getColor(R.color.color_gl_black));
    // View.setForeground exists only from API 23, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      tags.setForeground(null);
    }

    int counter = nativeTagCount(getModulePointer());
    for (int index = 0; index < counter; index++)
    {
      Pair<String, Boolean> tag = nativeTag(getModulePointer(), index);
      SpannableStringBuilder name = new SpannableStringBuilder(tag.first());
      Drawable icon = null;
      // A true flag adds a check icon tinted with the section's main colour; otherwise the tag
      // carries no icon.
      if (tag.second()) {
        icon = getResources().getDrawable(R.drawable.vec_check);
        icon.setTint(mMainColor);
      }
      tags.addTag(name, icon);
    }
    return tags;
  }

  @Override
  public String getTitle() {
    return nativeTitle(getModulePointer()) ;
  }

  @Override
  public void init() {
    addView(basicInformationCreate());
  }
}
