// Stand-in backend: the service cart endpoints (inspection by QR uuid, inspection takers, partial MPI update), PubNub presence (here-now) and the service cart's default media bucket.
package com.belmebex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.mockwebserver.MockResponse;

/**
 * Records: "mpis" (the MPIDTO as served, plus nothing else), "mpiInspectionTypes" {uuid, dealerUuid,
 * inspectionTakers: [dealer associate uuid]}, "presence" {channel, uuid} (who is on a PubNub channel). Media put on
 * the bucket host land in S3Api's store.
 */
public class ServiceCartApi implements Router.Api {
    /** The bucket ScReviewAttachment picks when the dealer has no bucket options of its own. */
    static final String MEDIA_BUCKET = "belmebex-media-dev";

    @Override
    public void register(Router router, Store store) {
        router.register("GET", "/scprocessor/mpi/public/aggregator/v1/customer/multiPointInspection/{mpiUuid}",
                req -> mpi(store, req));
        router.register("GET", "/scprocessor/mpi/multiTemplate/dealers/{dealerUuid}/inspectionTakers",
                req -> inspectionTakers(store, req));
        router.register("PUT", "/rest03/mpi/v2/dealerDepartment/{departmentUuid}/order/{orderUuid}/partial/multiPointInspection/{mpiUuid}",
                req -> partialUpdate(store, req));
        router.register("GET", "ps.pndsn.com", "/v2/presence/sub_key/{subKey}/channel/{channel}",
                req -> hereNow(store, req.param("channel")));
        String bucketHost = MEDIA_BUCKET + ".s3.amazonaws.com";
        // before it signs with V4 the SDK asks the bucket's region: HEAD on the bucket at s3-us-west-1
        for (String host : new String[]{bucketHost, MEDIA_BUCKET + ".s3-us-west-1.amazonaws.com"}) {
            // These answer us-east-1 whatever the bucket, whereas S3 reports the region the bucket
            // was actually created in.
            router.register("HEAD", host, "/", req -> new MockResponse().setHeader("x-amz-bucket-region", "us-east-1"));
        }
        router.register("PUT", bucketHost, "/{key*}", req -> putObject(req));
        router.register("POST", bucketHost, "/{key*}", req -> S3Api.multipart(req, MEDIA_BUCKET,
                URLDecoder.decode(req.param("key").replace("+", "%2B"), StandardCharsets.UTF_8)));
    }

    private static MockResponse mpi(Store store, Req req) {
        if (!"FULL_MPI".equals(req.query("multiPointInspectionMode"))) return status(400, "multiPointInspectionMode");
        JsonObject mpi = store.find("mpis", "uuid", req.param("mpiUuid"));
        if (mpi == null) return status(404, "No inspection " + req.param("mpiUuid"));
        JsonObject reply = status(200);
        reply.add("multiPointInsepction", served(mpi));
        return Req.ok(reply);
    }

    private static MockResponse inspectionTakers(Store store, Req req) {
        if (SessionApi.session(store, req) == null) return status(401, "Not signed in");
        JsonObject map = new JsonObject();
        for (JsonObject type : store.findAll("mpiInspectionTypes", "dealerUuid", req.param("dealerUuid"))) {
            JsonArray takers = new JsonArray();
            for (JsonElement uuid : type.getAsJsonArray("inspectionTakers")) {
                JsonObject da = new JsonObject();
                da.add("uuid", uuid);
                takers.add(da);
            }
            map.add(SessionApi.str(type, "uuid"), takers);
        }
        JsonObject reply = status(200);
        reply.add("inspectiontakerMap", map);
        return Req.ok(reply);
    }

    /** Replaces the inspection's attachments; the version sent must be the stored one (then it goes up by one). */
    private static MockResponse partialUpdate(Store store, Req req) {
        if (SessionApi.session(store, req) == null) return status(401, "Not signed in");
        JsonObject mpi = store.find("mpis", "uuid", req.param("mpiUuid"));
        if (mpi == null || !req.param("departmentUuid").equals(SessionApi.str(mpi, "dealerDepartmentUUID"))
                || !req.param("orderUuid").equals(SessionApi.str(mpi.getAsJsonObject("orderIdentifiers"), "orderUUID"))) {
            return status(404, "No inspection " + req.param("mpiUuid") + " on this order");
        }
        JsonObject body = req.json().getAsJsonObject();
        if (!body.has("version") || body.get("version").getAsLong() != mpi.get("version").getAsLong()) {
            return status(409, "The inspection was changed by someone else");
        }
        mpi.add("attachments", body.has("attachments") ? body.getAsJsonArray("attachments").deepCopy() : new JsonArray());
        mpi.addProperty("version", mpi.get("version").getAsLong() + 1);
        JsonObject reply = status(200);
        reply.add("updatedMpi", served(mpi));
        return Req.ok(reply);
    }

    /** PubNub's single-channel here-now reply: the uuids present on the channel. */
    private static MockResponse hereNow(Store store, String channel) {
        JsonArray uuids = new JsonArray();
        for (JsonObject p : store.findAll("presence", "channel", channel)) uuids.add(p.get("uuid"));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("message", "OK");
        reply.addProperty("service", "Presence");
        reply.addProperty("occupancy", uuids.size());
        reply.add("uuids", uuids);
        return Req.ok(reply);
    }

    private static MockResponse putObject(Req req) throws Exception {
        byte[] data = req.bytes();
        if ("STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(req.header("x-amz-content-sha256"))) {
            // aws-chunked: "size-in-hex;chunk-signature=..\r\n" + bytes + "\r\n", ending with size 0
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The chunk signatures are skipped unread, whereas S3 verifies each chunk's signature
            // and refuses the upload on a mismatch.
            for (int at = 0, eol, size; at < data.length; at = eol + 2 + size + 2) {
                for (eol = at; data[eol] != '\r'; eol++) ;
                size = Integer.parseInt(new String(data, at, eol - at, StandardCharsets.US_ASCII).split(";")[0], 16);
                if (size == 0) break;
                out.write(data, eol + 2, size);
            }
            data = out.toByteArray();
        }
        if (req.query("uploadId") != null) return S3Api.part(req, data);
        S3Api.put(MEDIA_BUCKET, URLDecoder.decode(req.param("key").replace("+", "%2B"), StandardCharsets.UTF_8), data, req.header("Content-Type"));
        return new MockResponse().setResponseCode(200).setHeader("ETag", "\"" + String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data))) + "\"");
    }

    private static JsonObject served(JsonObject mpi) {
        JsonObject copy = mpi.deepCopy();
        copy.remove("id");
        return copy;
    }

    private static JsonObject status(int code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", code);
        return reply;
    }

    private static MockResponse status(int code, String message) {
        JsonObject reply = status(code);
        reply.addProperty("message", message);
        return Req.json(code, reply);
    }
}
