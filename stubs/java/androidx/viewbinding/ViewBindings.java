// Stand-in for the view-binding runtime helper of AndroidX. No registry that this build reaches
// serves that artifact, so this holds only what the generated classes in
// pl.cyvofen.pracuj.databinding use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Look-ups used by the generated binding classes. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the view with the given id among the descendants of {@code rootView}, not counting
     * {@code rootView} itself. Returns null when {@code rootView} has no children or none of them
     * holds the id. The result is cast to the type the caller assigns it to.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
