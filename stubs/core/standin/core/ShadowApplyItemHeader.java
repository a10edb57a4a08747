/*
 * Stand-in for the native core, written for this project: the apply form's header item: the offer's title and employer.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItemHeader")
public class ShadowApplyItemHeader extends ShadowApplyItem {
    @Implementation
    protected String description() {
        return item.form.offer.employerName();
    }

    @Implementation
    protected byte[] logo() {
        return new byte[0];
    }

    @Implementation
    protected byte[] banner() {
        return new byte[0];
    }

    @Implementation
    protected String jobTitle() {
        return item.form.offer.title;
    }
}
