/*
 * Stand-in for the native core, written for this project: ListingNotificationsController's
 * natives (notifications and conversations; none yet, nothing unread).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingNotificationsController")
public class ShadowListingNotificationsController extends ShadowListingController {
    @Implementation
    protected void nativeCallbacks(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected int nativeConversationsNotReadCount(long pointer) {
        return 0;
    }
}
