/*
 * Callback that reports whether the keyboard is now open.
 */
package pl.cyvofen.pracuj.interfaces;

@Deprecated
public interface OnKeyboardListener {
    void keyboardStatusChanged(boolean isOpen);
}
