/*
 * Stand-in for the native core, written for this project: the addresses that MainActivity hands
 * the core (nativeNavigate) when the app is started or resumed with a link, and the screen each
 * opens. The app's site is https://example.com (http too); the app's own schemes (pracuj://,
 * pl.pracuj.pracuj://) take the same forms with the first part of the path as their host
 * (pracuj://offer/1001):
 *   /offer/{id}                       an offer's details (callbackOfferDetailsOpen, an "offer"
 *                                     module with "offerId"), for an offer the core has
 *   /search?keyword=..&location=..    a search's results in the Search tab: its form takes the
 *   (&radius=.. km)                   search, which opens the results (ShadowListingSearchResultsController)
 *   /account/password-reset?token=..  the password reset's new-password state, /account/confirm?token=..
 *                                     the mail confirmation's success, for the link as the core
 *                                     mailed it (its https address: SignIn.openMailedLink)
 *   /tab/{name}                       a tab of the menu: personal, search, saved, notifications,
 *                                     profile, documents, settings (as a tap on it)
 * Any other address of the web schemes, or one of these forms without its id or token or with an
 * offer the core does not have, opens in the browser (callbackBrowserOpen); any other address of
 * the app's own schemes opens nothing.
 */
package standin.core;

import android.net.Uri;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

final class DeepLinks {
    static final String HOST = "example.com";
    /** The tabs' names in the addresses, in the order of the menu's tabs (ShadowMenuView.TABS). */
    private static final String[] TAB_NAMES = {"personal", "search", "saved", "notifications", "profile", "documents", "settings"};

    private DeepLinks() {
    }

    /** Opens the screen the address names, on the activity (a MainActivity); false when it names none. */
    static boolean open(Object activity, String address) {
        Uri uri = Uri.parse(address);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme();
        boolean web = scheme.equals("http") || scheme.equals("https");
        String path;
        if (web) {
            path = HOST.equals(uri.getHost()) && uri.getPath() != null ? uri.getPath() : "";
        } else {
            path = "/" + (uri.getHost() == null ? "" : uri.getHost()) + (uri.getPath() == null ? "" : uri.getPath());
        }
        String[] parts = path.replaceAll("/+$", "").split("/");
        String first = parts.length > 1 ? parts[1] : "";
        String second = parts.length > 2 ? parts[2] : "";
        boolean opened = parts.length <= 3 && open(activity, uri, first, second);
        if (!opened) {
            Core.log("navigate: no screen for " + address);
            if (web) {
                Core.callLater(activity, "callbackBrowserOpen", address);
            }
        }
        return opened;
    }

    private static boolean open(Object activity, Uri uri, String first, String second) {
        switch (first) {
            case "offer":
                return openOffer(activity, second);
            case "search":
                return second.isEmpty() && openSearch(activity, uri);
            case "account":
                String token = uri.getQueryParameter("token");
                if (token == null || token.isEmpty()) {
                    return false;
                }
                // The link as the core mailed it (its https address, whichever scheme opened it).
                return (second.equals("password-reset") || second.equals("confirm"))
                    && SignIn.openMailedLink(activity, "https://" + HOST + "/account/" + second + "?" + uri.getEncodedQuery());
            case "tab":
                for (int index = 0; index < TAB_NAMES.length; index++) {
                    if (TAB_NAMES[index].equals(second)) {
                        selectTab(activity, index);
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    private static boolean openOffer(Object activity, String id) {
        int offerId;
        try {
            offerId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return false;
        }
        if (Offers.get(offerId) == null) {
            return false;
        }
        ObjectNative offer = Core.newModule("offer");
        Core.module(offer).values.put("offerId", offerId);
        UserData.current().viewed(offerId);
        Core.callLater(activity, "callbackOfferDetailsOpen", offer);
        return true;
    }

    private static boolean openSearch(Object activity, Uri uri) {
        Offers.Criteria criteria = new Offers.Criteria();
        String keyword = uri.getQueryParameter("keyword");
        String location = uri.getQueryParameter("location");
        criteria.keyword = keyword == null ? "" : keyword.trim();
        criteria.location = location == null ? "" : location.trim();
        try {
            String radius = uri.getQueryParameter("radius");
            criteria.radius = radius == null ? 0 : Integer.parseInt(radius);
        } catch (NumberFormatException e) {
            return false;
        }
        int index = ShadowMenuView.TABS.indexOf("Search");
        selectTab(activity, index);
        // Once the tab is shown: its form takes the link's search and opens the results.
        Core.post(() -> {
            Core.Module form = SearchForm.tab();
            SearchForm.fill(form, criteria);
            ShadowListingSearchResultsController.search(form);
        });
        return true;
    }

    /** Selects the tab at the menu index as a tap on it does (the menu's nativeSelect). */
    private static void selectTab(Object activity, int index) {
        Object menu = Core.call(activity, "getMenuView");
        ObjectNative module = (ObjectNative) Core.field(menu, "mModule");
        Core.call(menu, "nativeSelect", module.pointer(), index);
    }
}
