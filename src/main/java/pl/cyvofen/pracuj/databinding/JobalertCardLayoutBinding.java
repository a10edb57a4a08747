/*
 * Holds references to the views of the jobalert_card_layout card: a FrameLayout root with a
 * progress bar, an inner RelativeLayout and three text views. inflate creates the tree and passes
 * its root to bind, which finds the five children by id and builds the instance. bind can also be
 * called on a tree inflated elsewhere. Any child absent from the tree ends bind with a
 * NullPointerException that names it.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class JobalertCardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvAllOffersCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNewOffersCount;

  /**
   * Private: bind is the only caller, and it passes views it has already found.
   */
  private JobalertCardLayoutBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlCard, @NonNull TextView tvAllOffersCount,
      @NonNull TextView tvDescription, @NonNull TextView tvNewOffersCount) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.rlCard = rlCard;
    this.tvAllOffersCount = tvAllOffersCount;
    this.tvDescription = tvDescription;
    this.tvNewOffersCount = tvNewOffersCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobalertCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobalertCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card's FrameLayout, not the parent.
    // Attaching afterwards keeps that return value for bind.
    View root = inflater.inflate(R.layout.jobalert_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order pb_progress, rl_card, tv_all_offers_count, tv_description,
   * tv_new_offers_count. If rl_card is missing, the break leaves id at R.id.rl_card and the last
   * three are never searched.
   */
  @NonNull
  public static JobalertCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tv_all_offers_count;
      TextView tvAllOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOffersCount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_new_offers_count;
      TextView tvNewOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewOffersCount == null) {
        break missingId;
      }

      // This cast requires the root to be a FrameLayout.
      return new JobalertCardLayoutBinding((FrameLayout) rootView, pbProgress, rlCard,
          tvAllOffersCount, tvDescription, tvNewOffersCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
