/*
 * Wraps the included_section_container layout, whose root must be a CoordinatorLayout. The inflate
 * overloads pass the built tree to bind. bind finds a FloatingActionButton, a LinearLayout for
 * sections and a NestedScrollView under the root, and it exposes the root both as the root and as
 * clMainContainer. A missing child ends in a NullPointerException naming its id.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.cyvofen.pracuj.R;

public final class IncludedSectionContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnAction;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout clMainContainer;

  @NonNull
  public final LinearLayout llSections;

  @NonNull
  public final NestedScrollView scrollContainer;

  private IncludedSectionContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnAction, @NonNull CoordinatorLayout clMainContainer,
      @NonNull LinearLayout llSections, @NonNull NestedScrollView scrollContainer) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clMainContainer = clMainContainer;
    this.llSections = llSections;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedSectionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedSectionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the only attachment is the addView below. That call throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.included_section_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedSectionContainerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.btn_action;
      FloatingActionButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The cast sits between the button check and the later lookups. A non-CoordinatorLayout root
      // that has btn_action therefore throws ClassCastException before ll_sections or
      // scroll_container are checked.
      CoordinatorLayout clMainContainer = (CoordinatorLayout) rootView;

      id = R.id.ll_sections;
      // llSections and scrollContainer are each searched for under the root. bind does not require
      // one to contain the other.
      LinearLayout llSections = ViewBindings.findChildViewById(rootView, id);
      if (llSections == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and it refers to the same object as
      // clMainContainer.
      return new IncludedSectionContainerBinding((CoordinatorLayout) rootView, btnAction,
          clMainContainer, llSections, scrollContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
