package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import pl.cyvofen.pracuj.tools.AnimationTool;

/**
 * Klasa abstrakcyjna elementu formularza aplikowania.
 */
public abstract class ApplyItemView extends FrameLayout {
	private final int mIndex;
	private final int mParentId;
	private String mTitle;
	private final boolean mRequired;
	private String mError;

	/**
	 * Konstruktor.
	 *
	 * @param index       indeks widoku
	 * @param title       tytuł widoku
	 * @param required    czy wymagane
	 * @param forceVisible wymuszenie widoczności
	 */
	public ApplyItemView(@NonNull Context context, int index, int parentId, String title, boolean required, boolean forceVisible) {
		super(context);
		mIndex = index;
		mParentId = parentId;
		mTitle = title;
		mRequired = required;
		// Sets visibility at once, without animation, before any subclass layout is inflated.
		setForceVisible(forceVisible);
	}

	/**
	 * Pobranie informacji o aktualnie przypisanym błędzie tekstowym.
	 *
	 * @return tekst błędu
	 */
	public String getError() {
		return mError;
	}

	/**
	 * Pobranie indeksu elementu formularza.
	 *
	 * @return indeks
	 */
	public int getIndex() {
		return mIndex;
	}

	/**
	 * Pobranie identyfikatora rodzic elementu formularza.
	 *
	 * @return identyfikator rodzic
	 */
	public int getParentId() {
		return mParentId;
	}

	/**
	 * Pobranie tytułu widoku.
	 *
	 * @return tytuł
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * Stwierdzenie czy istnieje przypisany tekst błędu.
	 *
	 * @return informacja o istnieniu tekstu błędu
	 */
	public boolean hasError() {
		// Both null and empty text count as no error.
		return !TextUtils.isEmpty(getError());
	}

	/**
	 * Pobranie informacji o wymagalności wypełnienia.
	 *
	 * @return czy wymagane
	 */
	public boolean isRequired() {
		return mRequired;
	}

	/**
	 * Ustawienie tekstu błędu.
	 *
	 * @param text tekst błędu
	 */
	public void setError(String text) {
		mError = text;
	}

	/**
	 * Wymuszenie widoczności widoku.
	 *
	 * @param forceVisible czy widoczne
	 */
	public void setForceVisible(boolean forceVisible) {
		// Unlike setVisible(), this switches without animation.
		setVisibility(forceVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Ustawienie tytułu widoku.
	 *
	 * @param title tytuł
	 */
	public void setTitle(String title) {
		mTitle = title;
	}

	/**
	 * Ustawienie widoczności widoku.
	 *
	 * @param isVisible czy widoczne
	 */
	public void setVisible(boolean isVisible) {
		// Shows or hides with animation. setForceVisible() is the immediate form.
		if (isVisible) {
			AnimationTool.expand(this, 300);
		} else {
			AnimationTool.collapse(this, 300);
		}
	}

	/**
	 * Aktualizacja informacji o elemencie.
	 *
	 * @param title   tytuł
	 * @param visible czy widoczne
	 * @param error   przypisany error
	 */
	public void update(String title, boolean visible, String error) {
		// Subclasses override setTitle and setError, so this also refreshes their header and error
		// views. Subclass update() overrides refresh the description after this returns.
		setTitle(title);
		setVisible(visible);
		setError(error);
		invalidate();
	}
}
