/*
 * Contract for views that take a list position to scroll to later.
 */
package pl.cyvofen.pracuj.widget;

public interface PostponeScroll {
	void postponeScrollTo(int position);
}
