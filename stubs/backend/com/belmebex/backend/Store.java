// Stand-in backend: the records it keeps in memory, by kind ("users", "sessions", ...), first filled from seed.json.
package com.belmebex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Handlers run one at a time (the Router holds this store's lock), so they may read and change records freely. */
public final class Store {
    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    private long lastId = 1000;

    Store(String seedJson) {
        load(seedJson);
    }

    /** Forgets every record and takes the seed's again. */
    void load(String seedJson) {
        kinds.clear();
        lastId = 1000;
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (Map.Entry<String, JsonElement> kind : seed.entrySet()) {
            if (!kind.getValue().isJsonArray()) continue;
            for (JsonElement record : kind.getValue().getAsJsonArray()) add(kind.getKey(), record.getAsJsonObject());
        }
    }

    /** Keeps the record, giving it a numeric "id" when it has none. */
    public JsonObject add(String kind, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", newId());
        } else if (record.get("id").getAsJsonPrimitive().isNumber()) {
            lastId = Math.max(lastId, record.get("id").getAsLong());
        }
        kinds.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
        return record;
    }

    /** The live list of a kind (empty when none was added). */
    public List<JsonObject> all(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** The first record whose field, as text, equals value; null when none. */
    public JsonObject find(String kind, String field, String value) {
        List<JsonObject> found = findAll(kind, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public List<JsonObject> findAll(String kind, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        if (value == null) return found;
        for (JsonObject record : all(kind)) {
            JsonElement v = record.get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) found.add(record);
        }
        return found;
    }

    public boolean remove(String kind, JsonObject record) {
        return all(kind).remove(record);
    }

    public long newId() {
        return ++lastId;
    }

    public static String newUuid() {
        return UUID.randomUUID().toString();
    }

    Map<String, List<JsonObject>> kinds() {
        return kinds;
    }
}
