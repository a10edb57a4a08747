/*
 * Holds typed references to the views of the widget_expandable_dynamic_content layout: a
 * LinearLayout root with a header stripe, arrow and edit icons, a label, a "more" text, a
 * container for dynamic content and a bottom Space. inflate inflates the layout and always
 * finishes in bind, which can also wrap an existing root. bind fills seven fields by lookup and
 * takes llInnerLayout from the root itself. A missing child stops the build and throws with its
 * resource name, so no holder exists with an absent view.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class WidgetExpandableDynamicContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView ivIcoArrow;

  @NonNull
  public final ImageView ivIcoEditOrAdd;

  /**
   * The dynamic-content container is found by id inside the root; it is a different view from
   * llInnerLayout, which is the root.
   */
  @NonNull
  public final LinearLayout llDynamicContentContainer;

  /**
   * llInnerLayout refers to the same object as the root returned by getRoot(), so changes to
   * either affect the same view.
   */
  @NonNull
  public final LinearLayout llInnerLayout;

  @NonNull
  public final LinearLayout llTopStripe;

  @NonNull
  public final TextView tvButtonMore;

  @NonNull
  public final TextView tvDynamicsectionLabel;

  private WidgetExpandableDynamicContentBinding(@NonNull LinearLayout rootView,
      @NonNull Space bottomSpace, @NonNull ImageView ivIcoArrow, @NonNull ImageView ivIcoEditOrAdd,
      @NonNull LinearLayout llDynamicContentContainer, @NonNull LinearLayout llInnerLayout,
      @NonNull LinearLayout llTopStripe, @NonNull TextView tvButtonMore,
      @NonNull TextView tvDynamicsectionLabel) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.ivIcoArrow = ivIcoArrow;
    this.ivIcoEditOrAdd = ivIcoEditOrAdd;
    this.llDynamicContentContainer = llDynamicContentContainer;
    this.llInnerLayout = llInnerLayout;
    this.llTopStripe = llTopStripe;
    this.tvButtonMore = tvButtonMore;
    this.tvDynamicsectionLabel = tvDynamicsectionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetExpandableDynamicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetExpandableDynamicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by the addView below, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.widget_expandable_dynamic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetExpandableDynamicContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that a break leaves it naming the view that was
      // missing.
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.iv_ico_arrow;
      ImageView ivIcoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIcoArrow == null) {
        break missingId;
      }

      id = R.id.iv_ico_edit_or_add;
      ImageView ivIcoEditOrAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivIcoEditOrAdd == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_content_container;
      LinearLayout llDynamicContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicContentContainer == null) {
        break missingId;
      }

      // This cast sits between the lookups but leaves id unchanged. A later failure, such as
      // ll_top_stripe being absent, still reports the correct id. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llInnerLayout = (LinearLayout) rootView;

      id = R.id.ll_top_stripe;
      LinearLayout llTopStripe = ViewBindings.findChildViewById(rootView, id);
      if (llTopStripe == null) {
        break missingId;
      }

      id = R.id.tv_button_more;
      TextView tvButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonMore == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor below means all seven looked-up views
      // were found.
      id = R.id.tv_dynamicsection_label;
      TextView tvDynamicsectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicsectionLabel == null) {
        break missingId;
      }

      return new WidgetExpandableDynamicContentBinding((LinearLayout) rootView, bottomSpace,
          ivIcoArrow, ivIcoEditOrAdd, llDynamicContentContainer, llInnerLayout, llTopStripe,
          tvButtonMore, tvDynamicsectionLabel);
    }
    // For example, if every view before tv_button_more is found but tv_button_more is absent, id
    // holds R.id.tv_button_more and the message names it, even though tv_dynamicsection_label is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
