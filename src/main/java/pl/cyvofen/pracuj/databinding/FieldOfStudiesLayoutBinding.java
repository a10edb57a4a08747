/*
 * Ties R.layout.field_of_studies_layout, a LinearLayout root holding a search EditText, a clear
 * ImageView, a ListView of results and a message TextView, to typed fields. Callers create it by
 * inflating, detached or attached to a parent, or by binding an already inflated root; every path
 * ends in bind. bind looks up et_search, iv_clear, lv_search_results and tv_message in that order
 * and either returns a holder with all four non-null or throws naming the first one missing.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

/**
 * The four view fields are final and public so callers read them directly; this class holds only
 * references and sets up no listeners or adapters.
 */
public final class FieldOfStudiesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ListView lvSearchResults;

  @NonNull
  public final TextView tvMessage;

  private FieldOfStudiesLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ListView lvSearchResults, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.lvSearchResults = lvSearchResults;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldOfStudiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching, which leaves the
    // returned root outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldOfStudiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets parent supply LayoutParams while this method
    // keeps control of attaching, which happens only when attachToParent is true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.field_of_studies_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldOfStudiesLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // For example, a root that has et_search and iv_clear but no lv_search_results breaks out on
    // the third check with id set to R.id.lv_search_results; tv_message is then never looked up.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lv_search_results;
      ListView lvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResults == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The rootView field and the getRoot return type are LinearLayout, so a root of another
      // class fails here with ClassCastException after all four lookups succeed.
      return new FieldOfStudiesLayoutBinding((LinearLayout) rootView, etSearch, ivClear,
          lvSearchResults, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
