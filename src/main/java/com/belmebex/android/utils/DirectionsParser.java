/*
 * Flattens every route of a directions JSON answer into one list of lat/lon points. parse walks
 * routes, legs and steps, and decodePolyline turns each step's encoded string into coordinate
 * pairs, which parse then writes as strings. All legs of a route join into a single path in step
 * order.
 */
package com.belmebex.android.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a directions response into one list of points per route: each point is a map with "lat"
 * and "lon", taken from the encoded polyline of every step of every leg.
 */
public class DirectionsParser {

    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
                List<HashMap<String, String>> path = new ArrayList<>();
                for (int j = 0; j < jLegs.length(); j++) {
                    JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                        for (double[] point : decodePolyline(polyline)) {
                            HashMap<String, String> hm = new HashMap<>();
                            hm.put("lat", Double.toString(point[0]));
                            hm.put("lon", Double.toString(point[1]));
                            path.add(hm);
                        }
                    }
                }
                // The path is added only after all its legs are read, so a JSONException partway
                // through keeps the earlier routes and drops the one being read.
                routes.add(path);
            }
        } catch (JSONException e) {
            timber.log.Timber.i(e);
        }
        return routes;
    }

    /**
     * Decodes Google's encoded polyline format (five-bit chunks, zigzag-signed deltas, 1e-5 degrees).
     */
    private List<double[]> decodePolyline(String encoded) {
        List<double[]> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Each character minus 63 is a six-bit group: the low five bits carry data, least
                // significant first, and a set 0x20 bit means another group follows.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // Zigzag sign: an odd result is negative, so 3 gives ~1 = -2 and 4 gives 2. lat and
            // lng are running sums of these deltas.
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Values are in 1e-5 degrees, so a running lat of 3850000 becomes 38.5.
            poly.add(new double[]{lat / 1E5, lng / 1E5});
        }
        return poly;
    }
}
