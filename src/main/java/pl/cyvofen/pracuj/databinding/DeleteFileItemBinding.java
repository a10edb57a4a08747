/*
 * Binds a file row, holding a RelativeLayout container and text views for a badge, a date, a
 * delete label and the file name, under a LinearLayout root. inflate creates the row and hands it
 * to bind. bind resolves the five children by ID in a fixed order and either returns a binding
 * with those references or throws a NullPointerException naming the first ID that was not found.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class DeleteFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its ll prefix, this field is typed RelativeLayout, so the view under ll_container must
   * be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFileName;

  /**
   * bind fills four TextView parameters positionally, so their order here must match the order of
   * the arguments bind passes.
   */
  private DeleteFileItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llContainer,
      @NonNull TextView tvBadge, @NonNull TextView tvDate, @NonNull TextView tvDelete,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvBadge = tvBadge;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters during inflation. When
    // true, the row is added here and parent must then be non-null.
    View root = inflater.inflate(R.layout.delete_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteFileItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which ID appears in the error when several are missing;
      // ll_container is reported first if absent.
      id = R.id.ll_container;
      RelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root itself is not among the looked-up children and is cast directly, so the layout
      // must start with a LinearLayout.
      return new DeleteFileItemBinding((LinearLayout) rootView, llContainer, tvBadge, tvDate,
          tvDelete, tvFileName);
    }
    // id keeps the value set just before the failed lookup, e.g. tv_date if the badge was found
    // but the date was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
