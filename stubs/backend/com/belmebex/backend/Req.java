// Stand-in backend: one request as a handler sees it (path parameters, query, form, JSON body, cookies) and the replies it sends.
package com.belmebex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class Req {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final RecordedRequest raw;
    public final String method;
    public final String host;
    /** The path without the query, repeated slashes folded ("//rest03/x" is "/rest03/x"). */
    public final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<String>> query;
    private Map<String, List<String>> form;
    private String body;

    Req(RecordedRequest raw) {
        this.raw = raw;
        this.method = raw.getMethod();
        String h = raw.getHeader("Host");
        this.host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
        String target = raw.getPath() == null ? "/" : raw.getPath();
        int q = target.indexOf('?');
        this.path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
        this.query = decode(q < 0 ? "" : target.substring(q + 1));
    }

    public String param(String name) {
        return params.get(name);
    }

    public String query(String name) {
        List<String> v = query.get(name);
        return v == null ? null : v.get(0);
    }

    public String form(String name) {
        List<String> v = forms(name);
        return v.isEmpty() ? null : v.get(0);
    }

    public List<String> forms(String name) {
        if (form == null) form = decode(body());
        List<String> v = form.get(name);
        return v == null ? Collections.emptyList() : v;
    }

    public String header(String name) {
        return raw.getHeader(name);
    }

    public String body() {
        if (body == null) body = raw.getBody().clone().readUtf8();
        return body;
    }

    public byte[] bytes() {
        return raw.getBody().clone().readByteArray();
    }

    public JsonElement json() {
        return JsonParser.parseString(body());
    }

    /** A cookie from every Cookie header the request carries. */
    public String cookie(String name) {
        for (String header : raw.getHeaders().values("Cookie")) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) return part.substring(eq + 1).trim();
            }
        }
        return null;
    }

    public static MockResponse json(int code, Object body) {
        String text = body instanceof String ? (String) body : GSON.toJson(body);
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(text);
    }

    public static MockResponse ok(Object body) {
        return json(200, body);
    }

    /** An error reply in the errors-list form the app's responses carry. */
    public static MockResponse error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("errorTitle", code == 401 ? "Unauthorized" : "Error");
        error.addProperty("errorMessage", message);
        JsonObject reply = new JsonObject();
        reply.add("errors", GSON.toJsonTree(List.of(error)));
        return json(code, reply);
    }

    public static MockResponse html(int code, String html) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    private static Map<String, List<String>> decode(String encoded) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }
}
