/*
 * Stand-in for the native core, written for this project: what the core keeps for a user, in
 * memory, per user id (0 = the session of nobody signed in, whose last viewed and last searched
 * offers are kept too). Core.reset clears it. Screens add their fields here.
 */
package standin.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserData {
    /** Offers the user saved: offer id to the time it was saved (ms), in saving order. */
    public final Map<Integer, Long> saved = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Offers the user opened, the last one first, each once. */
    public final List<Integer> lastViewed = Collections.synchronizedList(new ArrayList<>());
    /** The user's searches, the last one first. */
    public final List<Offers.Criteria> lastSearched = Collections.synchronizedList(new ArrayList<>());
    /** Applications: offer id to the values the form sent, in applying order. */
    public final Map<Integer, Map<String, Object>> applications = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Job alerts, in the order they were made (see JobAlerts). */
    public final List<JobAlerts.Alert> jobAlerts = Collections.synchronizedList(new ArrayList<>());
    /** The default CV the user chose (its guid among the account's files on the API server), or null. */
    public volatile String defaultCv;

    /** Whether the personal offers are profiled: the user finished the onboarding. */
    public volatile boolean profiling;
    /** Set when the onboarding finished, until the "For you" tab has loaded once with the animated progress. */
    public volatile boolean loadingAfterOnboarding;
    /** The onboarding's answers (see Onboarding), kept when it finished. */
    public final Map<String, Object> onboarding = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Offers the user has a note on, as the note dialog last reported (the notes are the API server's). */
    public final Set<Integer> notes = Collections.synchronizedSet(new HashSet<>());

    /** The user's notifications, the newest first (a received push adds one, see Inbox). */
    public final List<Inbox.Notification> notifications = Collections.synchronizedList(new ArrayList<>());
    /** Conversations with employers: the offer id of the application to its conversation, the latest first. */
    public final Map<Integer, Inbox.Conversation> conversations = Collections.synchronizedMap(new LinkedHashMap<>());

    private static final Map<Integer, UserData> users = Collections.synchronizedMap(new HashMap<>());

    /** The data of the user signed in now (of the anonymous session when nobody is). */
    public static UserData current() {
        return of(Core.userId);
    }

    public static UserData of(int userId) {
        synchronized (users) {
            return users.computeIfAbsent(userId, id -> new UserData());
        }
    }

    static void reset() {
        users.clear();
    }

    public boolean isSaved(int offerId) {
        return saved.containsKey(offerId);
    }

    /** Saves the offer, or removes it when it is saved; whether it is saved now. */
    public boolean toggleSaved(int offerId) {
        synchronized (saved) {
            if (saved.remove(offerId) != null) {
                return false;
            }
            saved.put(offerId, System.currentTimeMillis());
            TrackerShadows.appsflyer("AppsflyerSaveOffer", offerId);
            return true;
        }
    }

    /** The offer was opened: it goes first in the last viewed. */
    public void viewed(int offerId) {
        synchronized (lastViewed) {
            lastViewed.remove(Integer.valueOf(offerId));
            lastViewed.add(0, offerId);
        }
    }

    public boolean isViewed(int offerId) {
        return lastViewed.contains(offerId);
    }

    /** A search was run: it goes first in the last searched. */
    public void searched(Offers.Criteria criteria) {
        lastSearched.add(0, criteria);
    }

    public boolean hasApplied(int offerId) {
        return applications.containsKey(offerId);
    }
}
