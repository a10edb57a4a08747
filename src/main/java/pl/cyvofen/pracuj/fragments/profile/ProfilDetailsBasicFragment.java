/*
 * Serves as an abstract base for profile detail screens, with constructors that either pass an
 * ObjectNative owner to TitanFragment or leave it out. Its helper checks whether the
 * ProfileFragment on the activity's back stack reports being in the middle of an application, so
 * subclasses can adapt their behaviour to that mode.
 */
package pl.cyvofen.pracuj.fragments.profile;

import androidx.annotation.NonNull;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.TitanFragment;

/**
 *
 * Deprecated
 *
 */
@Deprecated
public abstract class ProfilDetailsBasicFragment extends TitanFragment {

    public ProfilDetailsBasicFragment(@NonNull MainActivity activity, ObjectNative onwer){
        super(activity, onwer);
    }

    /**
     * Check if user is in edition
     * @return true if user is in edition, else false
     */
    protected boolean getIsInEditProfileForCVMode(){
        // Returns false without an activity, since the back stack cannot be searched.
        if( mActivity == null ) return false;
        ProfileFragment fragment = ( (OldMainActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class);
        // Also returns false when no ProfileFragment is found on the stack.
        return fragment != null && fragment.isFragmentInMiddleOfAplication() ? true : false;
    }

    public ProfilDetailsBasicFragment(@NonNull MainActivity activity) {
        super(activity);
    }
}
