// Stand-in backend: S3, an in-memory object store (GET, HEAD, PUT, DELETE, multipart upload) path-style on s3.amazonaws.com and one bucket per bucket host.
package com.belmebex.backend;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Objects are kept by "bucket/key" for the life of the JVM (Backend.reset leaves them). A bucket host (the
 * speed-test storage and the media hosts) serves the bucket of its own name, so https://storage.example/a and
 * https://s3.amazonaws.com/storage.example/a name one object. Holds the speed test's speedTestDetails.json and its
 * files from the start.
 */
public class S3Api implements Router.Api {
    static final String S3 = "s3.amazonaws.com";
    static final String REGION_HOST = "s3-us-west-1.amazonaws.com";
    static final String[] BUCKET_HOSTS = {"storage.example", "storage-qa.example", "storage-de.example",
            "walkaround-files.partner.example", "walkaround-dsd-files.partner.example", "qa-walkaround-files.vendor.example",
            "qa-dsd-walkaround-files.vendor.example", "transportation-files.vendor.example", "dev-transportation-files.vendor.example"};
    /** The trip signatures' buckets and the (CloudFront) bucket host each is fetched through. */
    static final String[][] FRONTED_BUCKETS = {{"mk-transportation-files-dev", "dev-transportation-files.vendor.example"},
            {"mk-transportations-files", "transportation-files.vendor.example"}};
    static final String[] SPEED_TEST_BUCKETS = {"storage.example", "storage-qa.example", "storage-de.example"};

    private static final class S3Object {
        final byte[] data;
        final String contentType;

        S3Object(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
        }
    }

    private static final Map<String, S3Object> OBJECTS = new ConcurrentHashMap<>();
    /** Multipart uploads begun and not yet completed, by UploadId: "bucket/key" and the parts by number. */
    private static final Map<String, Map.Entry<String, Map<Integer, byte[]>>> UPLOADS = new ConcurrentHashMap<>();

    /** An object's bytes, or null (for tests' assertions). */
    public static byte[] object(String bucket, String key) {
        S3Object o = OBJECTS.get(bucket + "/" + key);
        return o == null ? null : o.data;
    }

    public static void put(String bucket, String key, byte[] data, String contentType) {
        OBJECTS.put(bucket + "/" + key, new S3Object(data, contentType));
    }

    @Override
    public void register(Router router, Store store) {
        // Before it signs with V4 the SDK asks a bucket's region: HEAD on the bucket at REGION_HOST.
        router.register("HEAD", REGION_HOST, "/{bucket}", req -> new MockResponse().setHeader("x-amz-bucket-region", "us-east-1"));
        for (String method : new String[]{"GET", "HEAD", "PUT", "DELETE"}) {
            router.register(method, S3, "/{bucket}/{key*}", req -> handle(req, decode(req.param("bucket")), decode(req.param("key"))));
            for (String host : BUCKET_HOSTS) {
                router.register(method, host, "/{key*}", req -> handle(req, host, decode(req.param("key"))));
            }
        }
        for (String[] fronted : FRONTED_BUCKETS) {
            String host = fronted[0] + ".s3.amazonaws.com";
            for (String regionHost : new String[]{host, fronted[0] + ".s3-us-west-1.amazonaws.com"}) {
                // These answer us-east-1 for every bucket asked, whereas S3 reports the region the
                // bucket was actually created in.
                router.register("HEAD", regionHost, "/", req -> new MockResponse().setHeader("x-amz-bucket-region", "us-east-1"));
            }
            for (String method : new String[]{"GET", "HEAD", "PUT", "DELETE"}) {
                router.register(method, host, "/{key*}", req -> handle(req, fronted[1], decode(req.param("key"))));
            }
            router.register("POST", host, "/{key*}", req -> multipart(req, fronted[1], decode(req.param("key"))));
        }
        router.register("POST", S3, "/{bucket}/{key*}", req -> multipart(req, decode(req.param("bucket")), decode(req.param("key"))));
        for (String host : BUCKET_HOSTS) router.register("POST", host, "/{key*}", req -> multipart(req, host, decode(req.param("key"))));
        Random random = new Random(7);
        byte[] video = new byte[1024 * 1024];
        byte[] image = new byte[256 * 1024];
        random.nextBytes(video);
        random.nextBytes(image);
        for (String bucket : SPEED_TEST_BUCKETS) {
            put(bucket, "speedTest/sample-video.mp4", video, "video/mp4");
            put(bucket, "speedTest/sample-image.jpg", image, "image/jpeg");
            put(bucket, "speed-test/speedTestDetails.json", ("{\"videos\":[{\"bucketName\":\"" + bucket
                    + "\",\"fileKey\":\"speedTest/sample-video.mp4\",\"sizeInBytes\":" + video.length + "}],"
                    + "\"images\":[{\"bucketName\":\"" + bucket + "\",\"fileKey\":\"speedTest/sample-image.jpg\",\"sizeInBytes\":"
                    + image.length + "}]}").getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private static MockResponse handle(Req req, String bucket, String key) throws Exception {
        String name = bucket + "/" + key;
        if (req.method.equals("PUT")) {
            byte[] data = req.bytes();
            // The chunk signatures are dropped without being checked, whereas S3 verifies each
            // chunk's signature and refuses the upload on a mismatch.
            if ("STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(req.header("x-amz-content-sha256"))) data = unchunk(data);
            if (req.query("uploadId") != null) return part(req, data);
            OBJECTS.put(name, new S3Object(data, req.header("Content-Type")));
            return new MockResponse().setResponseCode(200).setHeader("ETag", etag(data));
        }
        if (req.method.equals("DELETE")) {
            OBJECTS.remove(name);
            return new MockResponse().setResponseCode(204);
        }
        S3Object o = OBJECTS.get(name);
        if (o == null) {
            return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/xml")
                    .setBody(req.method.equals("HEAD") ? "" : "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                            + "<Message>The specified key does not exist.</Message><Key>" + key + "</Key></Error>");
        }
        int from = 0;
        int to = o.data.length - 1;
        String range = req.header("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] ends = range.substring(6).split("-", -1);
            // A suffix range such as bytes=-500 makes parseInt fail on the empty start, which
            // Router turns into a 500 reply, whereas S3 sends the last 500 bytes; a start past the
            // end gives an empty 206 here, where S3 answers 416.
            from = Integer.parseInt(ends[0]);
            if (!ends[1].isEmpty()) to = Math.min(to, Integer.parseInt(ends[1]));
        }
        MockResponse reply = new MockResponse().setResponseCode(range == null ? 200 : 206)
                .setHeader("Content-Type", o.contentType).setHeader("ETag", etag(o.data))
                .setHeader("Accept-Ranges", "bytes");
        if (range != null) reply.setHeader("Content-Range", "bytes " + from + "-" + to + "/" + o.data.length);
        if (req.method.equals("HEAD")) return reply.setHeader("Content-Length", o.data.length);
        return reply.setBody(new Buffer().write(o.data, from, Math.max(0, to - from + 1)));
    }

    /**
     * Multipart upload, as the SDK sends files over 5 MB: POST key?uploads begins one and answers its UploadId;
     * POST key?uploadId=.. with the list of (PartNumber, ETag) joins those parts, in that order, into the object.
     */
    static MockResponse multipart(Req req, String bucket, String key) throws Exception {
        String name = bucket + "/" + key;
        if (req.query("uploads") != null) {
            String uploadId = Store.newUuid();
            UPLOADS.put(uploadId, Map.entry(name, new ConcurrentHashMap<>()));
            return xml(200, "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + key + "</Key><UploadId>"
                    + uploadId + "</UploadId></InitiateMultipartUploadResult>");
        }
        Map.Entry<String, Map<Integer, byte[]>> upload = UPLOADS.get(String.valueOf(req.query("uploadId")));
        if (upload == null || !upload.getKey().equals(name)) return s3Error(404, "NoSuchUpload", req.query("uploadId"));
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        Matcher part = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>\"?([^<\"]*)\"?</ETag>").matcher(req.body().replace("&quot;", "\""));
        while (part.find()) {
            byte[] data = upload.getValue().get(Integer.parseInt(part.group(1)));
            if (data == null || !etag(data).equals("\"" + part.group(2) + "\"")) return s3Error(400, "InvalidPart", part.group(1));
            whole.write(data);
        }
        if (whole.size() == 0) return s3Error(400, "MalformedXML", "no parts");
        UPLOADS.remove(req.query("uploadId"));
        byte[] data = whole.toByteArray();
        // The completed object always gets application/octet-stream and an ETag that is the MD5 of
        // the whole data, whereas S3 keeps the content type given when the upload began and gives
        // a multipart ETag built from the parts' digests, suffixed with a dash and the part count.
        OBJECTS.put(name, new S3Object(data, null));
        return xml(200, "<CompleteMultipartUploadResult><Location>https://" + S3 + "/" + name + "</Location><Bucket>" + bucket
                + "</Bucket><Key>" + key + "</Key><ETag>" + etag(data) + "</ETag></CompleteMultipartUploadResult>");
    }

    /** PUT key?partNumber=N&uploadId=..: keeps the part of a multipart upload begun, answers its ETag. */
    static MockResponse part(Req req, byte[] data) throws Exception {
        Map.Entry<String, Map<Integer, byte[]>> upload = UPLOADS.get(req.query("uploadId"));
        if (upload == null) return s3Error(404, "NoSuchUpload", req.query("uploadId"));
        // Parts of any size are kept, whereas S3 refuses the completion when any part but the last
        // is under 5 MB.
        upload.getValue().put(Integer.parseInt(req.query("partNumber")), data);
        return new MockResponse().setResponseCode(200).setHeader("ETag", etag(data));
    }

    private static MockResponse s3Error(int code, String error, String what) {
        return xml(code, "<Error><Code>" + error + "</Code><Message>" + error + ": " + what + "</Message></Error>");
    }

    private static MockResponse xml(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/xml")
                .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body);
    }

    /** The payload of an aws-chunked body: "size-in-hex;chunk-signature=...\r\n" + bytes + "\r\n", ending with size 0. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int eol = at;
            while (body[eol] != '\r') eol++;
            String header = new String(body, at, eol - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            at = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String etag(byte[] data) throws Exception {
        return "\"" + String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data))) + "\"";
    }

    private static String decode(String part) {
        return URLDecoder.decode(part.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
