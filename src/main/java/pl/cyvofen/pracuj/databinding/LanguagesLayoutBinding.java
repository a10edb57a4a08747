/*
 * Binds languages_layout: a LinearLayout root with an ExpandableListView of languages and a save
 * button of type CommonButtonTextView. inflate creates the tree and hands it to bind, which finds
 * both children by id before building the object. The fields are final, so the binding always
 * refers to the views found when bind ran.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public final class LanguagesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButtonTextView commonSaveLanguagesButton;

  @NonNull
  public final ExpandableListView elvLanguages;

  private LanguagesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButtonTextView commonSaveLanguagesButton,
      @NonNull ExpandableListView elvLanguages) {
    this.rootView = rootView;
    this.commonSaveLanguagesButton = commonSaveLanguagesButton;
    this.elvLanguages = elvLanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is supplied, the root's layout attributes are resolved against it, even though
    // attaching waits for the addView call below.
    View root = inflater.inflate(R.layout.languages_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // commonSaveLanguagesButton is searched first. If it is missing, the break leaves id at
    // R.id.common_save_languages_button and elv_languages is never looked up.
    missingId: {
      id = R.id.common_save_languages_button;
      CommonButtonTextView commonSaveLanguagesButton = ViewBindings.findChildViewById(rootView, id);
      if (commonSaveLanguagesButton == null) {
        break missingId;
      }

      id = R.id.elv_languages;
      ExpandableListView elvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (elvLanguages == null) {
        break missingId;
      }

      return new LanguagesLayoutBinding((LinearLayout) rootView, commonSaveLanguagesButton,
          elvLanguages);
    }
    // This point is reached only through a break, so id always names the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
