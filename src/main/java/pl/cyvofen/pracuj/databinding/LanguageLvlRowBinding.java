/*
 * Binds one row of the language_row level layout, pairing a SpecialSeekBar with a name TextView
 * under a LinearLayout root. inflate turns the layout into views, and bind fetches both children
 * by id. bind fails with a NullPointerException that names the first child it cannot find.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.SpecialSeekBar;

public final class LanguageLvlRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpecialSeekBar sbLvl;

  @NonNull
  public final TextView tvName;

  private LanguageLvlRowBinding(@NonNull LinearLayout rootView, @NonNull SpecialSeekBar sbLvl,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.sbLvl = sbLvl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageLvlRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the row is added to parent after inflation. With false, the caller
   * adds getRoot() where needed, just as with the one-argument form, which always leaves it
   * unattached.
   */
  @NonNull
  public static LanguageLvlRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_lvl_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageLvlRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // sb_lvl is searched first, so when both children are absent the message names sb_lvl.
    missingId: {
      id = R.id.sb_lvl;
      SpecialSeekBar sbLvl = ViewBindings.findChildViewById(rootView, id);
      if (sbLvl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new LanguageLvlRowBinding((LinearLayout) rootView, sbLvl, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
