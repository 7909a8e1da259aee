// Stand-in backend: the appointment ledger (a day's appointments, advisors, field edits, arrival notices).
package com.belmebex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * Appointments are records of kind "appointments": the ledger's fields (apptDateStartTime, startTimeStr, textNote,
 * requestedSAID, customerIdentifier, ...) with "id" as the sarID and "dealerID" the dealer's id. Each arrival notice
 * is kept as a record of kind "arrivalNotifications". The app's client for these sends no session cookie: the
 * dealerID it sends picks the dealer.
 */
public class AppointmentApi implements Router.Api {

    @Override
    public void register(Router router, Store store) {
        router.register("POST", "/rest03/appointment/v2/phoneledger/appointments/{date}", req -> day(store, req));
        router.register("POST", "/rest03/appointment/v2/phoneledger/dealerassociates", req -> advisors(store, req));
        router.register("PUT", "/rest03/appointment/v2/phoneledger/appointment/{sarID}/{fieldName}", req -> edit(store, req));
        router.register("PUT", "/rest03/appointment/v2/notifycustomerarrival/{sarID}", req -> notifyArrival(store, req));
    }

    /** The dealer's appointments starting within the 24 hours from the date asked for; 204 when there are none. */
    private static MockResponse day(Store store, Req req) throws Exception {
        long from = parse(req.param("date").replace("%2B", "+").replace("%3A", ":")).getTime();
        JsonArray list = new JsonArray();
        for (JsonObject appt : store.findAll("appointments", "dealerID", req.form("dealerID"))) {
            long start = parse(SessionApi.str(appt, "apptDateStartTime")).getTime();
            if (start >= from && start < from + 24L * 60 * 60 * 1000) list.add(ledger(appt));
        }
        if (list.size() == 0) return new MockResponse().setResponseCode(204);
        JsonObject reply = new JsonObject();
        reply.add("sarList", list);
        return Req.ok(reply);
    }

    /** The dealer's service advisors. */
    private static MockResponse advisors(Store store, Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject a : store.all("dealerAssociates")) {
            if (!"SA".equals(SessionApi.str(a, "roleAcronym"))) continue;
            if (!req.form("dealerID").equals(SessionApi.str(SessionApi.dealerOf(store, a), "id"))) continue;
            list.add(advisor(store, a));
        }
        JsonObject reply = new JsonObject();
        reply.add("daList", list);
        return Req.ok(reply);
    }

    private static MockResponse edit(Store store, Req req) {
        JsonObject appt = appointment(store, req);
        if (appt == null) return Req.error(404, "No appointment " + req.param("sarID"));
        String value = req.form("fieldValue");
        switch (req.param("fieldName")) {
            case "TextNote":
                appt.addProperty("textNote", value);
                break;
            case "DealerAssociateID":
                JsonObject a = store.find("dealerAssociates", "id", value);
                if (a == null) return Req.error(404, "No dealer associate " + value);
                JsonObject da = advisor(store, a);
                appt.addProperty("requestedSAID", Long.parseLong(value));
                appt.add("requestedSAFirstName", da.get("fname"));
                appt.add("requestedSALastName", da.get("lname"));
                break;
            default:
                return Req.error(400, "Field " + req.param("fieldName") + " cannot be edited");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("updated", true);
        return Req.ok(reply);
    }

    /** Posts the notice to the appointment's advisor; none is posted when it has no advisor. */
    private static MockResponse notifyArrival(Store store, Req req) {
        JsonObject appt = appointment(store, req);
        if (appt == null) return Req.error(404, "No appointment " + req.param("sarID"));
        boolean posted = SessionApi.str(appt, "requestedSAID") != null;
        if (posted) {
            JsonObject notice = new JsonObject();
            notice.add("sarID", appt.get("id"));
            notice.add("dealerAssociateID", appt.get("requestedSAID"));
            notice.addProperty("postedAt", System.currentTimeMillis());
            store.add("arrivalNotifications", notice);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("notificationPosted", posted);
        return Req.ok(reply);
    }

    private static JsonObject appointment(Store store, Req req) {
        JsonObject appt = store.find("appointments", "id", req.param("sarID"));
        return appt != null && SessionApi.str(appt, "dealerID").equals(req.form("dealerID")) ? appt : null;
    }

    private static JsonObject ledger(JsonObject appt) {
        JsonObject sar = appt.deepCopy();
        sar.remove("dealerID");
        sar.add("sarID", sar.remove("id"));
        return sar;
    }

    private static JsonObject advisor(Store store, JsonObject a) {
        JsonObject user = store.find("users", "uuid", SessionApi.str(a, "userUuid"));
        JsonObject da = SessionApi.pick(a, "id");
        da.add("fname", user.get("firstName"));
        da.add("lname", user.get("lastName"));
        if (user.has("imageUrl")) da.add("urlImage", user.get("imageUrl"));
        return da;
    }

    /** An ISO time as the app writes it ("2024-03-05T10:20:30+0530"); "Z", "+05:30" and no offset (UTC) also read. */
    private static Date parse(String iso) throws Exception {
        String date = iso.trim().replaceFirst("Z$", "+0000").replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        if (date.length() == 19) date += "+0000";
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(date);
    }
}
