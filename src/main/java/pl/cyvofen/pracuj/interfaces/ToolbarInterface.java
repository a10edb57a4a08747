/*
 * Contract for any component that can report its toolbar height.
 */
package pl.cyvofen.pracuj.interfaces;

public interface ToolbarInterface {
    int getToolbarHeight();
}
