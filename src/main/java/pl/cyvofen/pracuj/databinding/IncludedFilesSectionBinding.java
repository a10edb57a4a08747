/*
 * Inflates the included_files_section layout's views directly into a required parent and binds
 * from that parent, which then serves as the binding's root. bind finds the file list
 * RecyclerView, a bottom Space, the header TextView and a separator view. It stops at the first
 * one it cannot find and throws a NullPointerException with that id's resource name.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class IncludedFilesSectionBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or the view given to bind. getRoot returns it as a plain
   * View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvSectionHeader;

  @NonNull
  public final View vSeparator;

  private IncludedFilesSectionBinding(@NonNull View rootView, @NonNull RecyclerView rvFiles,
      @NonNull Space spaceBottom, @NonNull TextView tvSectionHeader, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.rvFiles = rvFiles;
    this.spaceBottom = spaceBottom;
    this.tvSectionHeader = tvSectionHeader;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedFilesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating into it.
    Objects.requireNonNull(parent, "parent");
    // A non-null root makes this inflate overload attach the views to parent, so bind can find
    // them there.
    inflater.inflate(R.layout.included_files_section, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludedFilesSectionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      // The lookup order rv_files, space_bottom, tv_section_header, v_separator fixes which id the
      // error names. For example, with both the header and the separator missing, the message
      // names tv_section_header.
      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_section_header;
      TextView tvSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      // IncludedFileTypeItemBinding looks up the same R.id.v_separator. Each lookup only searches
      // under the rootView passed in.
      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new IncludedFilesSectionBinding(rootView, rvFiles, spaceBottom, tvSectionHeader,
          vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
