// Stand-in for the view-binding runtime interface of AndroidX. No registry that this build reaches
// serves that artifact, so this holds only what the generated classes in
// pl.cyvofen.pracuj.databinding use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {

    /** The outermost view of the layout. */
    @NonNull
    View getRoot();
}
