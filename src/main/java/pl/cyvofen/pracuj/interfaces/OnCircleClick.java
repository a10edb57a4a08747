/*
 * Click callback that receives the CircleView that was clicked.
 */
package pl.cyvofen.pracuj.interfaces;

import pl.cyvofen.pracuj.widget.CircleView;

public interface OnCircleClick {
    void OnClick(CircleView view);
}
