/*
 * Assigns the two view fields of OfferDetailsClause by looking them up by id in source, and clears
 * them again in unbind.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ExpandableTextView;

public class OfferDetailsClause_ViewBinding implements Unbinder {
  private OfferDetailsClause target;

  @UiThread
  public OfferDetailsClause_ViewBinding(OfferDetailsClause target) {
    // The target view itself serves as the source to search.
    this(target, target);
  }

  @UiThread
  public OfferDetailsClause_ViewBinding(OfferDetailsClause target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the view is missing or of
    // another type.
    target.mReferenceNumber = Utils.findRequiredViewAsType(source, R.id.tv_reference_number, "field 'mReferenceNumber'", TextView.class);
    target.mClause = Utils.findRequiredViewAsType(source, R.id.etv_clause, "field 'mClause'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferDetailsClause target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReferenceNumber = null;
    target.mClause = null;
  }
}
