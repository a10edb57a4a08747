/*
 * Looks resources up by name at run time through getIdentifier in the app's own package. It also
 * applies a text style to a TextView on both old and new API levels.
 */
package pl.cyvofen.pracuj.tools;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import pl.cyvofen.pracuj.R;

public class ResourcesTool {

    public static int getDrawableResourceId(final Context context, final String drawableName) {
        // A null name skips the lookup and gives 0, and getIdentifier also returns 0 when nothing
        // matches; both cases fall back to the transparent drawable, so the caller always gets a
        // usable id.
        int resourceId = drawableName == null ? 0 : context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());

        if (resourceId == 0) {
            resourceId = R.drawable.transparent;
        }

        return resourceId;
    }

    public static int getResourceId(final Context context, final String stringResourceName) {
        // A null or empty name returns 0 without a lookup, the same value getIdentifier gives for
        // an unknown name.
        if (!TextUtils.isEmpty(stringResourceName)) {
            return context.getResources().getIdentifier(stringResourceName, "id", context.getPackageName());
        }

        return 0;
    }

    public static void setTextAppearance(@Nullable TextView view, @StyleRes int style) {
        if (view == null) {
            return;
        }
        // The one-argument setTextAppearance exists only from API 23 (M), so older devices use the
        // Context overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            view.setTextAppearance(view.getContext(), style);
        } else {
            view.setTextAppearance(style);
        }
    }
}
