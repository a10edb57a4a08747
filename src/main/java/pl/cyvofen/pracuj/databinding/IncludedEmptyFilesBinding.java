/*
 * Wraps the included_empty_files layout in a holder of typed view references. Both inflate
 * overloads build the view tree and pass it to bind, so every instance comes from bind. bind looks
 * up four required children by id, and every view field of a returned binding is non-null. The
 * root must be a RelativeLayout, because bind casts it and exposes it both as the root and as
 * vEmptyFiles.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class IncludedEmptyFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddCv;

  @NonNull
  public final TextView tvTitlePartOne;

  @NonNull
  public final TextView tvTitlePartTwo;

  @NonNull
  public final View vDivider;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout vEmptyFiles;

  private IncludedEmptyFilesBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAddCv,
      @NonNull TextView tvTitlePartOne, @NonNull TextView tvTitlePartTwo, @NonNull View vDivider,
      @NonNull RelativeLayout vEmptyFiles) {
    this.rootView = rootView;
    this.tvAddCv = tvAddCv;
    this.tvTitlePartOne = tvTitlePartOne;
    this.tvTitlePartTwo = tvTitlePartTwo;
    this.vDivider = vDivider;
    this.vEmptyFiles = vEmptyFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedEmptyFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedEmptyFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the layout params here, because attachToRoot is false; adding
    // happens below. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.included_empty_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedEmptyFilesBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    // Each step sets id before its lookup, so on a break id holds the child that was not found;
    // lookups stop at the first miss.
    missingId: {
      id = R.id.tv_add_cv;
      TextView tvAddCv = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCv == null) {
        break missingId;
      }

      id = R.id.tv_title_part_one;
      TextView tvTitlePartOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePartOne == null) {
        break missingId;
      }

      id = R.id.tv_title_part_two;
      TextView tvTitlePartTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePartTwo == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root itself is used rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout vEmptyFiles = (RelativeLayout) rootView;

      return new IncludedEmptyFilesBinding((RelativeLayout) rootView, tvAddCv, tvTitlePartOne,
          tvTitlePartTwo, vDivider, vEmptyFiles);
    }
    // For example, if tv_add_cv is found and tv_title_part_one is not, id still equals
    // R.id.tv_title_part_one. The message then carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
