/*
 * Connects the widget's bound fields and click handlers. Each required view is looked up in
 * source, cast, and stored in the target's package-visible fields. Taps on the arrow and label
 * call onClickExpandArea, and taps on the "more" button call onClickButtonMore, through debouncing
 * listeners. The clickable views are kept so unbind can detach their listeners. Unbind clears all
 * bindings and can run only once.
 */
package pl.cyvofen.pracuj.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class WidgetExpendableDynamicContent_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private WidgetExpendableDynamicContent target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View ivArrowView;
  private View tvLabelView;
  private View tvButtonMoreView;

  @UiThread
  public WidgetExpendableDynamicContent_ViewBinding(WidgetExpendableDynamicContent target) {
    // Uses the widget itself as the root for view lookups.
    this(target, target);
  }

  @UiThread
  public WidgetExpendableDynamicContent_ViewBinding(final WidgetExpendableDynamicContent target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, with the quoted description in the message.
    target.innerLayout = Utils.findRequiredView(source, R.id.ll_inner_layout, "field 'innerLayout'");
    view = Utils.findRequiredView(source, R.id.iv_ico_arrow, "field 'ivArrow' and method 'onClickExpandArea'");
    target.ivArrow = Utils.castView(view, R.id.iv_ico_arrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not open and close at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpandArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamicsection_label, "field 'tvLabel' and method 'onClickExpandArea'");
    target.tvLabel = Utils.castView(view, R.id.tv_dynamicsection_label, "field 'tvLabel'", TextView.class);
    tvLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpandArea();
      }
    });
    target.ivEditOrAdd = Utils.findRequiredViewAsType(source, R.id.iv_ico_edit_or_add, "field 'ivEditOrAdd'", ImageView.class);
    target.dynamicContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_content_container, "field 'dynamicContentContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_button_more, "field 'tvButtonMore' and method 'onClickButtonMore'");
    target.tvButtonMore = Utils.castView(view, R.id.tv_button_more, "field 'tvButtonMore'", TextView.class);
    tvButtonMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonMore();
      }
    });
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetExpendableDynamicContent target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerLayout = null;
    target.ivArrow = null;
    target.tvLabel = null;
    target.ivEditOrAdd = null;
    target.dynamicContentContainer = null;
    target.tvButtonMore = null;
    target.bottomSpace = null;

    // Removing the listeners stops the views from keeping the cleared target reachable through the
    // anonymous handlers.
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    tvLabelView.setOnClickListener(null);
    tvLabelView = null;
    tvButtonMoreView.setOnClickListener(null);
    tvButtonMoreView = null;
  }
}
