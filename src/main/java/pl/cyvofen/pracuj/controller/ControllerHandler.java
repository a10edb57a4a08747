package pl.cyvofen.pracuj.controller;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.widget.CloneView;
import pl.cyvofen.pracuj.widget.MenuView;

/** This class is responsible for adding, managing and animating controllers
 * 
 *  Controllers are represented in a 2D way, first index is a type (related to indexes in MenuView),
 *  second is the actual level (child controllers belong to their parents, under previous levels).
 *  
 *  Only one controller can be active at a time. It means its view is being shown at the root view of the app.
 *  CloneView is a child of the root view and holds the image of the view that is being left out while animating.
 * */
public class ControllerHandler {
    private final CloneView mAnimateView;                             /// Keeps animating views
    private final MainActivity mActivity;                             /// Main activity instance
    private Controller mActiveController = null;                      /// Pointer to the active controller
    private boolean mAnimationEnabled = true;                         /// true - animate views when switching them, false - don't animate
    private ArrayList<ArrayList<Controller>> mControllers = new ArrayList<>();   /// Two-dimensional array of all controllers. If a controller does not exist, both indexes are -1
    private final ViewGroup mRootView;                                /// Main root view of the activity

    public ControllerHandler(@NonNull MainActivity activity, @NonNull ViewGroup rootView) {
        mActivity = activity;
        mRootView = rootView;
        mAnimateView = new CloneView(activity);
        mAnimateView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The clone is added before any controller view and fills the whole root.
        mRootView.addView(mAnimateView);
    }

    /**
     * One listener is shared by the exit and enter animations. The counter raises the blockade
     * when the first one starts and clears the clone and lifts it only when the last one ends, so
     * a two-view switch unblocks once.
     */
    private void animateViews(Integer inactivePrimaryIndex, Pair<Integer, View> activeControllerPair, boolean isChildCreated, int enterAnimRes, int exitAnimRes) {
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (counter == 0) {
                    mActivity.enableBlockade(true);
                }

                ++counter;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (--counter == 0) {
                    mAnimateView.clear();
                    mActivity.enableBlockade(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            private int counter = 0;
        };

        // Default directions: in the same group, a pushed child exits the old view to the left,
        // otherwise to the right. Across groups, the old view exits left when its index is lower,
        // e.g. going from group 1 to group 3 exits left and enters from the right.
        if (inactivePrimaryIndex != null) {// Left out view
            if (exitAnimRes == 0) {
                exitAnimRes = R.anim.exit_to_left;
                if (activeControllerPair == null || inactivePrimaryIndex.intValue() == activeControllerPair.first().intValue()) {// Two types are the same
                    boolean leftOut = isChildCreated;// Child controller means left out view
                    if (!leftOut) {
                        exitAnimRes = R.anim.exit_to_right;
                    }
                } else {// Different types of controllers
                    boolean leftOut = inactivePrimaryIndex < activeControllerPair.first();// Target is on the left
                    if (!leftOut) {
                        exitAnimRes = R.anim.exit_to_right;
                    }
                }
            }

            Animation exitAnim = AnimationUtils.loadAnimation(mActivity, exitAnimRes);
            exitAnim.setAnimationListener(animationListener);
            mAnimateView.startAnimation(exitAnim);
        }

        if (activeControllerPair != null) {// Entering view
            if (enterAnimRes == 0) {
                enterAnimRes = R.anim.enter_from_right;
                if (inactivePrimaryIndex == null || inactivePrimaryIndex.intValue() == activeControllerPair.first().intValue()) {// Two types are the same
                    boolean leftOut = isChildCreated;// Child controller means left out view
                    if (!leftOut) {
                        enterAnimRes = R.anim.enter_from_left;
                    }
                } else {// Different types of controllers
                    // Mirrors the exit rule, so both views always move the same way.
                    boolean leftOut = inactivePrimaryIndex >= activeControllerPair.first();// Target is on the left
                    if (leftOut) {
                        enterAnimRes = R.anim.enter_from_left;
                    }
                }
            }

            Animation enterAnim = AnimationUtils.loadAnimation(mActivity, enterAnimRes);
            enterAnim.setAnimationListener(animationListener);
            View leftView = activeControllerPair.second();

            leftView.startAnimation(enterAnim);
        }
    }

    /// Removes and deletes all views from memory
    public void clear() {
        // Destroys from the last group and the top of each stack downwards. Indices set to -1 mark
        // a controller that is no longer registered.
        for (int i = mControllers.size() - 1; i >= 0; --i) {
            for (int j = mControllers.get(i).size() - 1; j >= 0; --j) {
                Controller controller = mControllers.get(i).get(j);
                if (controller == mActiveController) {
                    controller.detach();
                }
                controller.mPrimaryIndex = -1;
                controller.mSecondaryIndex = -1;
                controller.destroy();
            }
        }

        mControllers.clear();
        mActiveController = null;
    }

    public void erase(int firstIndex, int secondIndex) {
        erase(firstIndex, secondIndex, 1);
    }

    /** Deletes many controllers at a time. The same as calling erase(int primaryIndex, int secondaryIndex) many times.
     */
    public void erase(int primaryIndex, int secondaryIndexBegin, int count) {
        ArrayList<Controller> controllers = mControllers.get(primaryIndex);

        int size = controllers.size();
        // Clamps the range to the group. With size 5, begin 3 and count 4, the end is 5 and the
        // count is 2. A begin past the size gives a count of 0 and nothing is removed.
        int secondaryIndexEnd = Math.min(secondaryIndexBegin + count, size);
        count = Math.max(0, secondaryIndexEnd - secondaryIndexBegin);
        Controller previousTopOfStack = null;
        int activeSelected = mActiveController != null ? mActiveController.mPrimaryIndex : -1;

        // Controllers above the range keep their place in the list but shift down by count, so
        // their stored secondary index must follow.
        for (int i = size - 1; i >= secondaryIndexEnd; --i) {
            Controller controller = controllers.get(i);
            controller.mSecondaryIndex -= count;
        }
        for (int i = secondaryIndexEnd - 1; i >= secondaryIndexBegin; --i) {
            Controller controller = controllers.get(i);
            // The active controller is removed from the list but not destroyed here.
            // setActiveController below detaches and destroys it.
            if (mActiveController == controller) {
                continue;
            }

            controller.detach();

            controller.mPrimaryIndex = -1;
            controller.mSecondaryIndex = -1;
            controller.destroy();
        }
        if (secondaryIndexEnd >= secondaryIndexBegin) {
            controllers.subList(secondaryIndexBegin, secondaryIndexEnd).clear();
            // Survivors below the erased range become the new top, which is re-entered if the
            // active group was erased.
            if (controllers.size() > 0) {
                previousTopOfStack = controllers.get(controllers.size() - 1);
            }
        }

        // Remove empty groups from the end
        count = 0;
        for (int i = mControllers.size() - 1; i >= 0; --i) {
            if (mControllers.get(i).size() > 0) {
                break;
            }
            ++count;
        }
        if (count > 0) {
            mControllers.subList(mControllers.size() - count, mControllers.size()).clear();
        }

        if (activeSelected == primaryIndex && previousTopOfStack != mActiveController) {// Currently opened group was deleted, select previous type
            int newType = mActivity.getMenuView().getIndexSelected();
            // When a group at or past Settings is emptied, the top of the group selected in the
            // menu is shown instead. If neither exists, null leaves no active controller.
            Controller enterSelected = previousTopOfStack == null && primaryIndex >= MenuView.E.Settings && newType != -1 && newType < mControllers.size() && mControllers.get(newType).size() > 0 ? get(newType, getSecondaryCount(newType) - 1) : previousTopOfStack;

            setActiveController(enterSelected, true, false);
        }
    }

    public Controller get(int firstIndex, int secondIndex) {
        return mControllers.get(firstIndex).get(secondIndex);
    }

    public int getActiveIndex() {
        return mActiveController != null ? mActiveController.mPrimaryIndex : -1;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public int getPrimaryCount() {
        return mControllers.size();
    }

    /// @return root view of the activity
    public ViewGroup getRootView() {
        return mRootView;
    }

    public int getSecondaryCount(int primaryIndex) {
        return mControllers.get(primaryIndex).size();
    }

    public void pop(int primaryIndex) {
        pop(primaryIndex, 1);
    }

    /** Removes many child entries, the same as calling pop(primaryIndex) many times.
     * @param count - number of levels to go back
     */
    public void pop(int primaryIndex, int count) {
        ArrayList<Controller> controllers = mControllers.get(primaryIndex);
        int size = controllers.size();
        // Popping more than the stack holds empties the group, e.g. size 3 and count 5 erases 3
        // from index 0.
        if (count > size) {
            count = size;
        }

        erase(primaryIndex, size - count, count);
    }

    /** Adds a controller on top of the given group and makes it active, with default animations
     */
    public void push(int primaryIndex, @NonNull Controller controller) {
        push(primaryIndex, controller, 0, 0);
    }
    public void push(int primaryIndex, @NonNull Controller controller, int enterAnim, int exitAnim) {
        // Missing groups are padded with empty lists, e.g. size 1 and index 3 adds groups 1 to 3.
        if (primaryIndex >= mControllers.size()) {// Add a new group (menu type)
            mControllers.ensureCapacity(primaryIndex + 1);
            while (mControllers.size() < primaryIndex + 1) {
                mControllers.add(new ArrayList<>());
            }
        }

        mControllers.get(primaryIndex).add(controller);
        controller.mPrimaryIndex = primaryIndex;
        controller.mSecondaryIndex = mControllers.get(primaryIndex).size() - 1;
        // isChild is true only here, so only a pushed controller gets createView. Re-entered
        // controllers reuse their existing view.
        setActiveController(controller, false, true, enterAnim, exitAnim);
    }

    /**
     * @param type Index of the type on the MenuView list
     */
    public void setActiveIndex(int type) {
        // On an empty group this asks for index -1, which throws.
        Controller controller = get(type, getSecondaryCount(type) - 1);
        if (controller != mActiveController) {
            setActiveController(controller, false, false);
        }
    }

    public void setAnimationEnabled(boolean enabled) {
        mAnimationEnabled = enabled;
    }

    /** Replaces the active controller's view on the RootView. The left out view is redrawn by the CloneView,
     * which animates it out while the new controller's view animates in.
     */
    private void setActiveController(Controller controller, boolean destruct, boolean isChild) {
        setActiveController(controller, destruct, isChild, 0, 0);
    }
    private void setActiveController(Controller controller, boolean destruct, boolean isChild, int enterAnim, int exitAnim) {
        mActivity.hideMessageContainer();
        Integer primaryIndexLeftOut = null;
        if (mActiveController != null) {
            View leftView = mActiveController.getMainView();
            // The clone takes the leaving view before it is removed from the root, so its image
            // stays visible during the exit animation.
            mAnimateView.setViewToRedraw(leftView);
            primaryIndexLeftOut = mActiveController.mPrimaryIndex;
            mActiveController.detach();
            mRootView.removeView(leftView);

            // Indices are reset before destroy so the controller no longer claims a slot.
            if (destruct) {
                mActiveController.mPrimaryIndex = -1;
                mActiveController.mSecondaryIndex = -1;
                mActiveController.destroy();
            }
        }

        mActiveController = controller;
        Pair<Integer, View> activeControllerPair = null;
        if (mActiveController != null) {
            if (isChild) {
                mActiveController.createView(mRootView);
            }

            activeControllerPair = new Pair<>(mActiveController.mPrimaryIndex, mActiveController.getMainView());
            mRootView.addView(mActiveController.getMainView());

            mActiveController.attach();
        }

        if (mAnimationEnabled) {
            // Animate
            animateViews(primaryIndexLeftOut, activeControllerPair, isChild, enterAnim, exitAnim);
        } else {
            // With no animation, no end callback will clear the clone, so it is cleared here.
            mAnimateView.clear();
        }
    }

    public static native void nativeErase(int firstIndex, int secondIndex, int count);
}
