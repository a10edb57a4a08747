/*
 * Binds the filter screen layout: a FrameLayout root holding a text input with its wrapping
 * layout, container and suffix text, a tag container, a scrollable item list and an information
 * view. Callers get an instance from inflate, which builds the view tree from the layout resource
 * and passes it to bind, or from bind on a tree that is already inflated. bind resolves every
 * child view once, so the public fields can be read afterwards without further lookups, and it
 * throws if any of them is absent.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.widget.ItemsView;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText etMainInput;

  @NonNull
  public final LinearLayout llMainInputContainer;

  @NonNull
  public final ItemsView llTagContainer;

  @NonNull
  public final NestedScrollView nsvItemsScroll;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextInputLayout tilMainInputLayout;

  @NonNull
  public final CommunicationView tvInformation;

  @NonNull
  public final TextView tvMainInputSuffix;

  private FilterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText etMainInput, @NonNull LinearLayout llMainInputContainer,
      @NonNull ItemsView llTagContainer, @NonNull NestedScrollView nsvItemsScroll,
      @NonNull RecyclerView rvItems, @NonNull TextInputLayout tilMainInputLayout,
      @NonNull CommunicationView tvInformation, @NonNull TextView tvMainInputSuffix) {
    this.rootView = rootView;
    this.etMainInput = etMainInput;
    this.llMainInputContainer = llMainInputContainer;
    this.llTagContainer = llTagContainer;
    this.nsvItemsScroll = nsvItemsScroll;
    this.rvItems = rvItems;
    this.tilMainInputLayout = tilMainInputLayout;
    this.tvInformation = tvInformation;
    this.tvMainInputSuffix = tvMainInputSuffix;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the root's layout params be generated for it; attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.et_main_input;
      TextInputEditText etMainInput = ViewBindings.findChildViewById(rootView, id);
      if (etMainInput == null) {
        break missingId;
      }

      id = R.id.ll_main_input_container;
      LinearLayout llMainInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainInputContainer == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      ItemsView llTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.nsv_items_scroll;
      NestedScrollView nsvItemsScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvItemsScroll == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.til_main_input_layout;
      TextInputLayout tilMainInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilMainInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_information;
      CommunicationView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_main_input_suffix;
      TextView tvMainInputSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvMainInputSuffix == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout root to be a
      // FrameLayout; any other root type fails here with a ClassCastException, not the
      // missing-view exception.
      return new FilterLayoutBinding((FrameLayout) rootView, etMainInput, llMainInputContainer,
          llTagContainer, nsvItemsScroll, rvItems, tilMainInputLayout, tvInformation,
          tvMainInputSuffix);
    }
    // Example: if the layout had no rv_items view, id is R.id.rv_items at the break, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
