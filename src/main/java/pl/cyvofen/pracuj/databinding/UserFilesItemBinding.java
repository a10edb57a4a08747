/*
 * Binds the eleven public views of user_files_item: an icon, two LinearLayouts, six text views and
 * two plain View lines. One of these, llMain, is not looked up. It is the root itself, so llMain
 * and getRoot return the same LinearLayout. bind resolves the other ten ids in a fixed order and
 * throws naming the first one missing, so a returned instance never holds a null field. inflate
 * creates the tree, may attach it to a parent, and always ends in bind.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class UserFilesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDefaultIco;

  /**
   * Same object as rootView. Changes made through llMain, such as padding or listeners, apply to
   * the view getRoot returns.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvRemove;

  /**
   * Typed only as View, so this field and vLine give access to base View methods such as
   * visibility, with no widget cast.
   */
  @NonNull
  public final View vDefaultDivider;

  @NonNull
  public final View vLine;

  private UserFilesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDefaultIco,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMainContent, @NonNull TextView tvBadge,
      @NonNull TextView tvDate, @NonNull TextView tvDefault, @NonNull TextView tvFileName,
      @NonNull TextView tvPreview, @NonNull TextView tvRemove, @NonNull View vDefaultDivider,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivDefaultIco = ivDefaultIco;
    this.llMain = llMain;
    this.llMainContent = llMainContent;
    this.tvBadge = tvBadge;
    this.tvDate = tvDate;
    this.tvDefault = tvDefault;
    this.tvFileName = tvFileName;
    this.tvPreview = tvPreview;
    this.tvRemove = tvRemove;
    this.vDefaultDivider = vDefaultDivider;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off during inflation so the result is the item root itself. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_files_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFilesItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_default_ico;
      ImageView ivDefaultIco = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultIco == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, so no missing-id check applies to it. If
      // the root is not a LinearLayout, this throws ClassCastException after the ivDefaultIco
      // lookup but before any of the later lookups run.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_main_content;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.v_default_divider;
      View vDefaultDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDefaultDivider == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The same root is cast again. Since the cast for llMain already succeeded, it cannot fail
      // here.
      return new UserFilesItemBinding((LinearLayout) rootView, ivDefaultIco, llMain, llMainContent,
          tvBadge, tvDate, tvDefault, tvFileName, tvPreview, tvRemove, vDefaultDivider, vLine);
    }
    // For example, if every view up to tv_preview is found but tv_remove is absent, id holds
    // tv_remove at the break, and the exception names it. vDefaultDivider and vLine are not
    // checked at all in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
