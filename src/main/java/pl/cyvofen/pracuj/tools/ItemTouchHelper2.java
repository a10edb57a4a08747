package pl.cyvofen.pracuj.tools;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * The swipe helper of the old offer lists. It is the androidx ItemTouchHelper; its Callback
 * (ItemTouchHelper2.Callback) is the inherited ItemTouchHelper.Callback.
 */
@Deprecated
public class ItemTouchHelper2 extends ItemTouchHelper {

    public ItemTouchHelper2(@NonNull Callback callback) {
        super(callback);
    }
}
