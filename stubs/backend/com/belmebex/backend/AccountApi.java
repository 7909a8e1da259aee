// Stand-in backend: the signed-in user's account endpoints (password reset, user preference) and the loaner tab's agreement link.
package com.belmebex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public class AccountApi implements Router.Api {

    @Override
    public void register(Router router, Store store) {
        router.register("POST", "/rest/session/reset/password", req -> resetPassword(store, req,
                SessionApi.sessionOfKid(store, req.cookie("kid"))));
        router.register("POST", "/rest/session/user/reset/password", req -> resetPassword(store, req,
                SessionApi.session(store, req)));
        router.register("POST", "/rest02/manage/v2/update/user/preference", req -> updatePreference(store, req));
        router.register("GET", "/loaner/webservice/externalAgreementLink/dealer/{dealer}/user/{associate}",
                req -> agreementLink(store, req.param("dealer"), req.param("associate")));
    }

    /** The old password must match; the new one replaces it and clears the forced change. */
    private static MockResponse resetPassword(Store store, Req req, JsonObject session) {
        if (session == null) return Req.error(401, "Not signed in");
        JsonObject user = store.find("users", "uuid", SessionApi.str(session, "userUuid"));
        if (!SessionApi.str(user, "password").equals(req.form("oldPassword"))) {
            return Req.error(400, "The current password is incorrect");
        }
        String password = req.form("newPassword");
        if (password == null || password.isEmpty()) return Req.error(400, "A new password is required");
        user.addProperty("password", password);
        user.addProperty("forcePasswordChange", false);
        return Req.ok(new JsonObject());
    }

    /** Sets one of the user's preferences (the request names it "pereference"). */
    private static MockResponse updatePreference(Store store, Req req) {
        JsonObject ask = req.json().getAsJsonObject();
        JsonObject user = store.find("users", "uuid", SessionApi.str(ask, "userUuid"));
        String key = SessionApi.str(ask, "pereference");
        if (user == null || key == null) return Req.error(404, "No such user or preference");
        JsonArray preferences = user.getAsJsonArray("preferences");
        JsonObject preference = null;
        for (JsonElement p : preferences) {
            if (key.equals(SessionApi.str(p.getAsJsonObject(), "keyName"))) preference = p.getAsJsonObject();
        }
        if (preference == null) {
            preference = new JsonObject();
            preference.addProperty("keyName", key);
            preferences.add(preference);
        }
        preference.add("value", ask.get("preferenceValue"));
        return Req.ok(new JsonObject());
    }

    /** Only an associate of the dealer, at a dealer with the loaner tab on, gets the link. */
    private static MockResponse agreementLink(Store store, String dealerUuid, String associateUuid) {
        JsonObject associate = store.find("dealerAssociates", "uuid", associateUuid);
        JsonObject dealer = associate == null ? null : SessionApi.dealerOf(store, associate);
        if (dealer == null || !dealerUuid.equals(SessionApi.str(dealer, "uuid"))) return Req.error(404, "No such associate at this dealer");
        boolean enabled = false;
        for (JsonElement o : dealer.getAsJsonArray("setupOptions")) {
            JsonObject option = o.getAsJsonObject();
            if ("loaner.tab.enable".equals(SessionApi.str(option, "optionKey"))) enabled = "true".equals(SessionApi.str(option, "optionValue"));
        }
        if (!enabled) return Req.error(403, "The loaner tab is off for this dealer");
        JsonObject reply = new JsonObject();
        reply.addProperty("externalAgreementLink", "https://app.example/loaner/agreements?dealer=" + dealerUuid + "&user=" + associateUuid);
        reply.addProperty("statusCode", 200);
        return Req.ok(reply);
    }
}
