/*
 * Wraps the conversation item layout: a logo image, company, job title and last-message text
 * views, and the root LinearLayout. inflate builds the view tree and passes it to bind. bind can
 * also be called on a view that is already inflated. It resolves each child by ID in a fixed order
 * and returns a binding whose fields never change, or throws a NullPointerException naming the
 * first ID it could not find.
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

public final class ConversationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout rlCard;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvMessageLast;

  /**
   * Arguments are assigned positionally, so bind must pass the three TextViews in this exact
   * order; swapping two of them would still compile but bind the wrong views.
   */
  private ConversationItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout rlCard, @NonNull TextView tvCompany, @NonNull TextView tvJobTitle,
      @NonNull TextView tvMessageLast) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlCard = rlCard;
    this.tvCompany = tvCompany;
    this.tvJobTitle = tvJobTitle;
    this.tvMessageLast = tvMessageLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while not attaching lets it build layout parameters from that
    // parent, so the root's layout attributes still apply. The view is then added by hand only
    // when requested. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.conversation_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // rlCard is the root view itself rather than a child, so it is cast instead of looked up;
      // rlCard and getRoot() refer to the same object.
      LinearLayout rlCard = (LinearLayout) rootView;

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_last;
      TextView tvMessageLast = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLast == null) {
        break missingId;
      }

      return new ConversationItemLayoutBinding((LinearLayout) rootView, ivLogo, rlCard, tvCompany,
          tvJobTitle, tvMessageLast);
    }
    // Reached only through a break, so id still holds the first ID in lookup order that was not
    // found. For example, if iv_logo exists but tv_company does not, the message names tv_company
    // and tv_job_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
