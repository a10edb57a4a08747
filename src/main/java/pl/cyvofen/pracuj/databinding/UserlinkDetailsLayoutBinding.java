/*
 * Binds the six named views of userlink_details_layout to one object: a custom save button, two
 * EditTexts, a ScrollView and two Material TextInputLayouts, under a LinearLayout root. inflate
 * creates the tree and passes it to bind, which looks the ids up in a fixed order. bind returns an
 * instance only when all six are found, and otherwise throws naming the first gap. Callers can
 * skip inflate and bind a tree they inflated themselves, as long as it holds the same ids and
 * types.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public final class UserlinkDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at common_save_link_button must be a CommonButtonTextView or a subclass, or the
   * assignment of the lookup result throws ClassCastException.
   */
  @NonNull
  public final CommonButtonTextView commonSaveLinkButton;

  @NonNull
  public final EditText etLinkType;

  @NonNull
  public final EditText etLinkUrl;

  @NonNull
  public final ScrollView svScrollContainer;

  /**
   * This field and tilLinkUrl hold the TextInputLayout containers as separate references from the
   * EditText fields, each found by its own id.
   */
  @NonNull
  public final TextInputLayout tilLinkType;

  @NonNull
  public final TextInputLayout tilLinkUrl;

  private UserlinkDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButtonTextView commonSaveLinkButton, @NonNull EditText etLinkType,
      @NonNull EditText etLinkUrl, @NonNull ScrollView svScrollContainer,
      @NonNull TextInputLayout tilLinkType, @NonNull TextInputLayout tilLinkUrl) {
    this.rootView = rootView;
    this.commonSaveLinkButton = commonSaveLinkButton;
    this.etLinkType = etLinkType;
    this.etLinkUrl = etLinkUrl;
    this.svScrollContainer = svScrollContainer;
    this.tilLinkType = tilLinkType;
    this.tilLinkUrl = tilLinkUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserlinkDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserlinkDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so inflate returns this layout's root, which bind needs. The optional
    // addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.userlink_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserlinkDetailsLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each step stores the id before looking it up. For example, if et_link_url is absent, id
    // holds et_link_url at the break. The scroll container and both TextInputLayouts are then
    // never looked up, and the error names et_link_url.
    missingId: {
      id = R.id.common_save_link_button;
      CommonButtonTextView commonSaveLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (commonSaveLinkButton == null) {
        break missingId;
      }

      id = R.id.et_link_type;
      EditText etLinkType = ViewBindings.findChildViewById(rootView, id);
      if (etLinkType == null) {
        break missingId;
      }

      id = R.id.et_link_url;
      EditText etLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (etLinkUrl == null) {
        break missingId;
      }

      id = R.id.sv_scroll_container;
      ScrollView svScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (svScrollContainer == null) {
        break missingId;
      }

      id = R.id.til_link_type;
      TextInputLayout tilLinkType = ViewBindings.findChildViewById(rootView, id);
      if (tilLinkType == null) {
        break missingId;
      }

      id = R.id.til_link_url;
      TextInputLayout tilLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (tilLinkUrl == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root cast throws
      // ClassCastException if the top view is not a LinearLayout.
      return new UserlinkDetailsLayoutBinding((LinearLayout) rootView, commonSaveLinkButton,
          etLinkType, etLinkUrl, svScrollContainer, tilLinkType, tilLinkUrl);
    }
    // The resource name, rather than the numeric id, goes into the NullPointerException message,
    // so the missing view can be traced to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
