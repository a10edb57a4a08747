/*
 * Wraps the views of the offers_list_conversation_layout resource in one object with a typed final
 * field per required child. The two inflate overloads build the tree and hand it to bind. bind
 * looks up eighteen children in a fixed order and builds the binding only when none is null,
 * casting the root to LinearLayout. On the first absent child it throws a NullPointerException
 * naming that id, so no instance ever has a null field. The object holds only these references,
 * set once in the private constructor.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public final class OffersListConversationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRedirectIcon;

  @NonNull
  public final ImageView ivRedirectLogo;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivUploadFile;

  @NonNull
  public final LinearLayout llMainMessageContainer;

  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlRedirectContainer;

  @NonNull
  public final PostponeScrollRecyclerView rvOffers;

  @NonNull
  public final TextView tvRedirectText;

  @NonNull
  public final TextView tvRedirectTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommunicationView vErrorFile;

  @NonNull
  public final CommunicationView vErrorMessage;

  /**
   * Private, so instances come only from bind, which null-checks every argument before this call.
   */
  private OffersListConversationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablBar, @NonNull EditText etMessage, @NonNull ImageView ivBack,
      @NonNull ImageView ivRedirectIcon, @NonNull ImageView ivRedirectLogo,
      @NonNull ImageView ivSend, @NonNull ImageView ivUploadFile,
      @NonNull LinearLayout llMainMessageContainer, @NonNull LinearLayout llMessageContainer,
      @NonNull ProgressBar pbProgress, @NonNull RelativeLayout rlRedirectContainer,
      @NonNull PostponeScrollRecyclerView rvOffers, @NonNull TextView tvRedirectText,
      @NonNull TextView tvRedirectTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull CommunicationView vErrorFile, @NonNull CommunicationView vErrorMessage) {
    this.rootView = rootView;
    this.ablBar = ablBar;
    this.etMessage = etMessage;
    this.ivBack = ivBack;
    this.ivRedirectIcon = ivRedirectIcon;
    this.ivRedirectLogo = ivRedirectLogo;
    this.ivSend = ivSend;
    this.ivUploadFile = ivUploadFile;
    this.llMainMessageContainer = llMainMessageContainer;
    this.llMessageContainer = llMessageContainer;
    this.pbProgress = pbProgress;
    this.rlRedirectContainer = rlRedirectContainer;
    this.rvOffers = rvOffers;
    this.tvRedirectText = tvRedirectText;
    this.tvRedirectTitle = tvRedirectTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vErrorFile = vErrorFile;
    this.vErrorMessage = vErrorMessage;
  }

  /**
   * Returns the same LinearLayout on every call: the view a caller attaches or sets as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container LayoutParams; the
   * caller adds getRoot() to a tree itself.
   */
  @NonNull
  public static OffersListConversationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersListConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the result is the layout's own root; parent is passed
    // only so the root's layout attributes become LayoutParams of parent's type.
    View root = inflater.inflate(R.layout.offers_list_conversation_layout, parent, false);
    // Manual attach step; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached root go through the same lookups in bind.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout holding these ids; another root class passes
   * every lookup and then fails at the cast with ClassCastException.
   */
  @NonNull
  public static OffersListConversationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so at a break it holds the id that came back null. Because
    // the order is fixed, if both pb_progress and tv_title are absent, only pb_progress is
    // reported.
    missingId: {
      id = R.id.abl_bar;
      // The result type is inferred from the assignment, so a view with this id but a different
      // class throws ClassCastException here instead of reaching the null check.
      AppBarLayout ablBar = ViewBindings.findChildViewById(rootView, id);
      if (ablBar == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_redirect_icon;
      ImageView ivRedirectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedirectIcon == null) {
        break missingId;
      }

      id = R.id.iv_redirect_logo;
      ImageView ivRedirectLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedirectLogo == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_upload_file;
      ImageView ivUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFile == null) {
        break missingId;
      }

      id = R.id.ll_main_message_container;
      LinearLayout llMainMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainMessageContainer == null) {
        break missingId;
      }

      id = R.id.ll_message_container;
      LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainer == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_redirect_container;
      RelativeLayout rlRedirectContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRedirectContainer == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      PostponeScrollRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.tv_redirect_text;
      TextView tvRedirectText = ViewBindings.findChildViewById(rootView, id);
      if (tvRedirectText == null) {
        break missingId;
      }

      id = R.id.tv_redirect_title;
      TextView tvRedirectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedirectTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_error_file;
      CommunicationView vErrorFile = ViewBindings.findChildViewById(rootView, id);
      if (vErrorFile == null) {
        break missingId;
      }

      id = R.id.v_error_message;
      CommunicationView vErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (vErrorMessage == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups succeeded, which is what makes every field
      // non-null.
      return new OffersListConversationLayoutBinding((LinearLayout) rootView, ablBar, etMessage,
          ivBack, ivRedirectIcon, ivRedirectLogo, ivSend, ivUploadFile, llMainMessageContainer,
          llMessageContainer, pbProgress, rlRedirectContainer, rvOffers, tvRedirectText,
          tvRedirectTitle, tvSubtitle, tvTitle, vErrorFile, vErrorMessage);
    }
    // Converts the numeric id into its full resource name, such as
    // "pl.cyvofen.pracuj:id/rv_offers", so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id always ends here as a NullPointerException; no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
