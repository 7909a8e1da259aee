// Stand-in backend: the session endpoints (mk session, mobile session, kid login, end, push token, dealer associates).
package com.belmebex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * Sessions are records of kind "sessions": {mkid, userUuid, kids: {dealerAssociateUuid: kid}}, made by the sign-in
 * page. Users, dealerAssociates, departments and dealers come from seed.json.
 */
public class SessionApi implements Router.Api {

    @Override
    public void register(Router router, Store store) {
        router.register("GET", "/rest03/manage/v2/user/session/{mkid}", req -> mkSession(store, req.param("mkid")));
        router.register("POST", "/rest/session/createsessionformobile", req -> mobileSession(store, req));
        router.register("POST", "/rest/session/getSessionForMobile", req -> kidSession(store, req.form("sessionId")));
        router.register("POST", "/rest/session/mobile-session/end", req -> end(store, req));
        router.register("POST", "/rest/session/mobile-notifications/subscribe", req -> subscribe(store, req));
        router.register("POST", "/rest02/manage/v2/dealer/dealerassociate/list", req -> associatesOfDealers(store, req));
        router.register("POST", "/rest/session/debug/log", req -> debugLog(store, req));
    }

    // ---- lookups other areas may use ----

    /** The live session named by the request's mkid cookie (else its kid cookie), or null. */
    public static JsonObject session(Store store, Req req) {
        JsonObject session = store.find("sessions", "mkid", req.cookie("mkid"));
        return session != null ? session : sessionOfKid(store, req.cookie("kid"));
    }

    /** The session that issued a kid, or null. */
    public static JsonObject sessionOfKid(Store store, String kid) {
        for (JsonObject s : store.all("sessions")) {
            for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("kids").entrySet()) {
                if (e.getValue().getAsString().equals(kid)) return s;
            }
        }
        return null;
    }

    public static List<JsonObject> associatesOfUser(Store store, String userUuid) {
        return store.findAll("dealerAssociates", "userUuid", userUuid);
    }

    public static JsonObject departmentOf(Store store, JsonObject associate) {
        return store.find("departments", "uuid", str(associate, "departmentUuid"));
    }

    public static JsonObject dealerOf(Store store, JsonObject associate) {
        return store.find("dealers", "uuid", str(departmentOf(store, associate), "dealerUuid"));
    }

    /** A new session for the user (an mkid unless the user has no multi-dealer account); a user at one dealer also gets a kid (for the first associate). */
    static JsonObject newSession(Store store, JsonObject user) {
        JsonObject session = new JsonObject();
        if (!user.has("multiDealerAccount") || user.get("multiDealerAccount").getAsBoolean()) session.addProperty("mkid", Store.newUuid());
        session.addProperty("userUuid", str(user, "uuid"));
        JsonObject kids = new JsonObject();
        List<JsonObject> associates = associatesOfUser(store, str(user, "uuid"));
        Set<String> dealers = new LinkedHashSet<>();
        for (JsonObject a : associates) dealers.add(str(dealerOf(store, a), "uuid"));
        if (dealers.size() == 1) kids.addProperty(str(associates.get(0), "uuid"), Store.newUuid());
        session.add("kids", kids);
        return store.add("sessions", session);
    }

    // ---- endpoints ----

    private static MockResponse mkSession(Store store, String mkid) {
        JsonObject session = store.find("sessions", "mkid", mkid);
        if (session == null) return Req.error(401, "No session for this id");
        JsonObject user = store.find("users", "uuid", str(session, "userUuid"));
        JsonObject u = new JsonObject();
        for (String f : new String[]{"uuid", "userName", "firstName", "lastName", "email", "phone", "textNumber",
                "nickName", "passwordExpires", "forcePasswordChange"}) {
            if (user.has(f)) u.add(f, user.get(f));
        }
        JsonArray das = new JsonArray();
        for (JsonObject a : associatesOfUser(store, str(user, "uuid"))) {
            JsonObject dept = departmentOf(store, a);
            JsonObject dealer = dealerOf(store, a);
            JsonObject d = pick(dept, "uuid", "name");
            d.add("dealer", pick(dealer, "uuid", "name"));
            JsonObject da = pick(a, "uuid", "userUuid");
            da.add("department", d);
            das.add(da);
        }
        u.add("dealerAssociates", das);
        u.add("userPreferences", copies(user.getAsJsonArray("preferences")));
        u.add("userFeatures", wrap(user.getAsJsonArray("features"), "key", null));
        u.add("userAuthorities", wrap(user.getAsJsonArray("authorities"), "authority", null));
        JsonObject s = new JsonObject();
        s.addProperty("mkID", mkid);
        s.addProperty("isImpersonate", false);
        s.add("user", u);
        JsonObject reply = new JsonObject();
        reply.add("session", s);
        reply.add("errors", new JsonArray());
        reply.add("warnings", new JsonArray());
        return Req.ok(reply);
    }

    /** The signed-in user's associates at the dealers asked for, with only the authorities, features, preferences and options asked for. */
    private static MockResponse mobileSession(Store store, Req req) {
        JsonObject session = session(store, req);
        if (session == null) return Req.error(401, "Not signed in");
        JsonObject ask = req.json().getAsJsonObject();
        session.add("fetchRequest", ask);
        List<String> dealerUuids = strings(ask.get("dealerUUIDs"));
        boolean generateKid = "true".equalsIgnoreCase(req.query("generate_kid"));
        JsonArray list = new JsonArray();
        for (JsonObject a : associatesOfUser(store, str(session, "userUuid"))) {
            JsonObject dealer = dealerOf(store, a);
            if (!dealerUuids.isEmpty() && !dealerUuids.contains(str(dealer, "uuid"))) continue;
            JsonObject kids = session.getAsJsonObject("kids");
            if (generateKid && !kids.has(str(a, "uuid"))) kids.addProperty(str(a, "uuid"), Store.newUuid());
            list.add(associateLiteMobile(store, a, kids, ask));
        }
        JsonObject reply = new JsonObject();
        reply.add("dealerAssociateList", list);
        return Req.ok(reply);
    }

    private static JsonObject associateLiteMobile(Store store, JsonObject a, JsonObject kids, JsonObject ask) {
        JsonObject user = store.find("users", "uuid", str(a, "userUuid"));
        JsonObject dept = departmentOf(store, a);
        JsonObject dealer = dealerOf(store, a);
        JsonObject da = pick(a, "id", "uuid");
        da.add("fName", user.get("firstName"));
        da.add("lName", user.get("lastName"));
        for (String f : new String[]{"phone", "textNumber", "email"}) if (user.has(f)) da.add(f, user.get(f));
        if (kids.has(str(a, "uuid"))) da.add("sessionID", kids.get(str(a, "uuid")));
        da.add("role", pick(a, "roleName", "roleAcronym"));
        da.add("dealerDepartment", pick(dept, "id", "uuid", "name"));
        JsonObject d = pick(dealer, "id", "uuid", "name", "address");
        JsonArray depts = new JsonArray();
        for (JsonObject x : store.findAll("departments", "dealerUuid", str(dealer, "uuid"))) depts.add(pick(x, "id", "uuid", "name"));
        d.add("dealerDepartments", depts);
        d.add("dealerFeatures", wrap(dealer.getAsJsonArray("features"), "key", strings(ask.get("dealerFeatureNames"))));
        JsonArray options = new JsonArray();
        List<String> optionKeys = strings(ask.get("dsoOptionKeys"));
        for (JsonElement o : dealer.getAsJsonArray("setupOptions")) {
            if (optionKeys.isEmpty() || optionKeys.contains(str(o.getAsJsonObject(), "optionKey"))) options.add(o.deepCopy());
        }
        d.add("dealerSetupOptions", options);
        da.add("dealer", d);
        da.add("authorities", wrap(a.getAsJsonArray("authorities"), "authority", strings(ask.get("authorities"))));
        da.add("features", wrap(a.getAsJsonArray("features"), "key", strings(ask.get("dealerAssociateFeatureNames"))));
        JsonArray prefs = new JsonArray();
        List<String> prefKeys = strings(ask.get("preferenceKeyNames"));
        for (JsonElement p : a.getAsJsonArray("preferences")) {
            if (prefKeys.isEmpty() || prefKeys.contains(str(p.getAsJsonObject(), "keyName"))) prefs.add(p.deepCopy());
        }
        da.add("preferences", prefs);
        return da;
    }

    /** The older single-dealer session a kid names. */
    private static MockResponse kidSession(Store store, String kid) {
        JsonObject session = kid == null ? null : sessionOfKid(store, kid);
        if (session == null) return Req.error(401, "No session for this id");
        JsonObject a = null;
        for (Map.Entry<String, JsonElement> e : session.getAsJsonObject("kids").entrySet()) {
            if (e.getValue().getAsString().equals(kid)) a = store.find("dealerAssociates", "uuid", e.getKey());
        }
        JsonObject user = store.find("users", "uuid", str(a, "userUuid"));
        JsonObject dealer = dealerOf(store, a);
        JsonObject d = pick(dealer, "id", "uuid", "name");
        JsonArray options = new JsonArray();
        for (JsonElement o : dealer.getAsJsonArray("setupOptions")) options.add(pick(o.getAsJsonObject(), "optionKey", "optionValue"));
        d.add("dealerSetupOptions", options);
        d.add("dealerFeatures", features(dealer.getAsJsonArray("features")));
        JsonArray depts = new JsonArray();
        for (JsonObject x : store.findAll("departments", "dealerUuid", str(dealer, "uuid"))) depts.add(pick(x, "id", "uuid", "name"));
        d.add("dealerDepartments", depts);
        JsonObject da = pick(a, "id", "uuid");
        da.add("fname", user.get("firstName"));
        da.add("lname", user.get("lastName"));
        for (String f : new String[]{"phone", "textNumber"}) if (user.has(f)) da.add(f, user.get(f));
        da.add("role", pick(a, "roleName"));
        da.add("dealerDepartment", pick(departmentOf(store, a), "id", "uuid", "name"));
        JsonObject du = pick(user, "email", "forcePasswordChange");
        du.add("username", user.get("userName"));
        du.add("dealer", d);
        du.add("dealerAssociate", da);
        JsonArray authorities = new JsonArray();
        for (JsonElement x : wrap(a.getAsJsonArray("authorities"), "authority", null)) {
            JsonObject holder = new JsonObject();
            holder.add("authority", x);
            authorities.add(holder);
        }
        du.add("dealerUserAuthorities", authorities);
        du.add("dealerUserFeatures", features(user.getAsJsonArray("features")));
        JsonObject reply = new JsonObject();
        reply.addProperty("id", kid);
        reply.add("dealerUser", du);
        // the kid becomes the client's session cookie for the calls that carry no id (password reset)
        return Req.ok(reply).addHeader("Set-Cookie", "kid=" + kid + "; Path=/");
    }

    /** Keeps the lines sent (form fields content, one line each, and module) as a "debugLogs" record. */
    private static MockResponse debugLog(Store store, Req req) {
        if (req.form("content") == null) return Req.error(400, "content is required");
        JsonObject log = new JsonObject();
        log.addProperty("module", req.form("module"));
        log.add("lines", Req.GSON.toJsonTree(req.form("content").split("\n")));
        JsonObject session = session(store, req);
        if (session != null) log.add("userUuid", session.get("userUuid"));
        store.add("debugLogs", log);
        return Req.ok(new JsonObject());
    }

    private static MockResponse end(Store store, Req req) {
        JsonObject session = session(store, req);
        if (session == null) return Req.error(401, "Not signed in");
        store.remove("sessions", session);
        for (JsonObject t : store.findAll("deviceTokens", "mkid", str(session, "mkid"))) {
            if (t.get("platform").getAsString().equals(req.form("platform"))) store.remove("deviceTokens", t);
        }
        return Req.ok(new JsonObject());
    }

    private static MockResponse subscribe(Store store, Req req) {
        JsonObject session = session(store, req);
        if (session == null) return Req.error(401, "Not signed in");
        JsonObject token = store.find("deviceTokens", "deviceToken", req.form("deviceToken"));
        if (token == null) token = store.add("deviceTokens", new JsonObject());
        token.addProperty("deviceToken", req.form("deviceToken"));
        token.addProperty("platform", req.form("platform"));
        token.addProperty("source", req.form("source"));
        token.add("mkid", session.get("mkid"));
        token.add("userUuid", session.get("userUuid"));
        return Req.ok(token);
    }

    /** Every associate of each dealer asked for, keyed by dealer uuid. */
    private static MockResponse associatesOfDealers(Store store, Req req) {
        if (session(store, req) == null) return Req.error(401, "Not signed in");
        JsonObject byDealer = new JsonObject();
        for (String dealerUuid : strings(req.json())) {
            JsonArray list = new JsonArray();
            for (JsonObject a : store.all("dealerAssociates")) {
                JsonObject dealer = dealerOf(store, a);
                if (!dealerUuid.equals(str(dealer, "uuid"))) continue;
                JsonObject user = store.find("users", "uuid", str(a, "userUuid"));
                JsonObject da = pick(a, "id", "uuid", "userUuid");
                da.add("firstName", user.get("firstName"));
                da.add("lastName", user.get("lastName"));
                if (user.has("imageUrl")) da.add("imageUrl", user.get("imageUrl"));
                if (user.has("phone")) da.add("cellPhone", user.get("phone"));
                da.add("role", pick(a, "roleName"));
                JsonObject dept = pick(departmentOf(store, a), "uuid", "name");
                dept.add("dealer", pick(dealer, "uuid", "name"));
                da.add("department", dept);
                list.add(da);
            }
            byDealer.add(dealerUuid, list);
        }
        JsonObject reply = new JsonObject();
        reply.add("dealerAssociates", byDealer);
        return Req.ok(reply);
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }

    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (from != null && from.has(f)) o.add(f, from.get(f).deepCopy());
        return o;
    }

    /** ["a", "b"] as [{field: "a"}, ...], keeping only the names asked for (all when none are asked for). */
    private static JsonArray wrap(JsonArray names, String field, List<String> asked) {
        JsonArray out = new JsonArray();
        if (names == null) return out;
        for (JsonElement n : names) {
            if (asked != null && !asked.isEmpty() && !asked.contains(n.getAsString())) continue;
            JsonObject o = new JsonObject();
            o.add(field, n);
            out.add(o);
        }
        return out;
    }

    /** Feature names in the older form: [{feature: {name}}]. */
    private static JsonArray features(JsonArray names) {
        JsonArray out = new JsonArray();
        for (JsonElement n : wrap(names, "name", null)) {
            JsonObject holder = new JsonObject();
            holder.add("feature", n);
            out.add(holder);
        }
        return out;
    }

    private static JsonArray copies(JsonArray array) {
        return array == null ? new JsonArray() : array.deepCopy();
    }

    static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) if (!e.isJsonNull()) out.add(e.getAsString());
        return out;
    }
}
