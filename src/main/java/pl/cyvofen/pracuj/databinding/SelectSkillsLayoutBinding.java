/*
 * Holds typed references to the children of the skill-selection screen, whose root is a
 * RelativeLayout. inflate loads the layout resource and passes its root to bind. bind finds each
 * required child by id and either builds the holder or throws, naming the first id it could not
 * find. The fields are final and set once in the private constructor, so an instance can only come
 * from bind or inflate, already fully populated.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TagContainer;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public final class SelectSkillsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchPhrase;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSkillCountContainer;

  @NonNull
  public final ScrollView svChipsContainer;

  @NonNull
  public final TagContainer tagContainer;

  @NonNull
  public final TextView tvChosenSkillCount;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final CommonButtonTextView tvSaveSkills;

  /**
   * Same object as rootView: bind casts the root view itself into both slots rather than looking
   * up a child.
   */
  @NonNull
  public final RelativeLayout vMainLayout;

  private SelectSkillsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearchPhrase,
      @NonNull ImageView ivClear, @NonNull LinearLayout llSkillCountContainer,
      @NonNull ScrollView svChipsContainer, @NonNull TagContainer tagContainer,
      @NonNull TextView tvChosenSkillCount, @NonNull TextView tvNotFound,
      @NonNull CommonButtonTextView tvSaveSkills, @NonNull RelativeLayout vMainLayout) {
    this.rootView = rootView;
    this.etSearchPhrase = etSearchPhrase;
    this.ivClear = ivClear;
    this.llSkillCountContainer = llSkillCountContainer;
    this.svChipsContainer = svChipsContainer;
    this.tagContainer = tagContainer;
    this.tvChosenSkillCount = tvChosenSkillCount;
    this.tvNotFound = tvNotFound;
    this.tvSaveSkills = tvSaveSkills;
    this.vMainLayout = vMainLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up eight children in a fixed order, and the labeled block exits at the first null with
   * id still holding that child's id. For example, if iv_clear is absent, etSearchPhrase is found
   * and id becomes R.id.iv_clear. The break then skips the constructor call, and the exception
   * message carries that id's resource name. The root must be a RelativeLayout, or the casts throw
   * ClassCastException.
   */
  @NonNull
  public static SelectSkillsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search_phrase;
      EditText etSearchPhrase = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPhrase == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_skill_count_container;
      LinearLayout llSkillCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSkillCountContainer == null) {
        break missingId;
      }

      id = R.id.sv_chips_container;
      ScrollView svChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (svChipsContainer == null) {
        break missingId;
      }

      id = R.id.tag_container;
      TagContainer tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_chosen_skill_count;
      TextView tvChosenSkillCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChosenSkillCount == null) {
        break missingId;
      }

      id = R.id.tv_not_found;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tv_save_skills;
      CommonButtonTextView tvSaveSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSkills == null) {
        break missingId;
      }

      RelativeLayout vMainLayout = (RelativeLayout) rootView;

      return new SelectSkillsLayoutBinding((RelativeLayout) rootView, etSearchPhrase, ivClear,
          llSkillCountContainer, svChipsContainer, tagContainer, tvChosenSkillCount, tvNotFound,
          tvSaveSkills, vMainLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  @NonNull
  public static SelectSkillsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific layout params until someone
    // adds it to a view group.
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false, so the root gets layout params generated
   * for that parent without being attached. Attaching is done by addView only when asked, which
   * then requires a non-null parent.
   */
  @NonNull
  public static SelectSkillsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_skills_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
