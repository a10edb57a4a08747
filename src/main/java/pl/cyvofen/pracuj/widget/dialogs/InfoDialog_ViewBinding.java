/*
 * Binds an info dialog's views: the title and message text views, plus positive and negative
 * buttons whose debounced clicks call the dialog's matching handler methods. A neutral button is
 * optional; when the layout lacks it, the field stays null and no listener is attached. The binder
 * keeps its own references to the clickable views, so unbind can detach their listeners after it
 * nulls the dialog's fields. A subclass binding adds further views on top of these.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class InfoDialog_ViewBinding implements Unbinder {
  private InfoDialog target;

  private View positive;

  private View negative;

    private View neutral;

    @UiThread
    public InfoDialog_ViewBinding(InfoDialog target) {
        // Searching from the window's decor view covers the whole dialog content, which must
        // already be inflated, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoDialog_ViewBinding(final InfoDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_positive, "field 'positive' and method 'onPositiveButtonClicked'");
        target.positive = Utils.castView(view, R.id.tv_positive, "field 'positive'", TextView.class);
        positive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPositiveButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_negative, "field 'negative' and method 'onNegativeButtonClicked'");
        target.negative = Utils.castView(view, R.id.tv_negative, "field 'negative'", TextView.class);
        negative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNegativeButtonClicked();
            }
        });
        // Unlike the required lookups above, findViewById returns null when the id is absent, and
        // casting null yields null, so target.neutral is then simply left null.
        view = source.findViewById(R.id.tv_neutral);
        target.neutral = Utils.castView(view, R.id.tv_neutral, "field 'neutral'", TextView.class);
        if (view != null) {
            neutral = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onNeutralButtonClicked();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoDialog target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.message = null;
        target.positive = null;
        target.negative = null;
        target.neutral = null;

        positive.setOnClickListener(null);
        positive = null;
        negative.setOnClickListener(null);
        negative = null;
        // This mirrors the optional binding: neutral is only stored when the view existed, so
        // without this check a layout with no neutral button would fail on unbind.
        if (neutral != null) {
            neutral.setOnClickListener(null);
            neutral = null;
        }
    }
}
