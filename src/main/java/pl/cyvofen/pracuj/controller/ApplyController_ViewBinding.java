/*
 * Binds an ApplyController to the views of its layout. The constructor looks up each required
 * view, stores it in the controller's fields and wires three click listeners that call the
 * controller's back, error-close and send handlers. unbind reverses this and can run only once,
 * because a second call finds target already null and throws.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ApplyController_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind, so a null value marks the binding as already released.
     */
    private ApplyController target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the controller
     * fields are cleared.
     */
    private View view7f0901ab;
    private View view7f0901ac;
    private View view7f09044e;

    @UiThread
    public ApplyController_ViewBinding(final ApplyController target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when the id is missing from the
        // layout or the view has another type. A layout mismatch therefore fails at bind time
        // rather than later.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_toolbar_title, "field 'mTitle'", TextView.class);
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_apply_toolbar_error_text, "field 'mErrorText'", TextView.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.ll_apply_toolbar_error, "field 'mErrorView'", LinearLayout.class);
        target.mMainItemsContainer = Utils.findRequiredViewAsType(source, R.id.ll_apply_main_container, "field 'mMainItemsContainer'", LinearLayout.class);
        target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.iv_apply_background_image, "field 'mBackgroundImage'", ImageView.class);

        // These fields are plain View, so only the presence of each view is checked, not its type.
        target.mNormalLayout = Utils.findRequiredView(source, R.id.nsv_apply_normal_layout, "field 'mNormalLayout'");
        target.mSendLayout = Utils.findRequiredView(source, R.id.fl_apply_send_layout, "field 'mSendLayout'");

        target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.fl_apply_web_layout, "field 'mWebLayout'", FrameLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_apply_web_view, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredView(source, R.id.pb_apply_web_progress, "field 'mProgressBar'");

        View view = Utils.findRequiredView(source, R.id.iv_apply_toolbar_back, "method 'back'");
        view7f0901ab = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.back();
            }
        });

        view7f0901ac = Utils.findRequiredView(source, R.id.iv_apply_toolbar_error_close, "method 'onCloseErrorClick'");
        view7f0901ac.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onCloseErrorClick();
            }
        });

        view7f09044e = Utils.findRequiredView(source, R.id.tv_apply_send_button, "method 'onApplySendClicked'");
        view7f09044e.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onApplySendClicked();
            }
        });

    }

    @CallSuper
    public void unbind()
    {
        ApplyController target = this.target;

        // Guards against a second unbind.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so the binding counts as released from this point on.
        this.target = null;

        target.mTitle = null;
        target.mErrorText = null;
        target.mErrorView = null;
        target.mMainItemsContainer = null;
        target.mBackgroundImage = null;
        target.mNormalLayout = null;
        target.mSendLayout = null;
        target.mWebLayout = null;
        target.mWebView = null;
        target.mProgressBar = null;

        // Removing the listeners drops the views' references to the old controller, which the
        // anonymous listener classes hold.
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f0901ac.setOnClickListener(null);
        view7f0901ac = null;
        view7f09044e.setOnClickListener(null);
        view7f09044e = null;
    }
}
