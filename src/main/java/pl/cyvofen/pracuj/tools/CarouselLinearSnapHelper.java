/*
 * Chooses a snap target and its scroll distance for a RecyclerView. findSnapView picks the child
 * whose decorated start lies nearest the padded start edge. calculateDistanceToFinalSnap then
 * returns the scroll that puts that child's start on the edge. Both methods share the two cached
 * OrientationHelpers.
 */
package pl.cyvofen.pracuj.tools;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearSnapHelper that snaps the item nearest the start (left) edge to that edge, instead of
 * centring it. Flings keep LinearSnapHelper's choice of target item.
 */
public class CarouselLinearSnapHelper extends LinearSnapHelper {

    @Nullable
    private OrientationHelper mHorizontalHelper;
    @Nullable
    private OrientationHelper mVerticalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // out[0] is the horizontal scroll and out[1] the vertical one; an axis the layout manager
        // cannot scroll stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            // A child starting at 120 px with 16 px start padding gives 104, which scrolls it onto
            // the edge. A child already past the edge gives a negative value.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getVerticalHelper(layoutManager);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    /**
     * Once the last item is fully shown the list cannot move further, so nothing snaps there;
     * otherwise the snap would pull the last items back out of view.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // In an empty list no item is completely visible, so the position is -1, which equals 0 -
        // 1, and nothing snaps.
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            return null;
        }
        // The vertical axis is checked first, so a layout manager that scrolls both ways snaps
        // vertically.
        if (layoutManager.canScrollVertically()) {
            return findStartView(layoutManager, getVerticalHelper(layoutManager));
        }
        return findStartView(layoutManager, getHorizontalHelper(layoutManager));
    }

    @Nullable
    private View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        final int start = helper.getStartAfterPadding();
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // The distance is absolute, so a child partly scrolled past the edge can still win.
            // Ties keep the earlier child, and with no children the result is null.
            int distance = Math.abs(helper.getDecoratedStart(child) - start);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // The helper is rebuilt when the RecyclerView gets another layout manager, so it never
        // measures through the old one.
        if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != layoutManager) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != layoutManager) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
}
