/*
 * Assigns PersonalOffersSection's title container and card recycler view from children of its
 * inflated layout found by id, and clears both on unbind. The one-argument constructor searches
 * the view itself. The lookups throw when an id is missing or the view has the wrong type, and
 * unbind throws if the bindings were already cleared.
 */
package pl.cyvofen.pracuj.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class PersonalOffersSection_ViewBinding implements Unbinder {
  private PersonalOffersSection target;

  @UiThread
  public PersonalOffersSection_ViewBinding(PersonalOffersSection target) {
    this(target, target);
  }

  @UiThread
  public PersonalOffersSection_ViewBinding(PersonalOffersSection target, View source) {
    this.target = target;

    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'mTitleContainer'", LinearLayout.class);
    target.mCardsContainer = Utils.findRequiredViewAsType(source, R.id.rv_cards_container, "field 'mCardsContainer'", CarouselRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalOffersSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContainer = null;
    target.mCardsContainer = null;
  }
}
