/*
 * The host's part, written for this project: the maps module of the device's Google Play services,
 * a renderer, as a plain stand-in. On a device with Play services the maps library (MapView,
 * GoogleMap, Marker, CameraUpdateFactory ...) asks that module, through its creator, for the
 * delegates behind its classes; Robolectric's device has no such module. This creator (set where the
 * library keeps the module's creator, once a test says the device has Play services) hands out
 * delegates that draw nothing and keep what the library hands them: the camera's target and zoom,
 * the markers and circles on the map, the listeners, which hear a camera move end as the map would
 * (move, then idle). A map view is ready at once (getMapAsync answers on the main looper); street
 * view keeps the position it is shown. The library's own code runs as it is.
 */
package standin.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlayServicesMaps {
    private PlayServicesMaps() {
    }

    /** A marker on the map. */
    public static final class MarkerState {
        public final String id;
        public volatile LatLng position;

        MarkerState(String id, LatLng position) {
            this.id = id;
            this.position = position;
        }
    }

    /** A camera move: a new target and/or zoom (or a zoom step). */
    private static final class Move {
        final LatLng target;
        final Float zoom;
        final float step;

        Move(LatLng target, Float zoom, float step) {
            this.target = target;
            this.zoom = zoom;
            this.step = step;
        }
    }

    /** The state of the last map the module made (one map on screen at a time). */
    public static final class MapState {
        public volatile LatLng target = new LatLng(0, 0);
        public volatile float zoom = 2;
        public final List<MarkerState> markers = Collections.synchronizedList(new ArrayList<>());
        public final List<CircleOptions> circles = Collections.synchronizedList(new ArrayList<>());
        volatile Object idle;
        volatile Object moved;
        volatile Object markerClick;
        int nextMarker;
    }

    private static volatile MapState map;
    /** Street view's position, or null. */
    public static volatile LatLng street;

    /** The map shown last, or null. */
    public static MapState map() {
        return map;
    }

    /** Puts the module on the device (or takes it off): where the library keeps the module's creator. */
    static void install(boolean present) {
        map = null;
        street = null;
        try {
            Class<?> loader = Class.forName("com.google.android.gms.maps.internal.zzbz");
            Field creator = loader.getDeclaredField("zzcl");
            creator.setAccessible(true);
            creator.set(null, present ? proxy(Class.forName("com.google.android.gms.maps.internal.zze"), PlayServicesMaps::creator) : null);
            Field initialized = Class.forName("com.google.android.gms.maps.MapsInitializer").getDeclaredField("zzbm");
            initialized.setAccessible(true);
            initialized.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the maps library is not the one this stand-in knows", e);
        }
    }

    private static Object creator(Object self, Method method, Object[] args) {
        Class<?> type = method.getReturnType();
        if (type.getSimpleName().equals("IMapViewDelegate")) {
            Context context = (Context) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
            return mapView(type, context);
        }
        if (type.getSimpleName().equals("IStreetViewPanoramaViewDelegate")) {
            Context context = (Context) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
            return streetView(type, context);
        }
        if (type.getSimpleName().equals("ICameraUpdateFactoryDelegate")) {
            return proxy(type, PlayServicesMaps::cameraUpdate);
        }
        return fallback(self, method, args);
    }

    private static Object cameraUpdate(Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "zoomIn":
                return ObjectWrapper.wrap(new Move(null, null, 1));
            case "zoomOut":
                return ObjectWrapper.wrap(new Move(null, null, -1));
            case "zoomTo":
                return ObjectWrapper.wrap(new Move(null, (Float) args[0], 0));
            case "zoomBy":
            case "zoomByWithFocus":
                return ObjectWrapper.wrap(new Move(null, null, (Float) args[0]));
            case "newCameraPosition":
                return ObjectWrapper.wrap(new Move(((CameraPosition) args[0]).target, ((CameraPosition) args[0]).zoom, 0));
            case "newLatLng":
                return ObjectWrapper.wrap(new Move((LatLng) args[0], null, 0));
            case "newLatLngZoom":
                return ObjectWrapper.wrap(new Move((LatLng) args[0], (Float) args[1], 0));
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize":
                return ObjectWrapper.wrap(new Move(((LatLngBounds) args[0]).getCenter(), null, 0));
            default:
                return ObjectWrapper.wrap(new Move(null, null, 0));
        }
    }

    private static Object mapView(Class<?> type, Context context) {
        MapState state = new MapState();
        map = state;
        Object googleMap = proxy(forName("com.google.android.gms.maps.internal.IGoogleMapDelegate"), (self, method, args) -> googleMap(state, self, method, args));
        View view = new View(context);
        return proxy(type, (self, method, args) -> {
            switch (method.getName()) {
                case "getView":
                    return ObjectWrapper.wrap(view);
                case "getMap":
                    return googleMap;
                case "getMapAsync":
                    post(() -> call(args[0], "zza", googleMap));
                    return null;
                default:
                    return fallback(self, method, args);
            }
        });
    }

    private static Object streetView(Class<?> type, Context context) {
        View view = new View(context);
        Object panorama = proxy(forName("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate"), (self, method, args) -> {
            if (method.getName().startsWith("setPosition") && args.length > 0 && args[0] instanceof LatLng) {
                street = (LatLng) args[0];
                return null;
            }
            return fallback(self, method, args);
        });
        return proxy(type, (self, method, args) -> {
            switch (method.getName()) {
                case "getView":
                    return ObjectWrapper.wrap(view);
                case "getStreetViewPanorama":
                    return panorama;
                case "getStreetViewPanoramaAsync":
                    post(() -> call(args[0], "zza", panorama));
                    return null;
                default:
                    return fallback(self, method, args);
            }
        });
    }

    private static Object googleMap(MapState state, Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "getCameraPosition":
                return new CameraPosition(state.target, state.zoom, 0, 0);
            case "getMaxZoomLevel":
                return 21f;
            case "getMinZoomLevel":
                return 2f;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback": {
                Move move = (Move) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                if (move.target != null) {
                    state.target = move.target;
                }
                state.zoom = move.zoom != null ? move.zoom : state.zoom + move.step;
                post(() -> {
                    if (state.moved != null) {
                        call(state.moved, "onCameraMove");
                    }
                    if (args.length > 1 && args[args.length - 1] != null) {
                        call(args[args.length - 1], "onFinish");
                    }
                    if (state.idle != null) {
                        call(state.idle, "onCameraIdle");
                    }
                });
                return null;
            }
            case "addMarker": {
                MarkerOptions options = (MarkerOptions) args[0];
                MarkerState marker;
                synchronized (state.markers) {
                    marker = new MarkerState("m" + state.nextMarker++, options.getPosition());
                    state.markers.add(marker);
                }
                return marker(method.getReturnType(), state, marker);
            }
            case "addCircle": {
                CircleOptions options = (CircleOptions) args[0];
                state.circles.add(options);
                return proxy(method.getReturnType(), (s, m, a) -> {
                    if (m.getName().equals("remove")) {
                        state.circles.remove(options);
                        return null;
                    }
                    return fallback(s, m, a);
                });
            }
            case "clear":
                state.markers.clear();
                state.circles.clear();
                return null;
            case "setOnCameraIdleListener":
                state.idle = args[0];
                return null;
            case "setOnCameraMoveListener":
                state.moved = args[0];
                return null;
            case "setOnMarkerClickListener":
                state.markerClick = args[0];
                return null;
            case "getMapAsync":
                post(() -> call(args[0], "zza", self));
                return null;
            default:
                return fallback(self, method, args);
        }
    }

    private static Object marker(Class<?> type, MapState state, MarkerState marker) {
        return proxy(type, (self, method, args) -> {
            switch (method.getName()) {
                case "getId":
                    return marker.id;
                case "getPosition":
                    return marker.position;
                case "setPosition":
                    marker.position = (LatLng) args[0];
                    return null;
                case "remove":
                    state.markers.remove(marker);
                    return null;
                case "zzj":
                    return args == null || args.length == 0 ? marker.id.hashCode() : (Object) (args[0] == self);
                default:
                    return fallback(self, method, args);
            }
        });
    }

    /** Moves the map as a user's drag does: the camera goes there, and the map's listeners hear it move and stop. */
    public static void drag(LatLng target) {
        MapState state = map;
        state.target = target;
        post(() -> {
            if (state.moved != null) {
                call(state.moved, "onCameraMove");
            }
            if (state.idle != null) {
                call(state.idle, "onCameraIdle");
            }
        });
    }

    /** Taps a marker as a user taps it on the map: the map's marker-click listener hears it. */
    public static boolean tapMarker(MarkerState marker) {
        MapState state = map;
        if (state == null || state.markerClick == null) {
            return false;
        }
        Object delegate = marker(forName("com.google.android.gms.internal.maps.zzt"), state, marker);
        return (Boolean) call(state.markerClick, "zza", delegate);
    }

    /** What a delegate answers for the rest: an object wrapper of its argument, a further plain delegate, or a default. */
    private static Object fallback(Object self, Method method, Object[] args) {
        Class<?> type = method.getReturnType();
        switch (method.getName()) {
            case "equals":
                return self == args[0];
            case "hashCode":
                return System.identityHashCode(self);
            case "toString":
                return "plain " + method.getDeclaringClass().getSimpleName();
            case "asBinder":
                return null;
            default:
                break;
        }
        if (type == IObjectWrapper.class) {
            return ObjectWrapper.wrap(args != null && args.length > 0 ? args[0] : null);
        }
        if (type.isInterface()) {
            return proxy(type, PlayServicesMaps::fallback);
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == double.class) {
            return 0d;
        }
        return null;
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    private static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** Calls a library callback's method of that name (the one with as many arguments). */
    private static Object call(Object target, String name, Object... args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(name, e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        throw new IllegalStateException(target.getClass().getName() + " has no " + name);
    }
}
