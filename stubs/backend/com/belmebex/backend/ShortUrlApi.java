// Stand-in backend: the link shortener (getShortUrls, which the walkaround reports use) and the short links it makes, each redirecting to the URL it was made for.
package com.belmebex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/** Short links are records of kind "shortUrls": {code, url, dealerID, dealerDepartmentID}; one URL keeps one code. */
public class ShortUrlApi implements Router.Api {
    static final String HOST = "app.dealerhub.example";

    @Override
    public void register(Router router, Store store) {
        router.register("POST", "/rest02/api/v2/getShortUrls", req -> shorten(store, req.json().getAsJsonObject()));
        router.register("GET", HOST, "/s/{code}", req -> {
            JsonObject link = store.find("shortUrls", "code", req.param("code"));
            if (link == null) return Req.error(404, "No short link " + req.param("code"));
            return new MockResponse().setResponseCode(302).setHeader("Location", SessionApi.str(link, "url"));
        });
    }

    /** One short URL for each URL sent, in the order sent. */
    private static MockResponse shorten(Store store, JsonObject ask) {
        if (!ask.has("urls") || !ask.get("urls").isJsonArray()) return Req.error(400, "urls is required");
        JsonArray reply = new JsonArray();
        for (JsonElement url : ask.getAsJsonArray("urls")) {
            JsonObject link = store.find("shortUrls", "url", url.getAsString());
            if (link == null) {
                link = new JsonObject();
                link.addProperty("code", Long.toString(store.newId(), 36));
                link.add("url", url);
                link.add("dealerID", ask.get("dealerID"));
                link.add("dealerDepartmentID", ask.get("dealerDepartmentID"));
                store.add("shortUrls", link);
            }
            reply.add("https://" + HOST + "/s/" + SessionApi.str(link, "code"));
        }
        return Req.ok(reply);
    }
}
