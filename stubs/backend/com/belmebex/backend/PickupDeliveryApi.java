// Stand-in backend: pickup and delivery trips (list, create, update, delete, driver actions, offline sync, loaners, masked calls, signature upload).
package com.belmebex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * Trips are records of kind "pdoTrips" in the app's trip shape (eventUUID, version, tripStatus, subTrips, ...).
 * Each trip has one OUTBOUND leg and, unless MISCELLANEOUS, one INBOUND leg. A leg moves ASSIGNED -> READY_TO_DRIVE
 * (START, outbound) -> IN_PROGRESS (START_DRIVING outbound, START inbound) -> AT_DEALERSHIP (END_DRIVING) ->
 * COMPLETED (COMPLETE); the trip's status follows its legs. Every logged action is kept as a "pdoActions" record,
 * masked calls as "pdoCalls", uploaded files as "pdoFiles". Loaners are records of kind "loaners".
 */
public class PickupDeliveryApi implements Router.Api {
    private static final String P = "/pickup-delivery-aggregator/v3";

    @Override
    public void register(Router router, Store store) {
        router.register("POST", P + "/event/list", req -> list(store, req));
        router.register("PUT", P + "/event/create", req -> create(store, req));
        router.register("POST", P + "/trip/{uuid}", req -> fetch(store, req));
        router.register("POST", P + "/trip/{uuid}/update", req -> update(store, req));
        router.register("POST", P + "/trip/{uuid}/action/{action}/log", req -> logAction(store, req));
        router.register("POST", P + "/trip/{uuid}/offline/log", req -> offlineLog(store, req));
        router.register("POST", P + "/trip/{uuid}/offline/update/vehicle", req -> offlineVehicle(store, req));
        router.register("POST", P + "/trip/{uuid}/offline/update", req -> offlineUpdate(store, req));
        router.register("DELETE", P + "/trips", req -> delete(store, req));
        router.register("POST", P + "/customer/{customerUUID}/event", req -> customerTrips(store, req));
        router.register("GET", P + "/department/{departmentUUID}/customer/{customerUUID}/lastSA", req -> lastAdvisor(store, req));
        router.register("POST", P + "/driver/list", req -> drivers(store, req));
        router.register("POST", P + "/loaners", req -> loaners(store, req));
        router.register("POST", P + "/loaner", req -> loaner(store, req));
        router.register("POST", P + "/loanerSystem/loaner", req -> tripLoaner(store, req));
        router.register("PUT", P + "/loaner/create", req -> addLoaner(store, req));
        router.register("POST", P + "/call/from/driver/to/customer", req -> call(store, req, "CUSTOMER"));
        router.register("POST", P + "/call/from/driver/to/pdm/for/ride/{ride}", req -> call(store, req, "PDM"));
        router.register("POST", P + "/call/from/driver/to/sa/for/ride/{ride}", req -> call(store, req, "SA"));
        router.register("POST", "/upload/{module}/v2/department/{department}/file", req -> upload(store, req));
    }

    // ---- trips ----

    /** The trips of the asked dealers whose appointment falls in the window and whose status is asked for; 204 when none. */
    private static MockResponse list(Store store, Req req) throws Exception {
        if (SessionApi.session(store, req) == null) return Req.error(401, "Not signed in");
        JsonObject ask = req.json().getAsJsonObject();
        List<String> dealers = strings(ask.get("dealerUUIDList"));
        List<String> statuses = strings(ask.get("tripStatusList"));
        List<String> drivers = strings(ask.get("driverUUIDs"));
        long from = parse(SessionApi.str(ask, "startAppointmentTime")).getTime();
        long to = parse(SessionApi.str(ask, "endAppointmentTime")).getTime();
        JsonArray trips = new JsonArray();
        for (JsonObject trip : store.all("pdoTrips")) {
            long at = parse(SessionApi.str(trip, "appointmentTime")).getTime();
            if (!dealers.contains(SessionApi.str(trip, "dealerUUID")) || at < from || at >= to) continue;
            if (!statuses.isEmpty() && !statuses.contains(SessionApi.str(trip, "tripStatus").replace(' ', '_'))) continue;
            if (!drivers.isEmpty() && !drivers.contains(SessionApi.str(trip, "primaryDriverUUID"))
                    && !drivers.contains(SessionApi.str(trip, "secondaryDriverUUID"))) continue;
            trips.add(trip);
        }
        return trips.size() == 0 ? new MockResponse().setResponseCode(204) : Req.ok(tripsReply(trips));
    }

    private static MockResponse create(Store store, Req req) {
        JsonObject ask = req.json().getAsJsonObject();
        JsonObject trip = ask.getAsJsonObject("pickupDeliveryTripEvent");
        String department = SessionApi.str(trip, "dealerDepartmentUUID");
        if (department == null || !strings(ask.get("dealerDepartmentUUIDList")).contains(department))
            return Req.error(403, "No access to department " + department);
        if (SessionApi.str(trip, "appointmentTime") == null || SessionApi.str(trip, "rideType") == null)
            return Req.error(400, "A trip needs an appointment time and a ride type");
        trip.addProperty("eventUUID", Store.newUuid());
        trip.addProperty("version", 1L);
        JsonArray legs = new JsonArray();
        legs.add(leg("OUTBOUND", store, SessionApi.str(trip, "primaryDriverUUID")));
        if (!"MISCELLANEOUS".equalsIgnoreCase(SessionApi.str(trip, "rideType"))) {
            String second = SessionApi.str(trip, "secondaryDriverUUID");
            legs.add(leg("INBOUND", store, second != null ? second : SessionApi.str(trip, "primaryDriverUUID")));
        }
        trip.add("subTrips", legs);
        followLegs(trip);
        store.add("pdoTrips", trip);
        JsonObject reply = new JsonObject();
        reply.add("pickupDeliveryTripEvent", trip);
        return Req.ok(reply);
    }

    private static MockResponse fetch(Store store, Req req) {
        JsonObject trip = trip(store, req);
        if (trip == null) return Req.error(404, "No trip " + req.param("uuid"));
        JsonArray trips = new JsonArray();
        trips.add(trip);
        return Req.ok(tripsReply(trips));
    }

    /**
     * Takes the sent trip's fields over the kept one; a sent version other than the kept one is refused (409). A
     * changed driver reassigns the legs not yet started.
     */
    private static MockResponse update(Store store, Req req) {
        JsonObject trip = trip(store, req);
        if (trip == null) return Req.error(404, "No trip " + req.param("uuid"));
        JsonObject sent = req.json().getAsJsonObject().getAsJsonObject("pickupDeliveryTripEvent");
        if (sent.has("version") && !sent.get("version").isJsonNull() && sent.get("version").getAsLong() != trip.get("version").getAsLong())
            return Req.error(409, "The trip has changed since it was read");
        for (String keep : new String[]{"eventUUID", "version", "subTrips", "tripStatus", "dealerUUID", "dealerDepartmentUUID"}) sent.remove(keep);
        for (String f : sent.keySet()) trip.add(f, sent.get(f));
        for (JsonElement e : trip.getAsJsonArray("subTrips")) {
            JsonObject leg = e.getAsJsonObject();
            if (!"ASSIGNED".equals(SessionApi.str(leg, "subTripStatus")) && !"UNASSIGNED".equals(SessionApi.str(leg, "subTripStatus"))) continue;
            boolean inbound = "INBOUND".equals(SessionApi.str(leg, "subRideType"));
            String driver = inbound && SessionApi.str(trip, "secondaryDriverUUID") != null ? SessionApi.str(trip, "secondaryDriverUUID") : SessionApi.str(trip, "primaryDriverUUID");
            JsonObject fresh = leg("", store, driver);
            for (String f : new String[]{"driverUUID", "driverFirstName", "driverLastName", "subTripStatus"}) {
                leg.remove(f);
                if (fresh.has(f)) leg.add(f, fresh.get(f));
            }
        }
        if (!"CANCELLED".equals(SessionApi.str(trip, "tripStatus"))) followLegs(trip);
        bump(trip);
        JsonObject reply = new JsonObject();
        reply.add("pickupDeliveryTripEvent", trip);
        return Req.ok(reply);
    }

    /** 200 when the action moved the trip on, 208 when it had already been applied (or only reports a position). */
    private static MockResponse logAction(Store store, Req req) {
        JsonObject trip = trip(store, req);
        if (trip == null) return Req.error(404, "No trip " + req.param("uuid"));
        JsonObject action = req.json().getAsJsonObject().getAsJsonObject("pickupDeliveryAction");
        if (action == null) return Req.error(400, "No pickupDeliveryAction");
        int code = apply(store, trip, req.param("action"), action);
        return code == 200 || code == 208 ? Req.ok(new JsonObject()) .setResponseCode(code) : Req.error(code, "Action " + req.param("action") + " does not fit the trip");
    }

    /** The actions recorded offline, applied in order; one that no longer fits is skipped. */
    private static MockResponse offlineLog(Store store, Req req) {
        JsonObject trip = trip(store, req);
        if (trip == null) return Req.error(404, "No trip " + req.param("uuid"));
        JsonElement actions = req.json().getAsJsonObject().get("logActions");
        if (actions == null || !actions.isJsonArray()) return Req.error(400, "No logActions");
        for (JsonElement e : actions.getAsJsonArray()) {
            JsonObject action = e.getAsJsonObject();
            apply(store, trip, SessionApi.str(action, "action"), action);
        }
        return Req.ok(new JsonObject());
    }

    private static MockResponse offlineVehicle(Store store, Req req) {
        JsonObject trip = trip(store, req);
        if (trip == null) return Req.error(404, "No trip " + req.param("uuid"));
        String vin = SessionApi.str(req.json().getAsJsonObject(), "customerVIN");
        JsonObject vehicle = trip.has("vehicleIdentifiers") && trip.get("vehicleIdentifiers").isJsonObject() ? trip.getAsJsonObject("vehicleIdentifiers") : new JsonObject();
        vehicle.addProperty("vin", vin);
        trip.add("vehicleIdentifiers", vehicle);
        bump(trip);
        return status(true);
    }

    /** A signature URL and/or inspections (CUSTOMER_VEHICLE, DEALERSHIP_VEHICLE) made offline. */
    private static MockResponse offlineUpdate(Store store, Req req) {
        JsonObject trip = trip(store, req);
        if (trip == null) return Req.error(404, "No trip " + req.param("uuid"));
        JsonObject ask = req.json().getAsJsonObject();
        if (SessionApi.str(ask, "signatureUrl") != null) trip.addProperty("customerSignatureUrl", SessionApi.str(ask, "signatureUrl"));
        if (ask.has("inspections") && ask.get("inspections").isJsonArray()) {
            for (JsonElement e : ask.getAsJsonArray("inspections")) {
                JsonObject inspection = e.getAsJsonObject();
                String field = "DEALERSHIP_VEHICLE".equals(SessionApi.str(inspection, "inspectionType")) ? "loanerVehicleInspectionId" : "customerVehicleInspectionId";
                trip.addProperty(field, SessionApi.str(inspection, "inspectionUuid"));
            }
        }
        bump(trip);
        return status(true);
    }

    /** Cancels each trip that has not started; status false when none could be. */
    private static MockResponse delete(Store store, Req req) {
        JsonObject ask = req.json().getAsJsonObject();
        List<String> departments = strings(ask.get("dealerDepartmentUUIDList"));
        boolean any = false;
        for (JsonElement e : ask.getAsJsonArray("deletePickupDeliveryTripRequests")) {
            JsonObject trip = store.find("pdoTrips", "eventUUID", SessionApi.str(e.getAsJsonObject(), "tripUUID"));
            if (trip == null || !departments.contains(SessionApi.str(trip, "dealerDepartmentUUID"))) continue;
            String status = SessionApi.str(trip, "tripStatus");
            if (!"ASSIGNED".equals(status) && !"UNASSIGNED".equals(status)) continue;
            trip.addProperty("tripStatus", "CANCELLED");
            for (JsonElement leg : trip.getAsJsonArray("subTrips")) leg.getAsJsonObject().addProperty("subTripStatus", "CANCELLED");
            bump(trip);
            any = true;
        }
        return status(any);
    }

    /** The customer's open trips of the ride type at the dealer; 204 when none. */
    private static MockResponse customerTrips(Store store, Req req) {
        JsonObject ask = req.json().getAsJsonObject();
        JsonArray trips = new JsonArray();
        for (JsonObject trip : store.findAll("pdoTrips", "customerUUID", req.param("customerUUID"))) {
            String status = SessionApi.str(trip, "tripStatus");
            if ("COMPLETED".equals(status) || "CANCELLED".equals(status)) continue;
            if (!SessionApi.str(trip, "dealerUUID").equals(SessionApi.str(ask, "dealerUUID"))) continue;
            if (SessionApi.str(ask, "rideType") != null && !SessionApi.str(ask, "rideType").equalsIgnoreCase(SessionApi.str(trip, "rideType"))) continue;
            trips.add(trip);
        }
        return trips.size() == 0 ? new MockResponse().setResponseCode(204) : Req.ok(tripsReply(trips));
    }

    /** The advisor of the customer's latest trip in the department; 204 when there is none. */
    private static MockResponse lastAdvisor(Store store, Req req) {
        JsonObject last = null;
        for (JsonObject trip : store.findAll("pdoTrips", "customerUUID", req.param("customerUUID"))) {
            if (req.param("departmentUUID").equals(SessionApi.str(trip, "dealerDepartmentUUID")) && SessionApi.str(trip, "serviceAdvisorUUID") != null) last = trip;
        }
        if (last == null) return new MockResponse().setResponseCode(204);
        JsonObject associate = store.find("dealerAssociates", "uuid", SessionApi.str(last, "serviceAdvisorUUID"));
        JsonObject user = associate == null ? null : store.find("users", "uuid", SessionApi.str(associate, "userUuid"));
        JsonObject advisor = new JsonObject();
        advisor.addProperty("dealerAssociateUUID", SessionApi.str(last, "serviceAdvisorUUID"));
        if (user != null) {
            advisor.add("fname", user.get("firstName"));
            advisor.add("lname", user.get("lastName"));
        }
        JsonObject reply = new JsonObject();
        reply.add("lastServiceAdvisor", advisor);
        return Req.ok(reply);
    }

    /** Users with pickup and delivery access in the asked departments, with their associate at each dealer. */
    private static MockResponse drivers(Store store, Req req) {
        List<String> departments = strings(req.json().getAsJsonObject().get("dealerDepartmentUUIDList"));
        JsonArray list = new JsonArray();
        for (JsonObject user : store.all("users")) {
            JsonObject map = new JsonObject();
            for (JsonObject a : SessionApi.associatesOfUser(store, SessionApi.str(user, "uuid"))) {
                if (departments.contains(SessionApi.str(a, "departmentUuid")) && strings(a.get("authorities")).contains("pickupdelivery.mobileapp.android"))
                    map.addProperty(SessionApi.str(SessionApi.dealerOf(store, a), "uuid"), SessionApi.str(a, "uuid"));
            }
            if (map.size() == 0) continue;
            JsonObject driver = new JsonObject();
            driver.add("firstName", user.get("firstName"));
            driver.add("lastName", user.get("lastName"));
            driver.add("dealerAssociateUUIDMap", map);
            list.add(driver);
        }
        JsonObject reply = new JsonObject();
        reply.add("driverUserList", list);
        return Req.ok(reply);
    }

    // ---- loaners ----

    private static MockResponse loaners(Store store, Req req) {
        JsonObject ask = req.json().getAsJsonObject();
        List<String> statuses = strings(ask.get("loanerStatusList"));
        List<String> dealerIds = strings(ask.get("dealerIDList"));
        JsonArray list = new JsonArray();
        for (JsonObject l : store.all("loaners")) {
            if (statuses.contains(SessionApi.str(l, "status")) && dealerIds.contains(SessionApi.str(l, "dealerId"))) list.add(loanerModel(l));
        }
        return loanerReply(list);
    }

    private static MockResponse loaner(Store store, Req req) {
        JsonObject l = store.find("loaners", "uuid", SessionApi.str(req.json().getAsJsonObject(), "uuid"));
        JsonArray list = new JsonArray();
        if (l != null) list.add(loanerModel(l));
        return loanerReply(list);
    }

    /** The loaner booked on the trip named by the request's uuid. */
    private static MockResponse tripLoaner(Store store, Req req) {
        JsonObject trip = store.find("pdoTrips", "eventUUID", SessionApi.str(req.json().getAsJsonObject(), "uuid"));
        JsonObject l = trip == null ? null : store.find("loaners", "uuid", SessionApi.str(trip, "loanerVehicleUuid"));
        JsonArray list = new JsonArray();
        if (l != null) list.add(loanerModel(l));
        return loanerReply(list);
    }

    private static MockResponse addLoaner(Store store, Req req) {
        JsonObject model = req.json().getAsJsonObject().getAsJsonObject("loanerVehicleModel");
        if (SessionApi.str(model, "vin") == null || !model.has("dealerLoanerVehicleList")) return Req.error(400, "A loaner needs a VIN and a dealer");
        JsonObject dealerVehicle = model.getAsJsonArray("dealerLoanerVehicleList").get(0).getAsJsonObject();
        JsonObject dealer = store.find("dealers", "uuid", SessionApi.str(dealerVehicle, "dealerUUID"));
        if (dealer == null) return Req.error(404, "No dealer " + SessionApi.str(dealerVehicle, "dealerUUID"));
        JsonObject l = new JsonObject();
        for (String f : new String[]{"vin", "year", "make", "model", "latestMileage", "loanerKey"}) if (model.has(f)) l.add(f, model.get(f));
        l.addProperty("uuid", Store.newUuid());
        l.addProperty("status", "AVAILABLE");
        l.add("dealerId", dealer.get("id"));
        l.add("dealerUuid", dealer.get("uuid"));
        l.addProperty("departmentUuid", SessionApi.str(dealerVehicle, "dealerDepartmentUUID"));
        store.add("loaners", l);
        return Req.ok(new JsonObject());
    }

    // ---- calls and files ----

    /** Keeps the bridged call (driver's line to the other party); the telephony is not played. */
    private static MockResponse call(Store store, Req req, String to) {
        JsonObject ask = req.json().getAsJsonObject();
        JsonObject call = ask.deepCopy();
        call.addProperty("to", to);
        if (req.param("ride") != null) call.addProperty("rideUUID", req.param("ride"));
        store.add("pdoCalls", call);
        return Req.ok(new JsonObject());
    }

    private static MockResponse upload(Store store, Req req) {
        JsonObject file = new JsonObject();
        file.addProperty("module", req.param("module"));
        file.addProperty("department", req.param("department"));
        // Only the byte count of the upload is kept and the file's content is dropped, so nothing
        // can be read back from this stub. The returned fileUrl is made from the module and a
        // fresh random UUID under the reserved .example domain, so the address never resolves,
        // unlike an upload service that returns a URL for the stored file.
        file.addProperty("size", req.bytes().length);
        file.addProperty("fileUrl", "https://files.example/" + req.param("module") + "/" + Store.newUuid() + ".jpg");
        store.add("pdoFiles", file);
        JsonObject reply = new JsonObject();
        reply.add("fileUrl", file.get("fileUrl"));
        return Req.ok(reply);
    }

    // ---- rules ----

    /** Applies one driver action to the trip; returns 200, 208 (nothing to change) or 409 (does not fit). */
    static int apply(Store store, JsonObject trip, String name, JsonObject action) {
        JsonObject record = action.deepCopy();
        record.addProperty("eventUUID", SessionApi.str(trip, "eventUUID"));
        record.addProperty("action", name);
        store.add("pdoActions", record);
        String status = SessionApi.str(trip, "tripStatus");
        if ("CANCELLED".equals(status) || "COMPLETED".equals(status)) return 409;
        if ("IN_PROGRESS".equals(name) || "NEARBY".equals(name)) return 208;
        if ("CANCEL".equals(name)) {
            trip.addProperty("tripStatus", "CANCELLED");
            bump(trip);
            return 200;
        }
        JsonObject leg = legOf(trip, SessionApi.str(action, "subTripUUID"), SessionApi.str(action, "driverUUID"));
        if (leg == null) return 409;
        boolean inbound = "INBOUND".equals(SessionApi.str(leg, "subRideType"));
        String from = SessionApi.str(leg, "subTripStatus"), to;
        switch (name) {
            case "START":
                to = inbound ? "IN_PROGRESS" : "READY_TO_DRIVE";
                break;
            case "START_DRIVING":
                to = "IN_PROGRESS";
                break;
            case "END_DRIVING":
                to = "AT_DEALERSHIP";
                break;
            case "COMPLETE":
                to = "COMPLETED";
                break;
            default:
                return 409;
        }
        List<String> order = List.of("ASSIGNED", "READY_TO_DRIVE", "IN_PROGRESS", "AT_DEALERSHIP", "COMPLETED");
        if (!order.contains(from)) return 409;
        if (order.indexOf(from) >= order.indexOf(to)) return 208;
        leg.addProperty("subTripStatus", to);
        followLegs(trip);
        bump(trip);
        return 200;
    }

    /** The leg named by the action, else the driver's first leg not yet completed. */
    private static JsonObject legOf(JsonObject trip, String subTripUUID, String driverUUID) {
        JsonObject mine = null;
        for (JsonElement e : trip.getAsJsonArray("subTrips")) {
            JsonObject leg = e.getAsJsonObject();
            if (subTripUUID != null && subTripUUID.equals(SessionApi.str(leg, "subTripUUID"))) return leg;
            if (mine == null && driverUUID != null && driverUUID.equalsIgnoreCase(SessionApi.str(leg, "driverUUID"))
                    && !"COMPLETED".equals(SessionApi.str(leg, "subTripStatus"))) mine = leg;
        }
        return subTripUUID == null ? mine : null;
    }

    /** The trip's status from its legs ("READY TO DRIVE" and "AT DEALERSHIP" are written with spaces, as the app shows them). */
    private static void followLegs(JsonObject trip) {
        String out = null, in = null;
        for (JsonElement e : trip.getAsJsonArray("subTrips")) {
            JsonObject leg = e.getAsJsonObject();
            if ("INBOUND".equals(SessionApi.str(leg, "subRideType"))) in = SessionApi.str(leg, "subTripStatus");
            else out = SessionApi.str(leg, "subTripStatus");
        }
        String status;
        if ("UNASSIGNED".equals(out)) status = "UNASSIGNED";
        else if ("ASSIGNED".equals(out)) status = "ASSIGNED";
        else if ("READY_TO_DRIVE".equals(out)) status = "READY TO DRIVE";
        else if ("IN_PROGRESS".equals(out)) status = "OUTBOUND";
        else if ("AT_DEALERSHIP".equals(out) || "AT_DEALERSHIP".equals(in)) status = "AT DEALERSHIP";
        else if (in == null || "COMPLETED".equals(in)) status = "COMPLETED";
        else if ("IN_PROGRESS".equals(in)) status = "INBOUND";
        else status = "AT_DESTINATION";
        trip.addProperty("tripStatus", status);
    }

    private static JsonObject leg(String direction, Store store, String driverUUID) {
        JsonObject leg = new JsonObject();
        leg.addProperty("subTripUUID", Store.newUuid());
        leg.addProperty("subRideType", direction);
        leg.addProperty("transportType", "DRIVE");
        JsonObject associate = driverUUID == null ? null : store.find("dealerAssociates", "uuid", driverUUID);
        JsonObject user = associate == null ? null : store.find("users", "uuid", SessionApi.str(associate, "userUuid"));
        leg.addProperty("subTripStatus", user == null ? "UNASSIGNED" : "ASSIGNED");
        if (user != null) {
            leg.addProperty("driverUUID", driverUUID);
            leg.add("driverFirstName", user.get("firstName"));
            leg.add("driverLastName", user.get("lastName"));
        }
        return leg;
    }

    private static JsonObject trip(Store store, Req req) {
        return store.find("pdoTrips", "eventUUID", req.param("uuid"));
    }

    private static void bump(JsonObject trip) {
        trip.addProperty("version", trip.get("version").getAsLong() + 1);
    }

    private static JsonObject tripsReply(JsonArray trips) {
        JsonObject reply = new JsonObject();
        reply.add("pickupDeliveryTripsList", trips);
        return reply;
    }

    private static MockResponse status(boolean status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return Req.ok(reply);
    }

    private static JsonObject loanerModel(JsonObject l) {
        JsonObject model = new JsonObject();
        for (String f : new String[]{"vin", "year", "make", "model", "latestMileage", "loanerKey"}) if (l.has(f)) model.add(f, l.get(f));
        JsonObject dealerVehicle = new JsonObject();
        dealerVehicle.add("uuid", l.get("uuid"));
        dealerVehicle.add("dealerUUID", l.get("dealerUuid"));
        dealerVehicle.add("dealerDepartmentUUID", l.get("departmentUuid"));
        JsonArray list = new JsonArray();
        list.add(dealerVehicle);
        model.add("dealerLoanerVehicleList", list);
        return model;
    }

    private static MockResponse loanerReply(JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.add("loanerList", list);
        return Req.ok(reply);
    }

    static List<String> strings(JsonElement e) {
        List<String> list = new java.util.ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) list.add(x.getAsString());
        return list;
    }

    /** An ISO time as the app writes it ("2024-03-05T10:20:30+0530"); "Z" and "+05:30" also read. */
    static Date parse(String iso) throws Exception {
        String date = iso.trim().replaceFirst("Z$", "+0000").replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        if (date.length() == 19) date += "+0000";
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(date);
    }
}
