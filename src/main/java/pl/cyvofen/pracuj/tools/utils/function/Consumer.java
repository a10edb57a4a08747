/*
 * A callback that takes no argument and returns nothing.
 */
package pl.cyvofen.pracuj.tools.utils.function;

public interface Consumer {
    void apply();
}
