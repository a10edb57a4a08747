/*
 * Stand-in for the native core, written for this project: ApplyValidation, the errors of an item or of the
 * whole form: each a message's name and the values it shows.
 */
package standin.core;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyValidation")
public class ShadowApplyValidation {
    /** Each error: {key, values...}. */
    final List<String[]> errors = new ArrayList<>();

    @Implementation
    protected int errorsCount() {
        return errors.size();
    }

    @Implementation
    protected String key(int error) {
        return errors.get(error)[0];
    }

    @Implementation
    protected String value(int error, int value) {
        return errors.get(error)[value + 1];
    }

    @Implementation
    protected int valuesCount(int error) {
        return errors.get(error).length - 1;
    }
}
