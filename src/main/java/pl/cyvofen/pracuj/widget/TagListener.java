package pl.cyvofen.pracuj.widget;

/**
 * Listener for clicks on a tag.
 */
@Deprecated
abstract class TagListener {

    /**
     * Called by TagItem after a click, once any state toggle is done.
     */
    public abstract void onTagClicked(TagItem tag);

}
