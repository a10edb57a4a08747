/*
 * Binds the job_alert_item layout, a FrameLayout root whose descendants include a ConstraintLayout
 * card, a title, two offer counters, two IconTextView views, two SafeClickButton views, a divider
 * view, and the barrier and guidelines that position them. The inflate overloads create the view
 * tree and pass the root to bind. bind resolves all thirteen children in a fixed order and either
 * returns a fully populated binding or throws. The fields are public final and set once, so
 * callers read views directly instead of calling findViewById.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.IconTextView;
import pl.cyvofen.pracuj.widget.buttons.SafeClickButton;

public final class JobAlertItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that draw nothing. They are still bound
   * like any other child, so their absence from the layout also makes bind throw.
   */
  @NonNull
  public final Barrier bCounters;

  @NonNull
  public final Guideline gMarginEnd;

  @NonNull
  public final Guideline gMarginStart;

  @NonNull
  public final Guideline gMarginTop;

  @NonNull
  public final IconTextView itvIgnore;

  @NonNull
  public final IconTextView itvSave;

  @NonNull
  public final ConstraintLayout rlCard;

  @NonNull
  public final TextView tvAllOffersCount;

  @NonNull
  public final TextView tvNewOffersCount;

  /**
   * The field type, not the name prefix, decides the lookup's cast. The view at tv_remove must be
   * a SafeClickButton or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SafeClickButton tvRemove;

  @NonNull
  public final SafeClickButton tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private JobAlertItemBinding(@NonNull FrameLayout rootView, @NonNull Barrier bCounters,
      @NonNull Guideline gMarginEnd, @NonNull Guideline gMarginStart,
      @NonNull Guideline gMarginTop, @NonNull IconTextView itvIgnore,
      @NonNull IconTextView itvSave, @NonNull ConstraintLayout rlCard,
      @NonNull TextView tvAllOffersCount, @NonNull TextView tvNewOffersCount,
      @NonNull SafeClickButton tvRemove, @NonNull SafeClickButton tvState,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.bCounters = bCounters;
    this.gMarginEnd = gMarginEnd;
    this.gMarginStart = gMarginStart;
    this.gMarginTop = gMarginTop;
    this.itvIgnore = itvIgnore;
    this.itvSave = itvSave;
    this.rlCard = rlCard;
    this.tvAllOffersCount = tvAllOffersCount;
    this.tvNewOffersCount = tvNewOffersCount;
    this.tvRemove = tvRemove;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below, and only on
    // request. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.job_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAlertItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the view
    // that was not found. Only the first missing view is reported: a layout lacking both
    // g_margin_top and v_line reports g_margin_top.
    missingId: {
      id = R.id.b_counters;
      // findChildViewById searches the root's children and their descendants, never the root view
      // itself.
      Barrier bCounters = ViewBindings.findChildViewById(rootView, id);
      if (bCounters == null) {
        break missingId;
      }

      id = R.id.g_margin_end;
      Guideline gMarginEnd = ViewBindings.findChildViewById(rootView, id);
      if (gMarginEnd == null) {
        break missingId;
      }

      id = R.id.g_margin_start;
      Guideline gMarginStart = ViewBindings.findChildViewById(rootView, id);
      if (gMarginStart == null) {
        break missingId;
      }

      id = R.id.g_margin_top;
      Guideline gMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (gMarginTop == null) {
        break missingId;
      }

      id = R.id.itv_ignore;
      IconTextView itvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (itvIgnore == null) {
        break missingId;
      }

      id = R.id.itv_save;
      IconTextView itvSave = ViewBindings.findChildViewById(rootView, id);
      if (itvSave == null) {
        break missingId;
      }

      id = R.id.rl_card;
      ConstraintLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tv_all_offers_count;
      TextView tvAllOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOffersCount == null) {
        break missingId;
      }

      id = R.id.tv_new_offers_count;
      TextView tvNewOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewOffersCount == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      SafeClickButton tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_state;
      SafeClickButton tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new JobAlertItemBinding((FrameLayout) rootView, bCounters, gMarginEnd, gMarginStart,
          gMarginTop, itvIgnore, itvSave, rlCard, tvAllOffersCount, tvNewOffersCount, tvRemove,
          tvState, tvTitle, vLine);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
