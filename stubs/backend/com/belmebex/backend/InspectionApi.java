// Stand-in backend: video walkarounds (customer and loaner, multi- and single-dealer), the walkaround users, the AWS pool ids, Cognito credentials and the walkaround media buckets.
package com.belmebex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/**
 * Walkarounds are records of kind "walkarounds": the inspection as the app sends it plus "walkaroundType"
 * (CUSTOMER or LOANER), a new "inspectionUUID", "inspectionMessageStatus" and "processed". Uploaded media land in
 * S3Api's store under the bucket named by the bucket host.
 */
public class InspectionApi implements Router.Api {
    static final String[] MEDIA_BUCKETS = {"belmebex-media01", "dealerhub-media-dev"};
    static final String V2 = "/walkaround/v2/webservice/";

    @Override
    public void register(Router router, Store store) {
        for (String type : new String[]{"customer", "loaner"}) {
            String base = V2 + type + "-walkaround/";
            String kind = type.equals("customer") ? "CUSTOMER" : "LOANER";
            router.register("POST", base + "list", req -> list(store, req.json().getAsJsonObject().getAsJsonObject("walkaroundFilters"), kind));
            router.register("POST", base + "customer/{customerUuid}", req -> save(store, req.param("customerUuid"),
                    req.json().getAsJsonObject().getAsJsonObject("inspectionData"), kind));
            router.register("POST", base + "customer/", req -> save(store, "", req.json().getAsJsonObject().getAsJsonObject("inspectionData"), kind));
            router.register("POST", base + "{uuid}/process", req -> process(store, req.param("uuid")));
            router.register("DELETE", base + "{uuid}/hotspot/{hotspot}", req -> deleteHotspot(store, req.param("uuid"), req.param("hotspot")));
        }
        router.register("PUT", V2 + "customer-walkaround/{uuid}/status", req -> status(store, req.param("uuid"),
                req.json().getAsJsonObject().get("inspectionMessageStatus").getAsString(), false));
        router.register("PUT", V2 + "customer-walkaround/{uuid}/signature", req -> signature(store, req.param("uuid"),
                req.json().getAsJsonObject().get("customerSignatureUrl").getAsString()));
        router.register("POST", V2 + "common/user/list", req -> users(store, req));
        router.register("POST", "/pickupdelivery/v3/webservice/common/aws/poolId/fetch", req -> pools(req));

        // single-dealer (session) endpoints
        String sd = "/rest02/inspection/v1/";
        router.register("POST", sd + "visual/walkaround/list", req -> listSd(store, req.json().getAsJsonObject(), null));
        router.register("GET", sd + "visual/customer/{customerUuid}/walkaround/list", req -> listSd(store, new JsonObject(), req.param("customerUuid")));
        router.register("PUT", sd + "visual/customer/{customerUuid}/walkaround", req -> saveSd(store, req, "CUSTOMER"));
        router.register("PUT", sd + "loaner/visual/customer/{customerUuid}/walkaround", req -> saveSd(store, req, "LOANER"));
        router.register("PUT", sd + "visual/customer/walkaround", req -> saveSd(store, req, "CUSTOMER"));
        router.register("PUT", sd + "loaner/visual/customer/walkaround", req -> saveSd(store, req, "LOANER"));
        router.register("PUT", sd + "visual/inspection/{uuid}/status/update", req -> status(store, req.param("uuid"),
                req.json().getAsJsonObject().get("inspectionMessageStatus").getAsString(), true));
        router.register("DELETE", sd + "visual/inspection/{uuid}/hotspot/{hotspot}", req -> deleteHotspot(store, req.param("uuid"), req.param("hotspot")));
        router.register("DELETE", sd + "loaner/visual/inspection/{uuid}/hotspot/{hotspot}", req -> deleteHotspot(store, req.param("uuid"), req.param("hotspot")));
        router.register("POST", "/inspection/v1/visual/walkaround/{uuid}/process", req -> process(store, req.param("uuid")));
        router.register("POST", "/inspection/v1/loaner/visual/walkaround/{uuid}/process", req -> process(store, req.param("uuid")));

        // Cognito identity (enhanced flow) for the pools above
        router.register("POST", "cognito-identity.us-east-1.amazonaws.com", "/", req -> cognito(req));
        for (String bucket : MEDIA_BUCKETS) {
            String host = bucket + ".s3.amazonaws.com";
            // The SDK asks the bucket's region (HEAD through the us-west-1 endpoint) before it signs with V4.
            for (String regionHost : new String[]{host, bucket + ".s3-us-west-1.amazonaws.com"}) {
                // Every bucket gets region us-east-1 here, even one that does not exist. S3
                // reports the region the bucket actually lives in, and it answers 404 for a bucket
                // that does not exist.
                router.register("HEAD", regionHost, "/", req -> new MockResponse().setHeader("x-amz-bucket-region", "us-east-1"));
            }
            router.register("PUT", host, "/{key*}", req -> putObject(req, bucket));
            router.register("POST", host, "/{key*}", req -> S3Api.multipart(req, bucket,
                    URLDecoder.decode(req.param("key").replace("+", "%2B"), StandardCharsets.UTF_8)));
        }
    }

    /** The walkarounds kept, for tests' assertions. */
    public static List<JsonObject> walkarounds(Store store) {
        return store.all("walkarounds");
    }

    private static JsonObject find(Store store, String uuid) {
        return store.find("walkarounds", "inspectionUUID", uuid);
    }

    private static MockResponse save(Store store, String customerUuid, JsonObject data, String kind) {
        if (data == null || !data.has("dealerUUID") || !data.has("checkInVideoUrl")) return Req.error(400, "inspectionData incomplete");
        JsonObject w = data.deepCopy();
        w.addProperty("inspectionUUID", Store.newUuid());
        w.addProperty("customerUUID", customerUuid);
        w.addProperty("walkaroundType", kind);
        if (!w.has("inspectionCategory")) w.addProperty("inspectionCategory", kind.equals("LOANER") ? "LOANER" : "REGULAR");
        w.addProperty("inspectionMessageStatus", "TECHNICIAN".equals(str(w, "inspectionCategory")) && !customerUuid.isEmpty() ? "READY_TO_SEND" : "NONE");
        w.addProperty("processed", false);
        store.add("walkarounds", w);
        JsonObject reply = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(w);
        reply.add("inspectionData", list);
        return Req.ok(reply);
    }

    private static MockResponse saveSd(Store store, Req req, String kind) {
        String customerUuid = req.param("customerUuid");
        return save(store, customerUuid == null ? "" : customerUuid, req.json().getAsJsonObject(), kind);
    }

    /** Filters: dates (check-in within [startDate, endDate)), categories, message statuses, customers, customer required, users, dealers, page size. */
    private static MockResponse list(Store store, JsonObject f, String kind) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : store.all("walkarounds")) {
            if (!kind.equals(str(w, "walkaroundType"))) continue;
            if (f != null && !matches(store, w, f)) continue;
            found.add(w);
        }
        found.sort((a, b) -> str(b, "checkInDateTime").compareTo(str(a, "checkInDateTime")));
        int size = f != null && f.has("pageSize") ? f.get("pageSize").getAsInt() : found.size();
        if (found.isEmpty()) return new MockResponse().setResponseCode(204);
        JsonArray list = new JsonArray();
        for (JsonObject w : found.subList(0, Math.min(size, found.size()))) list.add(w);
        JsonObject reply = new JsonObject();
        reply.add("inspectionData", list);
        return Req.ok(reply);
    }

    /** The filters of list(), the recording dealer associates (walkaroundDAList) and the page size, newest first. */
    private static MockResponse listSd(Store store, JsonObject f, String customerUuid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : store.all("walkarounds")) {
            if (customerUuid != null && !customerUuid.equals(str(w, "customerUUID"))) continue;
            if (matches(store, w, f) && in(f, "walkaroundDAList", str(w, "dealerAssociateUUID"))) found.add(w);
        }
        found.sort((a, b) -> str(b, "checkInDateTime").compareTo(str(a, "checkInDateTime")));
        int size = f.has("pageSize") ? f.get("pageSize").getAsInt() : found.size();
        if (found.isEmpty()) return new MockResponse().setResponseCode(204);
        JsonArray list = new JsonArray();
        for (JsonObject w : found.subList(0, Math.min(size, found.size()))) list.add(w);
        JsonObject reply = new JsonObject();
        reply.add("inspectionData", list);
        return Req.ok(reply);
    }

    private static boolean matches(Store store, JsonObject w, JsonObject f) {
        String checkIn = str(w, "checkInDateTime");
        if (f.has("startDate") && checkIn.compareTo(f.get("startDate").getAsString()) < 0) return false;
        if (f.has("endDate") && checkIn.compareTo(f.get("endDate").getAsString()) >= 0) return false;
        if (!in(f, "inspectionCategories", str(w, "inspectionCategory"))) return false;
        if (!in(f, "inspectionMessageStatusList", str(w, "inspectionMessageStatus"))) return false;
        if (!in(f, "dealerUUIDList", str(w, "dealerUUID"))) return false;
        if (!in(f, "customerUUIDList", str(w, "customerUUID"))) return false;
        if (!in(f, "walkaroundDAUserUUIDList", str(store.find("dealerAssociates", "uuid", str(w, "dealerAssociateUUID")), "userUuid"))) return false;
        if (f.has("customerRequired") && f.get("customerRequired").getAsBoolean() && str(w, "customerUUID").isEmpty()) return false;
        return true;
    }

    private static boolean in(JsonObject f, String field, String value) {
        if (!f.has(field) || !f.get(field).isJsonArray() || f.getAsJsonArray(field).size() == 0) return true;
        for (JsonElement e : f.getAsJsonArray(field)) {
            if (e.getAsString().equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    private static MockResponse process(Store store, String uuid) {
        JsonObject w = find(store, uuid);
        if (w == null) return Req.error(404, "No inspection " + uuid);
        w.addProperty("processed", true);
        w.addProperty("processedVideoUrl", str(w, "checkInVideoUrl"));
        return Req.ok(updated(true));
    }

    private static MockResponse deleteHotspot(Store store, String uuid, String hotspot) {
        JsonObject w = find(store, uuid);
        if (w == null || !w.has("hotspots") || !w.getAsJsonObject("hotspots").has(hotspot)) return Req.error(404, "No hotspot " + hotspot);
        w.getAsJsonObject("hotspots").remove(hotspot);
        return Req.ok(updated(true));
    }

    /** A message already SENT can no longer change: 400 INVALID_INSPECTION_MESSAGE_STATUS. */
    private static MockResponse status(Store store, String uuid, String status, boolean sd) {
        JsonObject w = find(store, uuid);
        if (w == null) return Req.error(404, "No inspection " + uuid);
        if ("SENT".equals(str(w, "inspectionMessageStatus"))) {
            JsonObject apiError = new JsonObject();
            apiError.addProperty("errorCode", "INVALID_INSPECTION_MESSAGE_STATUS");
            apiError.addProperty("errorMessage", "The message was already sent");
            JsonObject reply = new JsonObject();
            reply.add("apiError", apiError);
            return Req.json(400, reply);
        }
        w.addProperty("inspectionMessageStatus", status);
        return Req.ok(updated(true));
    }

    private static MockResponse signature(Store store, String uuid, String url) {
        JsonObject w = find(store, uuid);
        if (w == null) return Req.error(404, "No inspection " + uuid);
        w.addProperty("customerSignatureUrl", url);
        return Req.ok(updated(true));
    }

    private static JsonObject updated(boolean updated) {
        JsonObject reply = new JsonObject();
        reply.addProperty("updated", updated);
        return reply;
    }

    /** Associates allowed to record walkarounds, in the departments asked for. */
    private static MockResponse users(Store store, Req req) {
        List<String> departments = new ArrayList<>();
        JsonObject ask = req.json().getAsJsonObject();
        if (ask.has("filterDepartmentUUID")) for (JsonElement e : ask.getAsJsonArray("filterDepartmentUUID")) departments.add(e.getAsString());
        JsonArray users = new JsonArray();
        for (JsonObject a : store.all("dealerAssociates")) {
            if (!departments.isEmpty() && !departments.contains(str(a, "departmentUuid"))) continue;
            if (!a.has("authorities") || !a.getAsJsonArray("authorities").toString().contains("\"videowalkaround.perform.inspections\"")) continue;
            JsonObject user = store.find("users", "uuid", str(a, "userUuid"));
            JsonObject u = new JsonObject();
            u.addProperty("dealerUuid", str(SessionApi.dealerOf(store, a), "uuid"));
            u.addProperty("userUuid", str(a, "userUuid"));
            u.addProperty("dealerAssociateUuid", str(a, "uuid"));
            u.addProperty("departmentUuid", str(a, "departmentUuid"));
            u.addProperty("fname", str(user, "firstName"));
            u.addProperty("lname", str(user, "lastName"));
            u.addProperty("technician", a.getAsJsonArray("authorities").toString().contains("\"video_walkaround.technician.role.enable\""));
            users.add(u);
        }
        JsonObject reply = new JsonObject();
        reply.add("walkaroundUser", users);
        return Req.ok(reply);
    }

    private static MockResponse pools(Req req) {
        JsonArray details = new JsonArray();
        for (JsonElement type : req.json().getAsJsonObject().getAsJsonArray("poolType")) {
            JsonObject d = new JsonObject();
            d.addProperty("poolType", type.getAsString());
            d.addProperty("poolId", "us-east-1:" + type.getAsString().toLowerCase() + "-pool");
            details.add(d);
        }
        JsonObject reply = new JsonObject();
        reply.add("awsPoolDetails", details);
        return Req.ok(reply);
    }

    /** GetId gives an identity of the pool; GetCredentialsForIdentity short-lived keys for it. */
    private static MockResponse cognito(Req req) {
        String target = req.header("X-Amz-Target");
        JsonObject ask = req.json().getAsJsonObject();
        JsonObject reply = new JsonObject();
        if (target != null && target.endsWith(".GetId")) {
            // A new identity id is made on every call, whatever IdentityPoolId or Logins the
            // request names. Cognito gives back the same identity id for the same logins and
            // rejects an unknown pool.
            reply.addProperty("IdentityId", "us-east-1:" + Store.newUuid());
        } else if (target != null && target.endsWith(".GetCredentialsForIdentity")) {
            // Any IdentityId gets credentials, even one that GetId never issued, and the keys
            // below are fixed strings. Cognito answers an unknown identity with an error and
            // issues new temporary keys on each call.
            reply.addProperty("IdentityId", str(ask, "IdentityId"));
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", "ASIASTANDIN0000000001");
            credentials.addProperty("SecretKey", "stand-in-secret-key");
            credentials.addProperty("SessionToken", "stand-in-session-token");
            credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            reply.add("Credentials", credentials);
        } else {
            return Req.error(400, "Unknown Cognito operation " + target);
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/x-amz-json-1.1").setBody(reply.toString());
    }

    private static MockResponse putObject(Req req, String bucket) throws Exception {
        byte[] data = req.bytes();
        // Neither the Authorization signature nor the per-chunk signatures are checked, so any
        // signed or unsigned upload is stored. S3 rejects a request whose signature does not match
        // with 403.
        if ("STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(req.header("x-amz-content-sha256"))) data = unchunk(data);
        if (req.query("uploadId") != null) return S3Api.part(req, data);
        String key = URLDecoder.decode(req.param("key").replace("+", "%2B"), StandardCharsets.UTF_8);
        S3Api.put(bucket, key, data, req.header("Content-Type"));
        String etag = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        return new MockResponse().setResponseCode(200).setHeader("ETag", "\"" + etag + "\"");
    }

    /** The payload of an aws-chunked body ("size;chunk-signature=..\r\n" + bytes + "\r\n", ending with size 0). */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int eol = at;
            while (body[eol] != '\r') eol++;
            int size = Integer.parseInt(new String(body, at, eol - at, StandardCharsets.US_ASCII).split(";")[0], 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            at = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
