/*
 * Stand-in for the native core, written for this project: ListingNotificationsController's
 * natives: its two listings (the notifications and the conversations, see Inbox) and the number
 * of unread conversations, for the conversations tab's dot.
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
        return Inbox.unreadConversations(UserData.current());
    }
}
