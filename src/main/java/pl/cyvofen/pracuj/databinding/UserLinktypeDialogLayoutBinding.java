/*
 * Binds the save text, the list and the cancel text of user_linktype_dialog_layout, along with its
 * LinearLayout root. Either inflate creates the tree and passes it on, or the caller hands an
 * existing tree to bind. bind resolves button_save, lv_education_lvl and tv_cancel in that order
 * and throws naming the first absent id. Every field of a returned instance is therefore non-null.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class UserLinktypeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view under button_save must be a TextView or a subclass;
   * assigning the lookup result to this type throws ClassCastException otherwise.
   */
  @NonNull
  public final TextView buttonSave;

  /**
   * The ListView is handed over as found; no adapter or choice mode is set here.
   */
  @NonNull
  public final ListView lvEducationLvl;

  @NonNull
  public final TextView tvCancel;

  private UserLinktypeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSave, @NonNull ListView lvEducationLvl, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.lvEducationLvl = lvEducationLvl;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLinktypeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLinktypeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_linktype_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLinktypeDialogLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // If button_save is missing, the block exits on the first lookup and the later two are never
    // tried. The error then reports button_save alone.
    missingId: {
      id = R.id.button_save;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.lv_education_lvl;
      ListView lvEducationLvl = ViewBindings.findChildViewById(rootView, id);
      if (lvEducationLvl == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new UserLinktypeDialogLayoutBinding((LinearLayout) rootView, buttonSave,
          lvEducationLvl, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
