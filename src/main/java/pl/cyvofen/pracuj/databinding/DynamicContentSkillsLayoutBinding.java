/*
 * Wraps the root of R.layout.dynamic_content_skills_layout, which is itself a TagContainer, and
 * returns it from getRoot. No children are looked up or stored. Both inflate overloads pass the
 * inflated root to bind, which only null-checks and casts it.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TagContainer;

public final class DynamicContentSkillsLayoutBinding implements ViewBinding {
  @NonNull
  private final TagContainer rootView;

  private DynamicContentSkillsLayoutBinding(@NonNull TagContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TagContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicContentSkillsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicContentSkillsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_content_skills_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicContentSkillsLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at runtime. A null root fails here with
    // a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TagContainer throws ClassCastException here.
    return new DynamicContentSkillsLayoutBinding((TagContainer) rootView);
  }
}
