// Stand-in backend: customers and their vehicles (search, fetch, create, update, attach a vehicle), VIN decode and vehicle search.
package com.belmebex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * Customers are records of kind "customers": uuid, dealerUuid, firstName, lastName, customerKey, "phones"
 * [{phoneNumber, label}] and "emails" [{emailAddress, label}] with the first of each also kept as "phone" / "email"
 * (the seed's customers have only those), and
 * "vehicles" [{vin, vehicleYear, vehicleMake, vehicleModel}]. Vehicle models are records of kind "vehicleModels"
 * (year, make, model, and the vinPrefix and yearCode, the VIN's 10th character, a VIN of that model starts with).
 */
public class CustomerApi implements Router.Api {

    @Override
    public void register(Router router, Store store) {
        router.register("POST", "/rest02/customer/v2/customer_with_ro/list", req -> search(store, req));
        router.register("POST", "/rest02/customer/v2/customer", req -> create(store, req));
        router.register("POST", "/rest02/customer/v2/customer/{customerUUID}", req -> fetch(store, req));
        router.register("PUT", "/rest02/customer/v2/customer/{customerUUID}", req -> update(store, req));
        router.register("PUT", "/rest02/customer/v2/department/{departmentUUID}/customer/{customerUUID}/vehicle", req -> attach(store, req));
        router.register("GET", "/rest02/vehicle/v2/vin/{vin}/decode", req -> decode(store, req));
        router.register("GET", "/rest02/vehicle/v2/vehicle/search", req -> vehicleSearch(store, req));
    }

    /** Customers of the dealers asked for whose name, phone, e-mail or a vehicle's VIN holds the search term. */
    private static MockResponse search(Store store, Req req) {
        JsonObject ask = req.json().getAsJsonObject();
        String term = SessionApi.str(ask, "searchTerm");
        java.util.List<String> dealers = SessionApi.strings(ask.get("dealerUUIDList"));
        JsonArray found = new JsonArray();
        for (JsonObject c : store.all("customers")) {
            if (!dealers.isEmpty() && !dealers.contains(SessionApi.str(c, "dealerUuid"))) continue;
            if (term == null || !matches(c, term.trim().toLowerCase(Locale.ROOT))) continue;
            JsonObject hit = new JsonObject();
            hit.add("customerInfo", customerInfo(c));
            JsonObject dealer = new JsonObject();
            dealer.addProperty("dealerUUID", SessionApi.str(c, "dealerUuid"));
            hit.add("dealerInfo", dealer);
            found.add(hit);
        }
        JsonObject reply = new JsonObject();
        reply.add("customersWithDealerOrder", found);
        return Req.ok(reply);
    }

    private static boolean matches(JsonObject c, String term) {
        if (term.isEmpty()) return false;
        String name = (SessionApi.str(c, "firstName") + " " + SessionApi.str(c, "lastName")).toLowerCase(Locale.ROOT);
        if (name.contains(term)) return true;
        String digits = term.replaceAll("\\D", "");
        if (digits.length() >= 3 && digits.length() == term.replaceAll("[\\s()+.-]", "").length()) {
            for (JsonElement p : phones(c)) {
                if (SessionApi.str(p.getAsJsonObject(), "phoneNumber").replaceAll("\\D", "").contains(digits)) return true;
            }
        }
        for (JsonElement e : emails(c)) {
            if (SessionApi.str(e.getAsJsonObject(), "emailAddress").toLowerCase(Locale.ROOT).contains(term)) return true;
        }
        for (JsonElement v : vehicles(c)) {
            String vin = SessionApi.str(v.getAsJsonObject(), "vin");
            if (vin != null && vin.toLowerCase(Locale.ROOT).contains(term)) return true;
        }
        return false;
    }

    private static MockResponse fetch(Store store, Req req) {
        JsonObject c = store.find("customers", "uuid", req.param("customerUUID"));
        if (c == null) return Req.error(404, "No customer " + req.param("customerUUID"));
        JsonObject reply = new JsonObject();
        reply.add("customerInfo", customerInfo(c));
        JsonArray addresses = new JsonArray();
        if (c.has("address")) {
            JsonObject a = SessionApi.pick(c.getAsJsonObject("address"), "line1", "line2", "city", "stateCode", "country");
            a.addProperty("addressType", "P"); // the app's address types: P home, B work
            addresses.add(a);
        }
        reply.add("addressList", addresses);
        return Req.ok(reply);
    }

    /** A customer needs a first and a last name and a department that exists; the customer joins its dealer. */
    private static MockResponse create(Store store, Req req) {
        JsonObject ask = req.json().getAsJsonObject();
        JsonObject given = ask.has("customer") && ask.get("customer").isJsonObject() ? ask.getAsJsonObject("customer") : null;
        JsonObject department = store.find("departments", "uuid", SessionApi.str(ask, "departmentUUID"));
        if (department == null) return Req.error(400, "Unknown department " + SessionApi.str(ask, "departmentUUID"));
        if (given == null || blank(SessionApi.str(given, "firstName")) || blank(SessionApi.str(given, "lastName")))
            return Req.error(400, "A customer needs a first and a last name");
        JsonObject c = new JsonObject();
        c.addProperty("uuid", Store.newUuid());
        c.addProperty("dealerUuid", SessionApi.str(department, "dealerUuid"));
        c.addProperty("customerKey", "C" + store.newId());
        copyPerson(given, c, "phoneNumbers", "emails");
        c.add("vehicles", new JsonArray());
        store.add("customers", c);
        JsonObject reply = new JsonObject();
        reply.addProperty("customerId", SessionApi.str(c, "uuid"));
        return Req.ok(reply);
    }

    private static MockResponse update(Store store, Req req) {
        if (SessionApi.session(store, req) == null) return Req.error(401, "Not signed in");
        JsonObject c = store.find("customers", "uuid", req.param("customerUUID"));
        if (c == null) return Req.error(404, "No customer " + req.param("customerUUID"));
        JsonObject ask = req.json().getAsJsonObject();
        JsonObject given = ask.has("customer") && ask.get("customer").isJsonObject() ? ask.getAsJsonObject("customer") : null;
        if (given == null || blank(SessionApi.str(given, "firstName")) || blank(SessionApi.str(given, "lastName")))
            return Req.error(400, "A customer needs a first and a last name");
        copyPerson(given, c, "phoneNumbers", "emails");
        return Req.ok(new JsonObject());
    }

    /** Adds the vehicle to the customer (a VIN already on file is updated) and answers with the customer and vehicles. */
    private static MockResponse attach(Store store, Req req) {
        JsonObject c = store.find("customers", "uuid", req.param("customerUUID"));
        if (c == null) return Req.error(404, "No customer " + req.param("customerUUID"));
        if (store.find("departments", "uuid", req.param("departmentUUID")) == null)
            return Req.error(400, "Unknown department " + req.param("departmentUUID"));
        JsonObject vehicle = SessionApi.pick(req.json().getAsJsonObject(), "vin", "vehicleYear", "vehicleMake", "vehicleModel", "estimatedMileage");
        if (blank(SessionApi.str(vehicle, "vin"))) return Req.error(400, "A vehicle needs a VIN");
        if (!c.has("vehicles")) c.add("vehicles", new JsonArray());
        JsonArray list = c.getAsJsonArray("vehicles");
        for (int i = 0; i < list.size(); i++) {
            if (SessionApi.str(vehicle, "vin").equalsIgnoreCase(SessionApi.str(list.get(i).getAsJsonObject(), "vin"))) {
                list.remove(i);
                break;
            }
        }
        list.add(vehicle);
        JsonObject customer = SessionApi.pick(c, "firstName", "lastName", "customerKey");
        customer.add("phoneNumbers", phones(c));
        customer.add("emails", emails(c));
        JsonObject withVehicles = new JsonObject();
        withVehicles.add("customer", customer);
        withVehicles.add("vehicles", list.deepCopy());
        JsonObject reply = new JsonObject();
        reply.add("customerWithVehicles", withVehicles);
        return Req.ok(reply);
    }

    /** A valid VIN of a known model gives its year, brand and model; a malformed VIN is refused (400). */
    private static MockResponse decode(Store store, Req req) {
        if (SessionApi.session(store, req) == null) return Req.error(401, "Not signed in");
        String vin = req.param("vin").toUpperCase(Locale.ROOT);
        // A VIN must carry a correct check digit in its 9th character to pass here, so a
        // 17-character VIN from outside North America, where the standard does not require a check
        // digit, is refused with 400 by this stub.
        if (!vin.matches("[A-HJ-NPR-Z0-9]{17}") || vin.charAt(8) != checkDigit(vin)) return Req.error(400, "Invalid VIN " + vin);
        for (JsonObject m : store.all("vehicleModels")) {
            if (vin.startsWith(SessionApi.str(m, "vinPrefix")) && vin.substring(9, 10).equals(SessionApi.str(m, "yearCode"))) {
                JsonObject reply = new JsonObject();
                reply.addProperty("year", SessionApi.str(m, "year"));
                reply.addProperty("brand", SessionApi.str(m, "make"));
                reply.addProperty("model", SessionApi.str(m, "model"));
                return Req.ok(reply);
            }
        }
        return Req.error(404, "No vehicle model for VIN " + vin);
    }

    /** The check digit (9th character) of a VIN: the weighted sum of its transliterated characters, modulo 11. */
    private static char checkDigit(String vin) {
        String values = "12345678.12345.7.923456789";
        int[] weights = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = vin.charAt(i);
            sum += (Character.isDigit(c) ? c - '0' : values.charAt(c - 'A') - '0') * weights[i];
        }
        return sum % 11 == 10 ? 'X' : (char) ('0' + sum % 11);
    }

    /** Vehicle models whose "year make model" holds every word of the search text. */
    private static MockResponse vehicleSearch(Store store, Req req) {
        if (SessionApi.session(store, req) == null) return Req.error(401, "Not signed in");
        String text = req.query("searchText") == null ? "" : req.query("searchText").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject m : store.all("vehicleModels")) {
            String label = (SessionApi.str(m, "year") + " " + SessionApi.str(m, "make") + " " + SessionApi.str(m, "model")).toLowerCase(Locale.ROOT);
            boolean all = !text.isEmpty();
            for (String word : text.split("\\s+")) all &= label.contains(word);
            if (all) found.add(SessionApi.pick(m, "year", "make", "model"));
        }
        return Req.ok(found);
    }

    private static void copyPerson(JsonObject from, JsonObject to, String phonesField, String emailsField) {
        to.addProperty("firstName", SessionApi.str(from, "firstName"));
        to.addProperty("lastName", SessionApi.str(from, "lastName"));
        to.add("phones", from.has(phonesField) && from.get(phonesField).isJsonArray() ? from.get(phonesField).deepCopy() : new JsonArray());
        to.add("emails", from.has(emailsField) && from.get(emailsField).isJsonArray() ? from.get(emailsField).deepCopy() : new JsonArray());
        // The single phone and e-mail the other areas read are the first of each list.
        to.remove("phone");
        to.remove("email");
        if (to.getAsJsonArray("phones").size() > 0) to.add("phone", to.getAsJsonArray("phones").get(0).getAsJsonObject().get("phoneNumber"));
        if (to.getAsJsonArray("emails").size() > 0) to.add("email", to.getAsJsonArray("emails").get(0).getAsJsonObject().get("emailAddress"));
    }

    static JsonObject customerInfo(JsonObject c) {
        JsonObject info = SessionApi.pick(c, "id", "uuid", "customerKey");
        info.addProperty("fname", SessionApi.str(c, "firstName"));
        info.addProperty("lname", SessionApi.str(c, "lastName"));
        JsonArray comms = new JsonArray();
        for (JsonElement p : phones(c)) comms.add(comm("P", SessionApi.str(p.getAsJsonObject(), "phoneNumber"), SessionApi.str(p.getAsJsonObject(), "label")));
        for (JsonElement e : emails(c)) comms.add(comm("E", SessionApi.str(e.getAsJsonObject(), "emailAddress"), SessionApi.str(e.getAsJsonObject(), "label")));
        info.add("communications", comms);
        JsonArray vehicles = new JsonArray();
        for (JsonElement v : vehicles(c)) {
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("year", SessionApi.str(v.getAsJsonObject(), "vehicleYear"));
            vehicle.addProperty("make", SessionApi.str(v.getAsJsonObject(), "vehicleMake"));
            vehicle.addProperty("model", SessionApi.str(v.getAsJsonObject(), "vehicleModel"));
            vehicle.addProperty("vin", SessionApi.str(v.getAsJsonObject(), "vin"));
            vehicles.add(vehicle);
        }
        info.add("vehicles", vehicles);
        return info;
    }

    private static JsonObject comm(String type, String value, String label) {
        JsonObject o = new JsonObject();
        o.addProperty("commType", type);
        o.addProperty("commValue", value);
        o.addProperty("commLabel", label);
        return o;
    }

    private static JsonArray phones(JsonObject c) {
        return listOrSingle(c, "phones", "phone", "phoneNumber", "Cell");
    }

    private static JsonArray emails(JsonObject c) {
        return listOrSingle(c, "emails", "email", "emailAddress", "Personal");
    }

    private static JsonArray vehicles(JsonObject c) {
        return c.has("vehicles") && c.get("vehicles").isJsonArray() ? c.getAsJsonArray("vehicles") : new JsonArray();
    }

    private static JsonArray listOrSingle(JsonObject c, String listField, String singleField, String valueField, String label) {
        if (c.has(listField) && c.get(listField).isJsonArray()) return c.getAsJsonArray(listField);
        JsonArray out = new JsonArray();
        if (!blank(SessionApi.str(c, singleField))) {
            JsonObject o = new JsonObject();
            o.addProperty(valueField, SessionApi.str(c, singleField));
            o.addProperty("label", label);
            out.add(o);
        }
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
