/*
 * Gives typed access to the full-screen gallery layout: a FrameLayout root with close, next and
 * previous image views, a counter text and a GalleryViewPager. Both inflate overloads hand the new
 * view tree to bind. bind resolves the five children in a fixed order and stops at the first one
 * that is missing, so callers get either a binding with every field non-null or an exception.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.GalleryViewPager;

public final class GalleryFullScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final GalleryViewPager vpImages;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private GalleryFullScreenLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull TextView tvCounter,
      @NonNull GalleryViewPager vpImages) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.tvCounter = tvCounter;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root that bind expects; with
    // attachToParent true the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.gallery_full_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFullScreenLayoutBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.vp_images;
      // The generic result is cast to GalleryViewPager at this assignment, so a view with this ID
      // of another class fails with ClassCastException rather than as a missing view.
      GalleryViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      return new GalleryFullScreenLayoutBinding((FrameLayout) rootView, ivClose, ivNext, ivPrevious,
          tvCounter, vpImages);
    }
    // Lookups run close, next, previous, counter, then pager, so if both iv_next and tv_counter
    // are absent only iv_next is reported; the message then ends with id/iv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
