/*
 * Binds the main activity layout, a FrameLayout root with nine required children, among them a
 * MenuView, a MessageView, a MaterialToolbar and a VersionControl. inflate builds the tree without
 * attaching it, optionally adds it to the parent, and calls bind. bind looks up each child by ID
 * in the order the fields are declared, stopping at the first one that is absent and throwing a
 * NullPointerException named after it. Only when all nine are found is the binding built, so every
 * public field is non-null.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.MenuView;
import pl.cyvofen.pracuj.widget.MessageView;
import pl.cyvofen.pracuj.widget.VersionControl;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MenuView bmvMenu;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final MessageView mvMessageContainer;

  @NonNull
  public final RelativeLayout rlAfterRegisterThx;

  @NonNull
  public final MaterialToolbar tbMainToolbar;

  @NonNull
  public final TextView tvConfirmThxLabel;

  @NonNull
  public final TextView tvVersioninfo;

  @NonNull
  public final View vTouchBloker;

  @NonNull
  public final VersionControl vcBlockade;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull MenuView bmvMenu,
      @NonNull FrameLayout flFragmentContainer, @NonNull MessageView mvMessageContainer,
      @NonNull RelativeLayout rlAfterRegisterThx, @NonNull MaterialToolbar tbMainToolbar,
      @NonNull TextView tvConfirmThxLabel, @NonNull TextView tvVersioninfo,
      @NonNull View vTouchBloker, @NonNull VersionControl vcBlockade) {
    this.rootView = rootView;
    this.bmvMenu = bmvMenu;
    this.flFragmentContainer = flFragmentContainer;
    this.mvMessageContainer = mvMessageContainer;
    this.rlAfterRegisterThx = rlAfterRegisterThx;
    this.tbMainToolbar = tbMainToolbar;
    this.tvConfirmThxLabel = tvConfirmThxLabel;
    this.tvVersioninfo = tvVersioninfo;
    this.vTouchBloker = vTouchBloker;
    this.vcBlockade = vcBlockade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself; when attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that after a break it still identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.bmv_menu;
      MenuView bmvMenu = ViewBindings.findChildViewById(rootView, id);
      if (bmvMenu == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.mv_message_container;
      MessageView mvMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mvMessageContainer == null) {
        break missingId;
      }

      id = R.id.rl_after_register_thx;
      RelativeLayout rlAfterRegisterThx = ViewBindings.findChildViewById(rootView, id);
      if (rlAfterRegisterThx == null) {
        break missingId;
      }

      id = R.id.tb_main_toolbar;
      MaterialToolbar tbMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbMainToolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm_thx_label;
      TextView tvConfirmThxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmThxLabel == null) {
        break missingId;
      }

      id = R.id.tv_versioninfo;
      TextView tvVersioninfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersioninfo == null) {
        break missingId;
      }

      // This child is looked up as a plain View, so any view type carrying this ID satisfies it.
      id = R.id.v_touch_bloker;
      View vTouchBloker = ViewBindings.findChildViewById(rootView, id);
      if (vTouchBloker == null) {
        break missingId;
      }

      id = R.id.vc_blockade;
      VersionControl vcBlockade = ViewBindings.findChildViewById(rootView, id);
      if (vcBlockade == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a non-FrameLayout root with
      // every child present fails with ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, bmvMenu, flFragmentContainer,
          mvMessageContainer, rlAfterRegisterThx, tbMainToolbar, tvConfirmThxLabel, tvVersioninfo,
          vTouchBloker, vcBlockade);
    }
    // getResourceName gives the full package:type/entry form; for example, a missing vc_blockade
    // yields a message ending in id/vc_blockade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
