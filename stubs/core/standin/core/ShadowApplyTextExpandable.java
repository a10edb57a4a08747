/*
 * Stand-in for the native core, written for this project: ApplyTextExpandable, a text with more to show.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyTextExpandable")
public class ShadowApplyTextExpandable {
    String title = "";
    String more = "";

    @Implementation
    protected String title() {
        return title;
    }

    @Implementation
    protected String titleMore() {
        return more;
    }
}
