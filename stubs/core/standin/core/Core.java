/*
 * Stand-in for the native core, written for this project.
 *
 * The state the core keeps for the Java side, shared by the shadows in this package: the modules
 * it hands out (ObjectNative handles), the preferences, the user session, the remote-config
 * values, the menu, and the trackers' events. Callbacks into Java go through {@link #call} and
 * are posted on the main looper with {@link #post}, as the core does from its own threads.
 * {@link CoreShadows#reset} clears it between tests.
 */
package standin.core;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

public final class Core {
    private Core() {
    }

    /** What a module handle stands for on the core's side. */
    public static final class Module {
        public final long pointer;
        public final String kind;
        /** The Java object that registered itself for the module's callbacks (nativeCreate, nativeSetCallbacks ...). */
        public volatile Object owner;
        /** Controller group (menu index for tabs; -1 = the active group) and level, for nativeIndices. */
        public int primary = -1;
        public int secondary = 0;
        /** Listing types (ListingController.E or PersonalOffersController.ESection values) and their items. */
        public final List<Integer> listings = new ArrayList<>();
        /** Values the module keeps for Java (inputs, selections, flags). */
        public final Map<String, Object> values = new HashMap<>();
        public boolean appeared;
        public boolean destroyed;

        Module(long pointer, String kind) {
            this.pointer = pointer;
            this.kind = kind;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key, T fallback) {
            Object v = values.get(key);
            return v != null ? (T) v : fallback;
        }
    }

    private static final AtomicLong nextPointer = new AtomicLong(0x1000);
    private static final Map<Long, Module> modules = Collections.synchronizedMap(new HashMap<>());

    /** Preferences (SharedPreferencesHelper), by key. */
    static final Map<String, Object> preferences = Collections.synchronizedMap(new HashMap<>());
    /** Remote-config values handed over through RemoteData. */
    static final Map<String, Object> remoteData = Collections.synchronizedMap(new HashMap<>());
    /** Events sent by the trackers' sendNative, as "tracker:event:args". */
    static final List<String> trackerEvents = Collections.synchronizedList(new ArrayList<>());

    /** The events the trackers have sent so far (a copy), as "tracker:event:args". */
    public static List<String> sentTrackerEvents() {
        synchronized (trackerEvents) {
            return new ArrayList<>(trackerEvents);
        }
    }

    /** The remote-config value handed to the core under the key, or null. */
    public static Object remoteValue(String key) {
        return remoteData.get(key);
    }

    /** The user session: 0 = nobody logged in. */
    static volatile int userId;
    static volatile String firstName = "";
    static volatile String lastName = "";
    static volatile String eTag = "";

    /** The accounts the core has signed in, by mail: the same mail is the same user. */
    static final Map<String, Integer> accounts = Collections.synchronizedMap(new HashMap<>());

    /** The password of each account that has one (set by its first mail sign-in, its registration or a reset), by mail. */
    static final Map<String, String> passwords = Collections.synchronizedMap(new HashMap<>());

    /** The links the core has mailed, oldest first, each as {mail, link}. */
    static final List<String[]> mailbox = Collections.synchronizedList(new ArrayList<>());
    /** The mailed links that still work (the newest of its kind for a mail, not used yet): link to mail. */
    static final Map<String, String> workingLinks = Collections.synchronizedMap(new HashMap<>());

    /** Starts the session of the account with this mail (made on its first sign-in); its user id. */
    static synchronized int signIn(String mail) {
        Integer id = accounts.get(mail);
        if (id == null) {
            id = accounts.size() + 1;
            accounts.put(mail, id);
        }
        userId = id;
        eTag = "";
        return id;
    }

    /** The mail of the account that a session's token names, or "" for none. */
    public static String mailOf(String token) {
        synchronized (accounts) {
            for (Map.Entry<String, Integer> account : accounts.entrySet()) {
                if (("user-" + account.getValue()).equals(token)) {
                    return account.getKey();
                }
            }
        }
        return "";
    }

    /**
     * Mails a new link of the kind ("confirm", "password-reset") to the mail; the older links of
     * that kind for that mail stop working.
     */
    static synchronized String mailLink(String mail, String kind) {
        String base = "https://example.com/account/" + kind + "?token=";
        workingLinks.entrySet().removeIf(e -> e.getKey().startsWith(base) && e.getValue().equals(mail));
        String link = base + (mailbox.size() + 1);
        mailbox.add(new String[] {mail, link});
        workingLinks.put(link, mail);
        log("mailed " + link + " to " + mail);
        return link;
    }

    /** The mail a working link of the kind was sent to, or null for a link that does not work. */
    static String linkMail(String link, String kind) {
        return link != null && link.startsWith("https://example.com/account/" + kind + "?") ? workingLinks.get(link) : null;
    }

    /** The newest link mailed to the mail, or null. */
    public static synchronized String lastMailedLink(String mail) {
        for (int i = mailbox.size() - 1; i >= 0; i--) {
            if (mailbox.get(i)[0].equals(mail)) {
                return mailbox.get(i)[1];
            }
        }
        return null;
    }

    /** The session's token for the API (it names the user), or null when nobody is logged in. */
    public static String sessionToken() {
        return userId != 0 ? "user-" + userId : null;
    }

    static volatile boolean initialized;
    static volatile boolean paused;
    /** Counts resets: a callback posted by a thread of an earlier test is dropped, as a new process would never see it. */
    private static volatile int generation;

    static void reset() {
        generation++;
        modules.clear();
        preferences.clear();
        remoteData.clear();
        trackerEvents.clear();
        accounts.clear();
        passwords.clear();
        mailbox.clear();
        workingLinks.clear();
        userId = 0;
        firstName = "";
        lastName = "";
        eTag = "";
        paused = false;
        UserData.reset();
        Offers.reset();
    }

    // ---- modules ----

    /** A new module of the given kind and the ObjectNative handle for it, built as JNI builds it. */
    public static ObjectNative newModule(String kind) {
        Module module = new Module(nextPointer.getAndIncrement(), kind);
        modules.put(module.pointer, module);
        return handle(module.pointer);
    }

    /** An ObjectNative for an existing pointer: private constructor, then mPointer set. */
    public static ObjectNative handle(long pointer) {
        try {
            Constructor<ObjectNative> constructor = ObjectNative.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            ObjectNative handle = constructor.newInstance();
            Field field = ObjectNative.class.getDeclaredField("mPointer");
            field.setAccessible(true);
            field.setLong(handle, pointer);
            return handle;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build ObjectNative", e);
        }
    }

    public static Module module(long pointer) {
        Module module = modules.get(pointer);
        if (module == null) {
            throw new IllegalStateException("unknown module pointer 0x" + Long.toHexString(pointer));
        }
        return module;
    }

    public static Module module(ObjectNative handle) {
        return module(handle.pointer());
    }

    static Module findModule(long pointer) {
        return modules.get(pointer);
    }

    /** The modules alive now. */
    public static List<Module> modules() {
        synchronized (modules) {
            return new ArrayList<>(modules.values());
        }
    }

    /** The Java objects registered for the callbacks of the modules that are not destroyed. */
    static List<Object> owners() {
        List<Object> owners = new ArrayList<>();
        synchronized (modules) {
            for (Module module : modules.values()) {
                if (module.owner != null && !owners.contains(module.owner)) {
                    owners.add(module.owner);
                }
            }
        }
        return owners;
    }

    static void destroy(long pointer) {
        Module module = modules.remove(pointer);
        if (module != null) {
            module.destroyed = true;
        }
    }

    // ---- calls into Java ----

    /** Runs the action on the main looper, after what is running now (the core calls back later, from its thread). */
    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(current(action));
    }

    private static Runnable current(Runnable action) {
        int posted = generation;
        return () -> {
            if (posted == generation) {
                action.run();
            }
        };
    }

    /**
     * Calls the named method of the Java object (any visibility, declared on its class or a
     * superclass, matched by name and argument count), as JNI's CallVoidMethod does.
     */
    public static Object call(Object target, String name, Object... args) {
        Method method = find(target.getClass(), name, args.length);
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the action on the main looper ahead of the messages already waiting there (a UI frame,
     * for one). The start uses it: the app's options menu, built on the first frame after the
     * toolbar is set, reads the active tab, so the menu and its first tab must be in place before
     * that frame runs.
     */
    public static void postFirst(Runnable action) {
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(current(action));
    }

    /** Posts {@link #call} on the main looper. */
    public static void callLater(Object target, String name, Object... args) {
        post(() -> call(target, name, args));
    }

    private static Method find(Class<?> type, String name, int argc) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == argc && !m.isSynthetic()) {
                    return m;
                }
            }
        }
        throw new IllegalStateException(type.getName() + " has no method " + name + "/" + argc);
    }

    // ---- small helpers for shadows ----

    /** The value of the object's field (any visibility, declared on its class or a superclass). */
    static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException(target.getClass().getName() + " has no field " + name);
    }

    static void log(String text) {
        System.out.println("[core] " + text);
    }

    static String join(Object... parts) {
        return String.join(":", Arrays.stream(parts).map(String::valueOf).toArray(String[]::new));
    }
}
