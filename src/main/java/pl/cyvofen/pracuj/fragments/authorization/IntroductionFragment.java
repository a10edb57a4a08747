/*
 * Runs the introduction screen. On its first onCreateView it registers native callbacks, inflates
 * and binds the layout, and fills the element widget through count and get callbacks that read
 * from native code by the module pointer. Taps on the four bound views only send the module
 * pointer to native code. The private callback methods, which have no Java caller here, open a
 * URL, update one element, or load the login, register or offer-search screen with the module they
 * are given. detach clears the widget callbacks so the widget stops calling native code with this
 * fragment's module.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.OfferSearchController;
import pl.cyvofen.pracuj.fragments.TitanFragment;
import pl.cyvofen.pracuj.widget.IntroductionElement;

public class IntroductionFragment extends TitanFragment
{
    /**
     * Cached across calls, so inflating, binding, callback registration and initialize run only
     * while it is still null, that is once per instance.
     */
    protected View mRootView;

    @BindView(R.id.ie_introduction_element)
    IntroductionElement mElementView;

    public IntroductionFragment(@NonNull MainActivity mainActivity, @NonNull ObjectNative module)
    {
        super(mainActivity, module);
    }

    @Override
    public String getTitle() {return null;}

    @Override
    public MainActivity.MenuState getMenuState() {return MainActivity.MenuState.MENU_GONE_BACK_GONE;}

    /**
     * Turns the native-supplied string into a Uri for startIntentWithUrl; a malformed string is
     * passed on as whatever Uri.parse makes of it.
     */
    private void callbackEployerRedirect(@NonNull String webUrl)
    {
        startIntentWithUrl(Uri.parse(webUrl));
    }

    /**
     * Replaces one element in place by index, while initialize fills the whole list by pulling
     * from native code.
     */
    private void callbackIntroductionUpdate(int elementIndex, @NonNull Triple<String, String, Integer> data)
    {
        mElementView.updateElement(elementIndex, data);
    }

    /**
     * Each of these open methods wraps the module it receives, not mModule, in the next screen and
     * hands it to loadController.
     */
    private void callbackLoginOpen(@NonNull ObjectNative module)
    {
        loadController(new LoginFragment(mActivity, module));
    }

    private void callbackRegisterOpen(@NonNull ObjectNative module)
    {
        loadController(new RegisterFragment(mActivity, module));
    }

    private void callbackSkip(@NonNull ObjectNative mainModule)
    {
        loadController(new OfferSearchController(mActivity, mainModule));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        if (mRootView == null)
        {
            // Registered before inflating, and only on the first call because of the mRootView
            // check, so native code is never asked to register the same module twice.
            nativeCallbacksSet(mModule.pointer());
            ButterKnife.bind(this, mRootView = inflater.inflate(R.layout.introduction_layout, container, false));
            // Must follow ButterKnife.bind, because initialize uses mElementView, which is null
            // until binding fills it.
            initialize();
        }
        return mRootView;
    }

    @Override
    public void detach()
    {
        // Drops the anonymous callbacks before the base detach, so the widget can no longer query
        // native code through mModule after the fragment is detached.
        mElementView.setCallbacks(null);
        super.detach();
    }

    @OnClick(R.id.tv_employer_redirect)
    protected void onEmployerRedirectClicked()
    {
        nativeEmployerRedirect(mModule.pointer());
    }

    private void initialize()
    {
        // The widget pulls its data lazily: getCount gives the size and getElement is asked for
        // each position, both answered by native code with mModule's pointer.
        mElementView.setCallbacks(new IntroductionElement.IntroductionElementCallbacks()
        {
            @Override
            public int getCount()
            {
                return nativeIntroductionElementCount(mModule.pointer());
            }

            @Override
            public Triple<String, String, Integer> getElement(int position)
            {
                return nativeIntroductionElementGet(mModule.pointer(), position);
            }
        });
        // Called only after setCallbacks, so the first refresh already has a data source to read.
        mElementView.refreshView();
    }

    @OnClick(R.id.b_intro_login)
    protected void onLoginClicked()
    {
        // Only informs native code; the screen change itself is made in callbackLoginOpen with the
        // module it receives.
        nativeLoginOpen(mModule.pointer());
    }

    @OnClick(R.id.b_intro_register)
    protected void onRegisterClicked()
    {
        nativeRegisterOpen(mModule.pointer());
    }

    @OnClick(R.id.b_intro_step_in)
    protected void onSkipClicked()
    {
        nativeSkip(mModule.pointer());
    }

    /**
     * Every native method takes mModule's pointer, so all of them act on the module this fragment
     * was built with.
     */
    private native void nativeCallbacksSet(long modulePointer);
    private native void nativeEmployerRedirect(long modulePointer);
    private native int nativeIntroductionElementCount(long modulePointer);
    private native Triple<String, String, Integer> nativeIntroductionElementGet(long modulePointer, int elementIndex);
    private native void nativeLoginOpen(long modulePointer);
    private native void nativeRegisterOpen(long modulePointer);
    private native void nativeSkip(long modulePointer);
}
