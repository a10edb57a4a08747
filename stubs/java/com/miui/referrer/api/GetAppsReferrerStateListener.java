/*
 * Stand-in for the listener type of a store's install-referrer library that no registry serves.
 * AppsFlyer's classes name this type, so the JVM needs it to load them; AppsFlyer looks the store's
 * client class up by name first, and without it skips that store.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
}
