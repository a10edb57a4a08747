/*
 * Base for tracker handlers. It holds the fixed mask that TrackerManager tests, and subclasses
 * implement execute.
 */
package pl.cyvofen.pracuj.tools.tracking;

import java.util.List;

public abstract class TrackerEvent {

    private final int mMask;

    protected TrackerEvent(int mask) {
        mMask = mask;
    }

    public int getMask() {
        return mMask;
    }

    public abstract void execute(List<Object> data);
}
