/*
 * Binds the employer search layout: a RelativeLayout root with a search field and clear icon, a
 * scrolling tag container, a count container with its count text, a progress container, a
 * not-found message and a select button. inflate creates the tree from the layout resource and
 * then delegates to bind. bind resolves nine child views by ID in a fixed order and throws on the
 * first one that is missing. The root itself is exposed twice, through getRoot and through the
 * vMainLayout field.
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

public final class FindEmployersChipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchWorkEmployer;

  @NonNull
  public final ImageView ivClear;

  /**
   * Looked up by ID under the root, like every other public field except vMainLayout.
   */
  @NonNull
  public final LinearLayout llEmployersCountContainer;

  @NonNull
  public final RelativeLayout rlProgressContainer;

  @NonNull
  public final ScrollView svChipsContainer;

  @NonNull
  public final TagContainer tagContainer;

  @NonNull
  public final TextView tvChosenWorkplaceCount;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvSelectEmployerButton;

  /**
   * The same object as rootView: bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout vMainLayout;

  private FindEmployersChipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchWorkEmployer, @NonNull ImageView ivClear,
      @NonNull LinearLayout llEmployersCountContainer, @NonNull RelativeLayout rlProgressContainer,
      @NonNull ScrollView svChipsContainer, @NonNull TagContainer tagContainer,
      @NonNull TextView tvChosenWorkplaceCount, @NonNull TextView tvNotFound,
      @NonNull TextView tvSelectEmployerButton, @NonNull RelativeLayout vMainLayout) {
    this.rootView = rootView;
    this.etSearchWorkEmployer = etSearchWorkEmployer;
    this.ivClear = ivClear;
    this.llEmployersCountContainer = llEmployersCountContainer;
    this.rlProgressContainer = rlProgressContainer;
    this.svChipsContainer = svChipsContainer;
    this.tagContainer = tagContainer;
    this.tvChosenWorkplaceCount = tvChosenWorkplaceCount;
    this.tvNotFound = tvNotFound;
    this.tvSelectEmployerButton = tvSelectEmployerButton;
    this.vMainLayout = vMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindEmployersChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindEmployersChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_employers_chip_layout, parent, false);
    // Callers passing true must also pass a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindEmployersChipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // Breaking out of this block jumps straight to the exception and skips construction; id then
    // holds the lookup that failed.
    missingId: {
      id = R.id.et_search_work_employer;
      EditText etSearchWorkEmployer = ViewBindings.findChildViewById(rootView, id);
      if (etSearchWorkEmployer == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_employers_count_container;
      LinearLayout llEmployersCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmployersCountContainer == null) {
        break missingId;
      }

      id = R.id.rl_progress_container;
      RelativeLayout rlProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressContainer == null) {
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

      id = R.id.tv_chosen_workplace_count;
      TextView tvChosenWorkplaceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChosenWorkplaceCount == null) {
        break missingId;
      }

      id = R.id.tv_not_found;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tv_select_employer_button;
      TextView tvSelectEmployerButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEmployerButton == null) {
        break missingId;
      }

      // There is no ID lookup for the main layout: the root view fills this field, so the layout's
      // root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout vMainLayout = (RelativeLayout) rootView;

      // Passing the same RelativeLayout as both rootView and vMainLayout means the two fields
      // always refer to one view.
      return new FindEmployersChipLayoutBinding((RelativeLayout) rootView, etSearchWorkEmployer,
          ivClear, llEmployersCountContainer, rlProgressContainer, svChipsContainer, tagContainer,
          tvChosenWorkplaceCount, tvNotFound, tvSelectEmployerButton, vMainLayout);
    }
    // Example: with ivClear absent, the block exits at the second lookup with id equal to
    // R.id.iv_clear. Later views are not checked, and the message names iv_clear's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
