/*
 * Holds typed references to the five child views of offer_details_text_links_layout under a
 * FrameLayout root: an icon, a container, paragraph and title texts, and a divider. inflate
 * creates the views and hands the root to bind. bind fetches each child by id in a fixed order and
 * builds the instance only when all five are found; otherwise it throws, naming the first absent
 * id. The fields are final, so a binding reflects the tree at bind time and never queries it
 * again.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsTextLinksLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOfferDetailsTextLinksIcon;

  @NonNull
  public final LinearLayout llOfferDetailsTextLinksContainer;

  @NonNull
  public final TextView tvOfferDetailsTextLinksParagraph;

  @NonNull
  public final TextView tvOfferDetailsTextLinksTitle;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup; no narrower
   * cast is applied.
   */
  @NonNull
  public final View vOfferDetailsTextLinksDivider;

  private OfferDetailsTextLinksLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivOfferDetailsTextLinksIcon,
      @NonNull LinearLayout llOfferDetailsTextLinksContainer,
      @NonNull TextView tvOfferDetailsTextLinksParagraph,
      @NonNull TextView tvOfferDetailsTextLinksTitle,
      @NonNull View vOfferDetailsTextLinksDivider) {
    this.rootView = rootView;
    this.ivOfferDetailsTextLinksIcon = ivOfferDetailsTextLinksIcon;
    this.llOfferDetailsTextLinksContainer = llOfferDetailsTextLinksContainer;
    this.tvOfferDetailsTextLinksParagraph = tvOfferDetailsTextLinksParagraph;
    this.tvOfferDetailsTextLinksTitle = tvOfferDetailsTextLinksTitle;
    this.vOfferDetailsTextLinksDivider = vOfferDetailsTextLinksDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsTextLinksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsTextLinksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes the layout params; attaching happens below, and a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.offer_details_text_links_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsTextLinksLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order listed, and each one overwrites id before it is tried. If, say,
      // the icon exists but the container does not, id still holds
      // ll_offer_details_text_links_container when the block is left.
      id = R.id.iv_offer_details_text_links_icon;
      ImageView ivOfferDetailsTextLinksIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferDetailsTextLinksIcon == null) {
        break missingId;
      }

      id = R.id.ll_offer_details_text_links_container;
      LinearLayout llOfferDetailsTextLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOfferDetailsTextLinksContainer == null) {
        break missingId;
      }

      id = R.id.tv_offer_details_text_links_paragraph;
      TextView tvOfferDetailsTextLinksParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetailsTextLinksParagraph == null) {
        break missingId;
      }

      id = R.id.tv_offer_details_text_links_title;
      TextView tvOfferDetailsTextLinksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetailsTextLinksTitle == null) {
        break missingId;
      }

      id = R.id.v_offer_details_text_links_divider;
      View vOfferDetailsTextLinksDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOfferDetailsTextLinksDivider == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; any other root type
      // raises ClassCastException here.
      return new OfferDetailsTextLinksLayoutBinding((FrameLayout) rootView,
          ivOfferDetailsTextLinksIcon, llOfferDetailsTextLinksContainer,
          tvOfferDetailsTextLinksParagraph, tvOfferDetailsTextLinksTitle,
          vOfferDetailsTextLinksDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
