/*
 * Binds the introduction fragment's views. The constructor looks up the element widget into the
 * target's field and attaches a debounced click listener to four views, each forwarding to one of
 * the target's click handlers. The four view fields are kept only so unbind can detach those
 * listeners again. unbind may run once per binding: it clears target first, so a second call
 * throws.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.IntroductionElement;

public class IntroductionFragment_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and cleared first in unbind, so a null here marks a binding that is
     * already released.
     */
    private IntroductionFragment target;

    /**
     * Each of these four views is kept only so unbind can remove its listener.
     */
    private View employerRedirectView;
    private View loginView;
    private View registerView;
    private View skipView;

    @UiThread
    public IntroductionFragment_ViewBinding(final IntroductionFragment target, View source)
    {
        this.target = target;
        // Throws, naming the field in its message, if the layout lacks this id or the view is not
        // an IntroductionElement.
        target.mElementView = Utils.findRequiredViewAsType(source, R.id.ie_introduction_element, "field 'mElementView'", IntroductionElement.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_employer_redirect, "method 'onEmployerRedirectClicked'");
        employerRedirectView = view;
        // The debouncing listener swallows taps that arrive in quick succession, so a double tap
        // results in one call to the handler.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onEmployerRedirectClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.b_intro_login, "method 'onLoginClicked'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.b_intro_register, "method 'onRegisterClicked'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onRegisterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.b_intro_step_in, "method 'onSkipClicked'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onSkipClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        IntroductionFragment target = this.target;
        // A second unbind ends here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the fragment's reference to the widget, so any later use of mElementView in the
        // fragment sees null.
        target.mElementView = null;

        // Removing each listener breaks the chain view to listener to fragment before the view
        // fields are cleared.
        employerRedirectView.setOnClickListener(null);
        employerRedirectView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
