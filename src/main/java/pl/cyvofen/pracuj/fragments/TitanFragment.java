/*
 * Abstract base fragment that ties each instance to a native module handle and maps module message
 * codes to communication view colours. The activity-only constructor creates a module natively
 * from the controller's active index. The module constructor hands its module to the base class
 * instead.
 */
package pl.cyvofen.pracuj.fragments;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.tools.CommunicationView;

abstract public class TitanFragment extends BasicFragment {

    public TitanFragment(MainActivity activity){
        super(activity);

        setModule(nativeCreateDummyModule(mActivity.getControllerHandler().getActiveIndex()));
    }

    public TitanFragment(MainActivity activity, boolean visible) {
        super(activity);
    }

    /**
     * Error and Warning both map to RED, Info to BLUE and Success to GREEN; any other code falls
     * back to GRAY.
     */
    protected CommunicationView.ECommunicationType getECommunicationTypeByEModuleMessage(int eModuleMessage) {
        if(eModuleMessage == Controller.EMessage.Error) {
            return CommunicationView.ECommunicationType.RED;
        }
        else if(eModuleMessage == Controller.EMessage.Info) {
            return CommunicationView.ECommunicationType.BLUE;
        }
        else if(eModuleMessage == Controller.EMessage.Success) {
            return CommunicationView.ECommunicationType.GREEN;
        }
        else if(eModuleMessage == Controller.EMessage.Warning) {
            return CommunicationView.ECommunicationType.RED;
        }

        return CommunicationView.ECommunicationType.GRAY;
    }

    public TitanFragment(MainActivity activity, ObjectNative module) {
		super(activity, module);
	}

    private native ObjectNative nativeCreateDummyModule(int controllerActiveIndex);

    /**
     * module must be non-null, because its pointer is passed to nativeCreate right after it is
     * stored.
     */
    public void setModule(ObjectNative module)
    {
        mModule = module;
        nativeCreate(module.pointer());
    }
}
