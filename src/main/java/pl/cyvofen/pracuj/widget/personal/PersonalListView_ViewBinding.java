/*
 * Connects PersonalListView's annotated fields to views found by id, and clears those fields again
 * on unbind.
 */
package pl.cyvofen.pracuj.widget.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public class PersonalListView_ViewBinding implements Unbinder {
  private PersonalListView target;

  @UiThread
  public PersonalListView_ViewBinding(PersonalListView target) {
    // The target view doubles as the root searched for the child views.
    this(target, target);
  }

  @UiThread
  public PersonalListView_ViewBinding(PersonalListView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, naming the field in the message; the typed lookups
    // also check the view's class.
    target.mTitleContainer = Utils.findRequiredView(source, R.id.ll_title_container, "field 'mTitleContainer'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mSubTitle'", TextView.class);
    target.mSupperOffer = Utils.findRequiredViewAsType(source, R.id.tv_personal_offers_section_layout_super_offer, "field 'mSupperOffer'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycler'", PostponeScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalListView target = this.target;
    // A second unbind throws, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references held by the target.
    target.mTitleContainer = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mSupperOffer = null;
    target.mRecycler = null;
  }
}
