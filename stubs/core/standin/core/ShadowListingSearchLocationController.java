/*
 * Stand-in for the native core, written for this project: ListingSearchLocationController's
 * natives, a search's results on a map. Its module ("map") holds a copy of the results' form and
 * the point it looks around: the form's city (its radius, or RADIUS_KM when the search has none),
 * or, once the user moved the map (nativeCoordinates with a point), that point. It lists the
 * offers the form finds there as the carousel's cards, cluster by cluster: an offer joins the first
 * cluster whose first offer lies within the clusters' distance at the map's zoom (which the core
 * reads from the screen, callbackProviderZoom), else starts one. A card opens its offer.
 */
package standin.core;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.ListingController.Item;
import pl.cyvofen.pracuj.controller.ListingSearchLocationController.Cluster;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingSearchLocationController")
public class ShadowListingSearchLocationController extends ShadowListingController {
    /** The map's radius around a city when the search gives none. */
    static final int RADIUS_KM = 10;
    /** Where the map looks when the search names no place: the capital. */
    static final double[] DEFAULT_POINT = {52.237049, 21.017532};

    /** Opens the results' map, through the results' screen (callbackListingSearchLocationOpen). */
    static Core.Module open(Core.Module results) {
        ObjectNative handle = Core.newModule("map");
        Core.Module map = Core.module(handle);
        SearchForm.fill(map, SearchForm.criteria(results));
        map.listings.add(0);
        SearchForm.tell(results, "callbackListingSearchLocationOpen", handle);
        return map;
    }

    static int radius(Core.Module map) {
        int radius = map.get("radius", 0);
        return radius > 0 ? radius : RADIUS_KM;
    }

    /** The point the map looks around. */
    static double[] point(Core.Module map) {
        Double lat = map.get("pointLat", null);
        Double lon = map.get("pointLon", null);
        if (lat != null && lon != null) {
            return new double[] {lat, lon};
        }
        double[] city = Offers.coordinates(SearchForm.first(map, SearchForm.locationTag()));
        return city != null ? city : DEFAULT_POINT;
    }

    /** The criteria of the map: the form's, around the point the user moved the map to once there is one. */
    static Offers.Criteria criteria(Core.Module map) {
        Offers.Criteria c = SearchForm.criteria(map);
        if (map.values.containsKey("pointLat")) {
            c.location = "";
            c.lat = map.get("pointLat", null);
            c.lon = map.get("pointLon", null);
            c.radius = radius(map);
        }
        return c;
    }

    /** The clusters' distance (km) at a zoom: about a finger's width on the map. */
    static double clusterKm(float zoom) {
        return 20000.0 / Math.pow(2, zoom);
    }

    /** The offers in clusters, each cluster's offers together, in the order the clusters start. */
    static List<List<Offers.Offer>> clusters(Core.Module map) {
        Object owner = map.owner;
        float zoom = owner != null && map.get("zoomProvider", false) ? ((Number) Core.call(owner, "callbackProviderZoom")).floatValue() : 0;
        double km = clusterKm(zoom);
        List<List<Offers.Offer>> clusters = new ArrayList<>();
        for (Offers.Offer offer : Offers.filter(criteria(map))) {
            List<Offers.Offer> joined = null;
            for (List<Offers.Offer> cluster : clusters) {
                if (Offers.distanceKm(cluster.get(0).lat, cluster.get(0).lon, offer.lat, offer.lon) <= km) {
                    joined = cluster;
                    break;
                }
            }
            if (joined == null) {
                joined = new ArrayList<>();
                clusters.add(joined);
            }
            joined.add(offer);
        }
        return clusters;
    }

    static Cluster cluster(List<List<Offers.Offer>> clusters, int index) {
        int first = 0;
        for (int i = 0; i < index; i++) {
            first += clusters.get(i).size();
        }
        Offers.Offer origin = clusters.get(index).get(0);
        return new Cluster(first, clusters.get(index).size(), new Pair<>(origin.lat, origin.lon));
    }

    @Override
    List<Item> items(long module, int listingIndex) {
        List<Offers.Offer> offers = new ArrayList<>();
        if (listingIndex == 0) {
            clusters(Core.module(module)).forEach(offers::addAll);
        }
        return Listings.offerItems(offers);
    }

    @Implementation
    protected boolean nativeListingPoll(long module, int listingIndex, Runnable onStateChanged) {
        return super.nativeListingPoll(module, listingIndex, onStateChanged);
    }

    @Implementation
    protected void nativeImagesStatus(long pointer, boolean status) {
    }

    @Implementation
    protected void nativeClustersCreate(long pointer) {
    }

    @Implementation
    protected Pair<Double, Double> nativeCoordinates(long pointer) {
        double[] point = point(Core.module(pointer));
        return new Pair<>(point[0], point[1]);
    }

    @Implementation
    protected void nativeCoordinates(long pointer, double latitude, double longitude) {
        Core.Module map = Core.module(pointer);
        map.values.put("pointLat", latitude);
        map.values.put("pointLon", longitude);
    }

    /** With an index, that cluster; with an offer's place in the carousel, its cluster; null when there is none. */
    @Implementation
    protected Cluster nativeCluster(long pointer, int index, int offer) {
        List<List<Offers.Offer>> clusters = clusters(Core.module(pointer));
        if (index >= 0) {
            return index < clusters.size() ? cluster(clusters, index) : null;
        }
        int first = 0;
        for (int i = 0; i < clusters.size(); i++) {
            if (offer >= first && offer < first + clusters.get(i).size()) {
                return cluster(clusters, i);
            }
            first += clusters.get(i).size();
        }
        return null;
    }

    @Implementation
    protected int nativeClustersCount(long pointer) {
        return clusters(Core.module(pointer)).size();
    }

    @Implementation
    protected int nativeRadius(long pointer) {
        return radius(Core.module(pointer));
    }

    @Implementation
    protected void nativeProviderZoom(long pointer) {
        Core.module(pointer).values.put("zoomProvider", true);
    }
}
