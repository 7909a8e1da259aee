// Stand-in backend: the maps web services (geocode, directions) on maps.googleapis.com, answered from the seed's gazetteer ("places").
package com.belmebex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * A place is {name, address, lat, lng}. Geocode finds the places whose name or address contains the asked text
 * (ignoring case and punctuation). Directions give one straight-line route between the two "lat,lng" points, with
 * the great-circle distance and the time at 40 km/h.
 */
public class MapsApi implements Router.Api {
    private static final String HOST = "maps.googleapis.com";
    private static final double KMH = 40;

    @Override
    public void register(Router router, Store store) {
        router.register("GET", HOST, "/maps/api/geocode/json", req -> geocode(store, req));
        router.register("GET", HOST, "/maps/api/directions/json", req -> directions(req));
    }

    private static MockResponse geocode(Store store, Req req) {
        String asked = words(req.query("address"));
        JsonArray results = new JsonArray();
        for (JsonObject place : store.all("places")) {
            // Only the seeded places match, by name or address containing the asked words; Google
            // geocodes any address, and a missing or empty address gets ZERO_RESULTS here where
            // Google answers INVALID_REQUEST.
            if (asked.isEmpty() || !(words(SessionApi.str(place, "address")).contains(asked) || words(SessionApi.str(place, "name")).contains(asked))) continue;
            JsonObject location = new JsonObject();
            location.add("lat", place.get("lat"));
            location.add("lng", place.get("lng"));
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            JsonObject result = new JsonObject();
            result.add("formatted_address", place.get("address"));
            result.add("geometry", geometry);
            results.add(result);
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        reply.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return Req.ok(reply);
    }

    private static MockResponse directions(Req req) {
        double[] from = point(req.query("origin")), to = point(req.query("destination"));
        JsonObject reply = new JsonObject();
        JsonArray routes = new JsonArray();
        reply.add("routes", routes);
        if (from == null || to == null) {
            reply.addProperty("status", "INVALID_REQUEST");
            // Only "lat,lng" points are taken here, while Google also takes addresses and reports
            // a bad request with HTTP 200 and its status in the body.
            return Req.json(400, reply);
        }
        double metres = distance(from, to);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", encode(from) + encodeDelta(from, to));
        JsonObject step = new JsonObject();
        step.add("polyline", polyline);
        JsonArray steps = new JsonArray();
        steps.add(step);
        JsonObject leg = new JsonObject();
        leg.add("distance", amount(Math.round(metres), String.format(Locale.US, "%.1f km", metres / 1000)));
        // The time is the straight-line distance at a fixed 40 km/h, not a road route as Google
        // gives.
        long seconds = Math.round(metres / (KMH / 3.6));
        leg.add("duration", amount(seconds, (seconds / 60) + " mins"));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        routes.add(route);
        reply.addProperty("status", "OK");
        return Req.ok(reply);
    }

    private static JsonObject amount(long value, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("text", text);
        return o;
    }

    private static String words(String s) {
        return s == null ? "" : s.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", " ").trim();
    }

    private static double[] point(String s) {
        if (s == null) return null;
        String[] parts = s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distance(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Google's encoded polyline: the first point, then the second as a delta. */
    private static String encode(double[] p) {
        return value(Math.round(p[0] * 1e5)) + value(Math.round(p[1] * 1e5));
    }

    private static String encodeDelta(double[] a, double[] b) {
        return value(Math.round(b[0] * 1e5) - Math.round(a[0] * 1e5)) + value(Math.round(b[1] * 1e5) - Math.round(a[1] * 1e5));
    }

    private static String value(long v) {
        long n = v < 0 ? ~(v << 1) : v << 1;
        StringBuilder out = new StringBuilder();
        while (n >= 0x20) {
            out.append((char) ((0x20 | (n & 0x1f)) + 63));
            n >>= 5;
        }
        out.append((char) (n + 63));
        return out.toString();
    }
}
