/*
 * Binds a conversation_file_item_layout row: a LinearLayout root holding an ImageView, a
 * ProgressBar, a RelativeLayout and four TextViews. Both inflate overloads end in bind, which
 * looks up the seven children by ID in a fixed order and passes them to the private constructor
 * only when all are found. Any absent child ends the search early with a NullPointerException
 * carrying that child's resource name, so a constructed instance has every field populated.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ConversationFileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvDateLeft;

  @NonNull
  public final TextView tvDateRight;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  /**
   * Arguments follow the same order bind resolves them in, and only bind calls this constructor,
   * which is what keeps the fields non-null.
   */
  private ConversationFileItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvDateLeft,
      @NonNull TextView tvDateRight, @NonNull TextView tvFileInfo, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.pbProgress = pbProgress;
    this.rlContainer = rlContainer;
    this.tvDateLeft = tvDateLeft;
    this.tvDateRight = tvDateRight;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent set the root's layout params; the
    // explicit addView then attaches it, and a null parent fails there when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.conversation_file_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFileItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order is iv_icon, pb_progress, rl_container, tv_date_left, tv_date_right, tv_file_info,
    // tv_file_name; for example, with iv_icon and pb_progress present but rl_container absent, the
    // break fires with id equal to R.id.rl_container and the remaining four IDs are never checked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_date_left;
      TextView tvDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLeft == null) {
        break missingId;
      }

      id = R.id.tv_date_right;
      TextView tvDateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRight == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed, so a root of the wrong
      // type surfaces as ClassCastException at this point.
      return new ConversationFileItemLayoutBinding((LinearLayout) rootView, ivIcon, pbProgress,
          rlContainer, tvDateLeft, tvDateRight, tvFileInfo, tvFileName);
    }
    // getResourceName converts the last assigned id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
