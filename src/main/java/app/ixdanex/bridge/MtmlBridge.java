/*
 * Exposes two static entry points that only forward: lookup hands its arguments to
 * MtmlDelegate.compute, and value returns MtmlCore.value.
 */
package app.ixdanex.bridge;

import context.StateContext;
import state.State;

public final class MtmlBridge extends MtmlCore {
    public static State lookup(
        final StateContext context,
        final Object event,
        final State state
    ) {
        return MtmlDelegate.compute(context, event, state);
    }

    public static Object value() {
        return MtmlCore.value();
    }
}
