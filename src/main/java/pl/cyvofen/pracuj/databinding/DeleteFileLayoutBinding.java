/*
 * Gives typed access to a file list screen under a RelativeLayout root. It holds a back image, a
 * FrameLayout named pbProgress, a RecyclerView for items, message and title text views, and a
 * LinearLayout title container. inflate creates the screen and hands it to bind. bind resolves all
 * six children by ID before the binding is built, and throws a NullPointerException naming the
 * first missing one.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class DeleteFileLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held as a FrameLayout rather than a progress widget, so only FrameLayout and View methods are
   * reachable through this field. The view under pb_progress must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout pbProgress;

  @NonNull
  public final RecyclerView rvItemsContainer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed LinearLayout despite its tv prefix; the view under tv_title_container must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout tvTitleContainer;

  /**
   * bind passes the two TextViews, tvMessage then tvTitle, by position; swapping them here would
   * compile but bind the wrong text views.
   */
  private DeleteFileLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull FrameLayout pbProgress, @NonNull RecyclerView rvItemsContainer,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull LinearLayout tvTitleContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbProgress = pbProgress;
    this.rvItemsContainer = rvItemsContainer;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvTitleContainer = tvTitleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout parameters during inflation; attachment is
    // done separately and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.delete_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteFileLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps to the code after this block with id still set, so no view is
    // half-bound and the error can name the missing ID.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      FrameLayout pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rv_items_container;
      RecyclerView rvItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvItemsContainer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_container;
      LinearLayout tvTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout's top-level
      // element to be a RelativeLayout, matching what getRoot returns.
      return new DeleteFileLayoutBinding((RelativeLayout) rootView, ivBack, pbProgress,
          rvItemsContainer, tvMessage, tvTitle, tvTitleContainer);
    }
    // If several views are missing, only the first in lookup order is reported: a layout lacking
    // both iv_back and tv_title names iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
