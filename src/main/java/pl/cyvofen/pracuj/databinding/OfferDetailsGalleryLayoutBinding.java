/*
 * Collects an image view and two text views that sit under one root view into public final fields.
 * bind looks each one up by id and throws on the first one it cannot find. inflate places the
 * layout's content directly into a required parent and then binds that parent, so getRoot returns
 * the caller's parent.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvOpenGallery;

  @NonNull
  public final TextView tvTitle;

  private OfferDetailsGalleryLayoutBinding(@NonNull View rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvOpenGallery, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvOpenGallery = tvOpenGallery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsGalleryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that failed. For
    // example, if only tv_title is absent, the first two lookups pass and the exception message
    // ends with the resource name of tv_title.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_open_gallery;
      TextView tvOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenGallery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OfferDetailsGalleryLayoutBinding(rootView, ivImage, tvOpenGallery, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferDetailsGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.offer_details_gallery_layout, parent);
    return OfferDetailsGalleryLayoutBinding.bind(parent);
  }
}
