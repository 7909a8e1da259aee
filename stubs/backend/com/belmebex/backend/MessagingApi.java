// Stand-in backend: the messaging area (inbox threads, conversations old and new, notes, attachments, followers, subscribers, calls, templates).
package com.belmebex.backend;

import static com.belmebex.backend.SessionApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Messages are kept as "messages" records: customerUuid, departmentUuid, daUuid, fromName, type (I, O, N),
 * protocol (X text, E e-mail, V call, N none), manual, purpose, body, subject, receivedOn (ms), attachments,
 * metaData (JSON text), read. Reading a conversation marks it read; a thread's state comes from its messages.
 */
public final class MessagingApi implements Router.Api {
    private static final String AGG = "/kcommunications-aggregator/webservice/";
    private static final String TEXT = "/rest03/text/v2/";
    private static final String FILES = "https://files.example/communications/attachments/";

    @Override
    public void register(Router router, Store store) {
        router.register("POST", "/viewapi/getthreadviewdataadvanced", req -> threads(store, req.json().getAsJsonObject()));
        router.register("POST", "/viewapi/getthreadmetadata", req -> threadInfo(store, req));
        router.register("POST", "/viewapi/getsubscriptionlist", req -> subscriptions(store, req.json().getAsJsonObject()));
        router.register("POST", "/viewapi/registersubscriptionevent", req -> subscriptionEvent(store, req.json().getAsJsonObject()));
        router.register("POST", "/viewapi/searchdealerassociate", req -> searchAssociates(store, req));
        router.register("POST", TEXT + "getConcatenatedMessagesForCustomer", req -> oldMessages(store, req, null));
        router.register("POST", TEXT + "getConcatenatedMessagesForCustomer/{customerUUID}", req -> oldMessages(store, req, req.param("customerUUID")));
        router.register("POST", TEXT + "sendPublicMessage", req -> oldSend(store, req, true));
        router.register("POST", TEXT + "sendInternalMessage", req -> oldSend(store, req, false));
        router.register("POST", TEXT + "getInternalNotes", req -> internalNotes(store, req.json().getAsJsonObject()));
        router.register("POST", TEXT + "emailtemplate/list", req -> templates(store, req.json().getAsJsonObject()));

        String c = AGG + "communications/department/{dept}/";
        router.register("POST", c + "user/{user}/customer/{customer}/message/list", req -> messages(store, req, req.param("customer")));
        router.register("POST", c + "user/customer/{customer}/message/list", req -> messages(store, req, req.param("customer")));
        router.register("POST", c + "user/{user}/customer/message/list", req -> messagesByUuid(store, req));
        router.register("POST", c + "user/{user}/customer/{customer}/message", req -> send(store, req));
        router.register("POST", c + "customer/{customer}/message", req -> send(store, req));
        router.register("POST", c + "customer/{customer}/call", req -> call(store, req));
        router.register("POST", c + "customer/{customer}/followers", req -> follow(store, req));
        router.register("GET", c + "customer/{customer}/followers", req -> followers(store, req));
        router.register("POST", AGG + "communications/file/departments/{dept}/attachments/multipart", req -> upload(store, req));
        router.register("GET", "files.example", "/communications/attachments/{name}", req -> file(store, req.param("name")));
        // stored attachments by name, on the hosts the conversation screens and image lists fetch them from
        for (String host : new String[]{"app.dealer-portal.example", "app.example", "app.dealerhub.example", "files.example"}) {
            router.register("GET", host, "/service/AccessUploadedFileServlet", req -> file(store, req.query("filename")));
        }
        router.register("POST", AGG + "kmanage/department/dealerAssociate/list", req -> associatesBy(store, req, "dealerAssociateUuids", "uuid"));
        router.register("POST", AGG + "kmanage/department/user/dealerAssociate/list", req -> associatesBy(store, req, "userUuids", "userUuid"));
        router.register("GET", AGG + "kmanage/department/{dept}/user/{user}/searchable/list", req -> searchable(store, req));
        router.register("GET", AGG + "kcustomer/customerId/{id}", req -> customerUuid(store, req.param("id")));
        router.register("POST", AGG + "kmessaging/dealer/{dealer}/department/{dept}/dealer-associate/{da}/customer/{customer}/sendMessage",
                req -> kSend(store, req));
    }

    // ---- inbox ----

    private static MockResponse threads(Store store, JsonObject ask) {
        String dealerId = str(ask, "dealerID");
        String filter = str(ask, "filterName");
        List<JsonObject> threads = new ArrayList<>();
        for (JsonObject customer : store.all("customers")) {
            JsonObject dealer = store.find("dealers", "uuid", str(customer, "dealerUuid"));
            if (dealer == null || (dealerId != null && !dealerId.equals(str(dealer, "id")))) continue;
            List<JsonObject> messages = messagesOf(store, str(customer, "uuid"));
            if (messages.isEmpty()) continue;
            JsonObject t = thread(store, customer, messages);
            boolean keep = "UNREAD_INTERNAL_NOTES".equals(filter) ? t.get("hasUnreadInternal").getAsBoolean()
                    : "UNOPENED".equals(filter) ? t.get("hasUnreadExternal").getAsBoolean()
                    : "UNRESPONDED".equals(filter) ? t.get("isUnresponded").getAsBoolean() : true;
            if (keep) threads.add(t);
        }
        threads.sort(Comparator.comparingLong((JsonObject t) -> t.get("lastMessageOn").getAsLong()).reversed());
        int count = ask.has("itemCount") ? ask.get("itemCount").getAsInt() : 7;
        int from;
        String before = str(ask, "lastMessageReceivedDate");
        if (before != null) {
            from = 0;
            threads.removeIf(t -> t.get("lastMessageOn").getAsLong() >= Long.parseLong(before));
        } else {
            from = Math.max(0, (ask.has("pageNo") ? ask.get("pageNo").getAsInt() : 1) - 1) * count;
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(threads.size(), from + count); i++) page.add(threads.get(i));
        return Req.ok(page);
    }

    private static JsonObject thread(Store store, JsonObject customer, List<JsonObject> messages) {
        JsonObject last = messages.get(messages.size() - 1);
        JsonObject lastExternal = null;
        boolean unreadExternal = false, unreadInternal = false;
        for (JsonObject m : messages) {
            boolean note = "N".equals(str(m, "type"));
            boolean unread = !m.has("read") || !m.get("read").getAsBoolean();
            if (note && unread) unreadInternal = true;
            if ("I".equals(str(m, "type")) && unread) unreadExternal = true;
            if (!note) lastExternal = m;
        }
        JsonObject t = new JsonObject();
        t.add("customerID", customer.get("id"));
        t.addProperty("customerName", str(customer, "firstName") + " " + str(customer, "lastName"));
        JsonObject department = store.find("departments", "uuid", str(last, "departmentUuid"));
        JsonObject dealer = store.find("dealers", "uuid", str(customer, "dealerUuid"));
        t.add("dealerID", dealer.get("id"));
        if (department != null) t.add("dealerDepartmentID", department.get("id"));
        t.add("threadID", customer.get("id"));
        boolean manualNote = "N".equals(str(last, "type")) && last.has("manual") && last.get("manual").getAsBoolean();
        t.addProperty("lastMessageProtocol", manualNote ? "Z" : "N".equals(str(last, "type")) ? "N" : str(last, "protocol"));
        t.addProperty("lastMessageIsManual", manualNote);
        t.addProperty("lastMessageBody", str(last, "body"));
        t.add("lastMessageID", last.get("id"));
        t.add("lastMessageOn", last.get("receivedOn"));
        t.addProperty("hasUnreadExternal", unreadExternal);
        t.addProperty("hasUnreadInternal", unreadInternal);
        t.addProperty("isUnresponded", lastExternal != null && "I".equals(str(lastExternal, "type")));
        JsonObject assignee = assignee(store, customer);
        if (assignee != null) {
            t.add("currentThreadOwnerDAID", assignee.get("id"));
            t.addProperty("assigneeName", name(store, assignee));
        }
        if (customer.has("orderNumber")) t.add("orderNumber", customer.get("orderNumber"));
        if (customer.has("orderStatus")) t.add("orderStatus", customer.get("orderStatus"));
        return t;
    }

    private static MockResponse threadInfo(Store store, Req req) {
        JsonObject customer = req.form("customeruuid") != null ? store.find("customers", "uuid", req.form("customeruuid"))
                : store.find("customers", "id", req.form("customerid"));
        if (customer == null) return Req.error(404, "No customer " + req.form("customerid"));
        JsonObject info = new JsonObject();
        info.add("threadId", customer.get("id"));
        info.addProperty("customerName", str(customer, "firstName") + " " + str(customer, "lastName"));
        JsonObject assignee = assignee(store, customer);
        if (assignee != null) {
            info.add("assigneeDAID", assignee.get("id"));
            info.addProperty("threadAssignee", name(store, assignee));
        }
        if (customer.has("orderNumber")) info.add("latestRoNumber", customer.get("orderNumber"));
        if (customer.has("orderStatus")) info.add("latestRoStatus", customer.get("orderStatus"));
        return Req.ok(info);
    }

    /** The associate who last wrote to the customer, else the first of the customer's dealer. */
    private static JsonObject assignee(Store store, JsonObject customer) {
        List<JsonObject> messages = messagesOf(store, str(customer, "uuid"));
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject a = store.find("dealerAssociates", "uuid", str(messages.get(i), "daUuid"));
            if (a != null) return a;
        }
        for (JsonObject a : store.all("dealerAssociates")) {
            if (str(customer, "dealerUuid").equals(str(SessionApi.dealerOf(store, a), "uuid"))) return a;
        }
        return null;
    }

    // ---- the older conversation endpoints ----

    private static MockResponse oldMessages(Store store, Req req, String customerUuid) {
        JsonObject customer = customerUuid != null ? store.find("customers", "uuid", customerUuid)
                : store.find("customers", "id", req.form("customerId"));
        if (customer == null) return Req.error(404, "No customer");
        List<JsonObject> page = page(messagesOf(store, str(customer, "uuid")), req.form("lastMessageReceivedOn"),
                splitIds(req.form("messageIDsToBeFiltered")), "id", intOr(req.form("maxResults"), 20));
        markRead(page);
        JsonArray out = new JsonArray();
        for (JsonObject m : page) out.add(viewData(store, customer, m));
        return Req.ok(out);
    }

    /**
     * The newest maxResults messages up to the date given (all when empty), less the ones named, in ascending
     * order.
     */
    private static List<JsonObject> page(List<JsonObject> messages, String before, List<String> skip, String key, int max) {
        long limit = before == null || before.isEmpty() ? Long.MAX_VALUE : parseDate(before);
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject m : messages) {
            if (m.get("receivedOn").getAsLong() <= limit && !skip.contains(str(m, key))) kept.add(m);
        }
        return kept.subList(Math.max(0, kept.size() - max), kept.size());
    }

    private static JsonObject viewData(Store store, JsonObject customer, JsonObject m) {
        JsonObject v = new JsonObject();
        v.add("messageID", m.get("id"));
        v.add("messageUUID", m.get("uuid"));
        v.add("customerID", customer.get("id"));
        v.add("dealerID", store.find("dealers", "uuid", str(customer, "dealerUuid")).get("id"));
        JsonObject da = store.find("dealerAssociates", "uuid", str(m, "daUuid"));
        if (da != null) v.add("dealerAssociateID", da.get("id"));
        JsonObject department = store.find("departments", "uuid", str(m, "departmentUuid"));
        if (department != null) v.add("dealerDepartmentID", department.get("id"));
        v.add("fromName", m.get("fromName"));
        v.addProperty("fromCustomer", "I".equals(str(m, "type")));
        String protocol = str(m, "protocol");
        v.addProperty("messageProtocol", "E".equals(protocol) ? "Email" : "V".equals(protocol) ? "Voice" : "N".equals(protocol) ? "Internal" : "Text");
        v.addProperty("category", "E".equals(protocol) ? "Email" : "OTHER");
        v.add("messageBody", m.get("body"));
        v.add("messageType", m.get("type"));
        v.addProperty("messageTimeStamp", iso(m.get("receivedOn").getAsLong()));
        v.add("attachments", m.has("attachments") ? m.get("attachments") : new JsonArray());
        v.add("isManual", m.get("manual"));
        if (m.has("purpose")) v.add("messagePurpose", m.get("purpose"));
        if (m.has("recUrl")) v.add("recUrl", m.get("recUrl"));
        v.addProperty("internalCommentRecipientCount", recipients(m).size());
        return v;
    }

    /** The body is "messageDetails=" and the raw JSON; a customer who never opted in gets no text. */
    private static MockResponse oldSend(Store store, Req req, boolean toCustomer) {
        JsonObject session = SessionApi.sessionOfKid(store, req.cookie("kid"));
        if (session == null) return Req.error(401, "Not signed in");
        String body = req.body();
        JsonObject details = JsonParser.parseString(body.substring(body.indexOf('=') + 1)).getAsJsonObject();
        JsonObject customer = details.has("customerId") && !details.get("customerId").isJsonNull()
                ? store.find("customers", "id", str(details, "customerId")) : store.find("customers", "uuid", str(details, "customerUUID"));
        if (customer == null) return Req.error(404, "No customer");
        if (toCustomer && customer.has("optedIn") && !customer.get("optedIn").getAsBoolean()) {
            return new MockResponse().setResponseCode(200).setBody("CUSTOMER_NOT_OPTED_IN");
        }
        JsonObject da = SessionApi.associatesOfUser(store, str(session, "userUuid")).get(0);
        JsonObject m = newMessage(store, customer, da, toCustomer ? "O" : "N", toCustomer ? "X" : "N", str(details, "messageText"));
        m.addProperty("manual", true);
        if (details.has("messagePurpose")) m.add("purpose", details.get("messagePurpose"));
        if (details.has("filter")) m.addProperty("metaData", details.get("filter").toString());
        if (details.has("attachments")) m.add("attachments", details.get("attachments"));
        return new MockResponse().setResponseCode(200).setBody("SUCCESS");
    }

    private static MockResponse internalNotes(Store store, JsonObject ask) {
        JsonObject customer = store.find("customers", "uuid", str(ask, "customerUUID"));
        if (customer == null) return Req.ok(new JsonArray());
        JsonArray out = new JsonArray();
        for (JsonObject m : messagesOf(store, str(customer, "uuid"))) {
            if ("N".equals(str(m, "type")) && matches(m, singleton(str(ask, "messagePurpose")), ask.getAsJsonObject("filter"))) {
                out.add(viewData(store, customer, m));
            }
        }
        return Req.ok(out);
    }

    private static MockResponse templates(Store store, JsonObject ask) {
        List<String> types = SessionApi.strings(ask.get("emailTemplateTypeNameList"));
        JsonArray list = new JsonArray();
        for (JsonObject t : store.all("templates")) {
            if (types.isEmpty() || types.contains(str(t, "templateTypeName"))) list.add(SessionApi.pick(t, "templateTypeName", "template"));
        }
        JsonObject reply = new JsonObject();
        reply.add("templateList", list);
        return Req.ok(reply);
    }

    // ---- subscribers (older screens) ----

    private static MockResponse subscriptions(Store store, JsonObject ask) {
        JsonObject customer = customerOf(store, ask);
        JsonArray internal = new JsonArray(), external = new JsonArray();
        if (customer != null) {
            JsonObject assignee = assignee(store, customer);
            for (JsonObject s : store.findAll("subscriptions", "customerUuid", str(customer, "uuid"))) {
                JsonObject da = store.find("dealerAssociates", "id", str(s, "dealerAssociateId"));
                JsonObject sub = new JsonObject();
                sub.add("dealerAssociateID", s.get("dealerAssociateId"));
                sub.addProperty("dealerAssociateName", da == null ? "" : name(store, da));
                sub.addProperty("isAssignee", assignee != null && assignee.get("id").getAsLong() == s.get("dealerAssociateId").getAsLong());
                (s.get("internal").getAsBoolean() ? internal : external).add(sub);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("internalSubscriberList", internal);
        reply.add("externalSubscriberList", external);
        return Req.ok(reply);
    }

    private static MockResponse subscriptionEvent(Store store, JsonObject ask) {
        JsonObject customer = customerOf(store, ask);
        String event = str(ask, "eventName");
        if (customer == null || event == null) return Req.ok("false");
        boolean internal = event.startsWith("INTERNAL");
        if (event.endsWith("ADDED")) {
            String daId = str(ask, "subscriberDAID");
            if (store.find("dealerAssociates", "id", daId) == null) return Req.ok("false");
            for (JsonObject s : store.findAll("subscriptions", "customerUuid", str(customer, "uuid"))) {
                if (daId.equals(str(s, "dealerAssociateId")) && s.get("internal").getAsBoolean() == internal) return Req.ok("false");
            }
            JsonObject s = new JsonObject();
            s.addProperty("customerUuid", str(customer, "uuid"));
            s.addProperty("dealerAssociateId", Long.parseLong(daId));
            s.addProperty("internal", internal);
            store.add("subscriptions", s);
            return Req.ok("true");
        }
        for (JsonObject s : store.findAll("subscriptions", "customerUuid", str(customer, "uuid"))) {
            if (str(ask, "revokedDAID").equals(str(s, "dealerAssociateId")) && s.get("internal").getAsBoolean() == internal) {
                store.remove("subscriptions", s);
                return Req.ok("true");
            }
        }
        return Req.ok("false");
    }

    private static JsonObject customerOf(Store store, JsonObject ask) {
        JsonObject customer = ask.has("customerID") && !ask.get("customerID").isJsonNull() ? store.find("customers", "id", str(ask, "customerID")) : null;
        return customer != null ? customer : store.find("customers", "uuid", str(ask, "customerUUID"));
    }

    /** Records "id first last phone department role", each ended by "~~~~", then a newline. */
    private static MockResponse searchAssociates(Store store, Req req) {
        Map<String, String> form = rawForm(req.body());
        String info = form.getOrDefault("info", "").toLowerCase(Locale.ROOT);
        List<String> excluded = List.of(form.getOrDefault("notDA", "").split(" "));
        String departmentId = form.get("department_id");
        StringBuilder out = new StringBuilder();
        for (JsonObject a : store.all("dealerAssociates")) {
            JsonObject user = store.find("users", "uuid", str(a, "userUuid"));
            JsonObject department = SessionApi.departmentOf(store, a);
            if (excluded.contains(str(a, "id"))) continue;
            if (departmentId != null && !"null".equals(departmentId) && !departmentId.equals(str(department, "id"))) continue;
            String text = (str(user, "firstName") + " " + str(user, "lastName") + " " + str(user, "email") + " " + str(user, "phone")).toLowerCase(Locale.ROOT);
            if (info.isEmpty() || !text.contains(info)) continue;
            out.append(str(a, "id")).append(' ').append(str(user, "firstName")).append(' ').append(str(user, "lastName")).append(' ')
                    .append(str(user, "phone")).append(' ').append(str(department, "name")).append(' ')
                    .append(str(a, "roleName").replace(" ", "")).append("~~~~");
        }
        return new MockResponse().setResponseCode(200).setBody(out.append('\n').toString());
    }

    // ---- the communications aggregator ----

    private static MockResponse messages(Store store, Req req, String customerUuid) {
        if (SessionApi.session(store, req) == null) return Req.error(401, "Not signed in");
        JsonObject customer = store.find("customers", "uuid", customerUuid);
        if (customer == null) return Req.error(404, "No customer " + customerUuid);
        JsonObject ask = req.json().getAsJsonObject();
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject m : messagesOf(store, customerUuid)) {
            if (matches(m, SessionApi.strings(ask.get("messagePurposesSupported")), ask.has("metaData") ? ask.getAsJsonObject("metaData") : null)) kept.add(m);
        }
        List<JsonObject> page = page(kept, str(ask, "lastMessageReceivedOn"), SessionApi.strings(ask.get("messageUuidsReceivedAtSameTime")),
                "uuid", ask.has("maxResults") ? ask.get("maxResults").getAsInt() : 20);
        markRead(page);
        JsonObject byDay = new JsonObject();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (JsonObject m : page) {
            String key = day.format(new java.util.Date(m.get("receivedOn").getAsLong()));
            if (!byDay.has(key)) byDay.add(key, new JsonArray());
            byDay.getAsJsonArray(key).add(dto(store, customer, m));
        }
        JsonObject reply = new JsonObject();
        reply.add("messagesMap", byDay);
        return Req.ok(reply);
    }

    private static MockResponse messagesByUuid(Store store, Req req) {
        if (SessionApi.session(store, req) == null) return Req.error(401, "Not signed in");
        JsonArray list = new JsonArray();
        for (String uuid : SessionApi.strings(req.json().getAsJsonObject().get("messageUuids"))) {
            JsonObject m = store.find("messages", "uuid", uuid);
            if (m != null) list.add(dto(store, store.find("customers", "uuid", str(m, "customerUuid")), m));
        }
        JsonObject reply = new JsonObject();
        reply.add("messageDTOList", list);
        return Req.ok(reply);
    }

    private static JsonObject dto(Store store, JsonObject customer, JsonObject m) {
        JsonObject d = SessionApi.pick(m, "id", "uuid", "fromName");
        d.add("messageType", m.get("type"));
        d.add("protocol", m.get("protocol"));
        d.addProperty("receivedOn", iso(m.get("receivedOn").getAsLong()));
        d.addProperty("sentOn", iso(m.get("receivedOn").getAsLong()));
        if (m.has("purpose")) d.add("messagePurpose", m.get("purpose"));
        d.add("dealerDepartmentUuid", m.get("departmentUuid"));
        d.add("isManual", m.get("manual"));
        d.add("customerUuid", customer.get("uuid"));
        d.addProperty("customerName", str(customer, "firstName") + " " + str(customer, "lastName"));
        if (m.has("daUuid")) d.add("dealerAssociateUuid", m.get("daUuid"));
        JsonObject extn = new JsonObject();
        extn.add("messageBody", m.get("body"));
        if (m.has("subject")) extn.add("subject", m.get("subject"));
        d.add("messageExtnDTO", extn);
        if (m.has("metaData")) {
            JsonObject meta = new JsonObject();
            meta.add("metaData", m.get("metaData"));
            d.add("messageMetaDataDTO", meta);
        }
        JsonArray docs = new JsonArray();
        if (m.has("attachments")) {
            for (JsonElement a : m.getAsJsonArray("attachments")) {
                String url = a.getAsString();
                String ext = url.substring(url.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                JsonObject doc = new JsonObject();
                doc.addProperty("docFileName", url);
                doc.addProperty("fileExtension", ext);
                doc.addProperty("mimeType", mime(ext));
                docs.add(doc);
            }
        }
        d.add("docFiles", docs);
        return d;
    }

    /** A text needs the customer's number, a note its editor; the note's readers are kept in its metadata. */
    private static MockResponse send(Store store, Req req) {
        JsonObject session = SessionApi.session(store, req);
        if (session == null) return Req.error(401, "Not signed in");
        JsonObject customer = store.find("customers", "uuid", req.param("customer"));
        if (customer == null) return Req.error(404, "No customer " + req.param("customer"));
        JsonObject ask = req.json().getAsJsonObject();
        JsonObject attrs = ask.getAsJsonObject("messageAttributes");
        String type = str(attrs, "type"), protocol = str(attrs, "protocol");
        JsonObject da = associate(store, session, req.param("dept"));
        JsonObject m;
        if ("NOTE".equals(type)) {
            if (!ask.has("editor")) return Req.error(400, "A note needs its editor");
            m = newMessage(store, customer, da, "N", "N", str(attrs, "body"));
            JsonObject meta = attrs.has("metaData") && attrs.get("metaData").isJsonObject() ? attrs.getAsJsonObject("metaData").deepCopy() : new JsonObject();
            JsonObject comment = ask.has("internalCommentAttributes") ? ask.getAsJsonObject("internalCommentAttributes") : new JsonObject();
            meta.addProperty("INTERNAL_COMMENT_ATTRIBUTES", comment.toString());
            m.addProperty("metaData", meta.toString());
        } else {
            JsonObject sending = ask.getAsJsonObject("messageSendingAttributes");
            String to = str(sending, "communicationValueOfCustomer");
            if ("TEXT".equals(protocol) && (to == null || to.replaceAll("\\D", "").length() < 10)) return Req.error(400, "No number to text");
            m = newMessage(store, customer, da, "O", "EMAIL".equals(protocol) ? "E" : "X", str(attrs, "body"));
            if (attrs.has("metaData") && attrs.get("metaData").isJsonObject()) m.addProperty("metaData", attrs.get("metaData").toString());
        }
        m.add("manual", attrs.has("isManual") ? attrs.get("isManual") : null);
        if (attrs.has("purpose")) m.add("purpose", attrs.get("purpose"));
        if (attrs.has("subject")) m.add("subject", attrs.get("subject"));
        JsonArray urls = new JsonArray();
        if (attrs.has("attachments") && attrs.get("attachments").isJsonArray()) {
            for (JsonElement a : attrs.getAsJsonArray("attachments")) urls.add(a.getAsJsonObject().get("fileURL"));
        }
        m.add("attachments", urls);
        JsonObject reply = new JsonObject();
        reply.add("messageUuid", m.get("uuid"));
        return Req.ok(reply);
    }

    /** The kmessaging form: an e-mail (or text) to a customer named by its search identifiers. */
    private static MockResponse kSend(Store store, Req req) {
        JsonObject session = SessionApi.session(store, req);
        if (session == null) return Req.error(401, "Not signed in");
        JsonObject customer = store.find("customers", "uuid", req.param("customer"));
        if (customer == null) return Req.error(404, "No customer " + req.param("customer"));
        JsonObject message = req.json().getAsJsonObject().getAsJsonObject("message");
        boolean email = "EMAIL".equals(str(message, "messageType"));
        if (email && str(customer, "email") == null) return Req.error(400, "The customer has no e-mail");
        JsonObject m = newMessage(store, customer, store.find("dealerAssociates", "uuid", req.param("da")), "O", email ? "E" : "X", str(message, "messageBody"));
        m.addProperty("manual", true);
        if (message.has("messageSubType")) m.add("purpose", message.get("messageSubType"));
        if (message.has("messageMetaData")) m.addProperty("metaData", message.get("messageMetaData").toString());
        m.add("attachments", message.has("attachmentUrlList") ? message.get("attachmentUrlList") : new JsonArray());
        return Req.ok(new JsonObject());
    }

    private static MockResponse call(Store store, Req req) {
        JsonObject session = SessionApi.session(store, req);
        if (session == null) return Req.error(401, "Not signed in");
        JsonObject customer = store.find("customers", "uuid", req.param("customer"));
        if (customer == null) return Req.error(404, "No customer");
        JsonObject ask = req.json().getAsJsonObject();
        if (str(ask, "party1Number") == null || str(ask, "party2Number") == null) return Req.error(400, "Two numbers are needed");
        JsonObject m = newMessage(store, customer, associate(store, session, req.param("dept")), "O", "V", "<recording/>");
        m.add("toNumber", ask.get("party2Number"));
        return Req.ok(new JsonObject());
    }

    private static MockResponse followers(Store store, Req req) {
        JsonArray events = new JsonArray();
        for (JsonObject f : store.findAll("followers", "customerUuid", req.param("customer"))) {
            JsonObject user = new JsonObject();
            user.add("uuid", f.get("userUuid"));
            user.add("departmentUuid", f.get("departmentUuid"));
            user.addProperty("type", "USER");
            JsonObject event = new JsonObject();
            event.add("user", user);
            events.add(event);
        }
        JsonObject reply = new JsonObject();
        reply.add("userEvents", events);
        return Req.ok(reply);
    }

    private static MockResponse follow(Store store, Req req) {
        if (SessionApi.session(store, req) == null) return Req.error(401, "Not signed in");
        for (JsonElement e : req.json().getAsJsonObject().getAsJsonArray("userEvents")) {
            JsonObject event = e.getAsJsonObject();
            JsonObject user = event.getAsJsonObject("user");
            JsonObject existing = null;
            for (JsonObject f : store.findAll("followers", "customerUuid", req.param("customer"))) {
                if (str(user, "uuid").equals(str(f, "userUuid"))) existing = f;
            }
            if (event.has("addedEvents") && existing == null) {
                JsonObject f = new JsonObject();
                f.addProperty("customerUuid", req.param("customer"));
                f.add("userUuid", user.get("uuid"));
                f.add("departmentUuid", user.get("departmentUuid"));
                store.add("followers", f);
            } else if (event.has("revokedEvents") && existing != null) {
                store.remove("followers", existing);
            }
        }
        return Req.ok(new JsonObject());
    }

    /** Keeps the multipart file and answers with where it can be fetched, and a short form when asked. */
    private static MockResponse upload(Store store, Req req) throws Exception {
        if (SessionApi.session(store, req) == null) return Req.error(401, "Not signed in");
        String type = req.header("Content-Type");
        String boundary = type.substring(type.indexOf("boundary=") + 9);
        byte[] body = req.bytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Matcher name = Pattern.compile("filename=\"([^\"]+)\"").matcher(text);
        if (!name.find()) return Req.error(400, "No file");
        int start = text.indexOf("\r\n\r\n", name.end()) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        JsonObject file = new JsonObject();
        file.addProperty("name", name.group(1));
        file.addProperty("contentType", req.query("contentType"));
        file.addProperty("data", Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(body, start, end)));
        store.add("attachments", file);
        JsonObject reply = new JsonObject();
        reply.addProperty("attachmentURL", FILES + name.group(1));
        if ("true".equals(req.query("shortUrl"))) reply.addProperty("shortUrl", "https://files.example/s/" + file.get("id").getAsString());
        return Req.ok(reply);
    }

    private static MockResponse file(Store store, String name) {
        JsonObject file = store.find("attachments", "name", name);
        if (file == null) return Req.error(404, "No file " + name);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", str(file, "contentType") == null ? "application/octet-stream" : str(file, "contentType"))
                .setBody(new Buffer().write(Base64.getDecoder().decode(str(file, "data"))));
    }

    private static MockResponse associatesBy(Store store, Req req, String listField, String matchField) {
        JsonObject ask = req.json().getAsJsonObject();
        List<String> wanted = SessionApi.strings(ask.get(listField));
        List<String> departments = SessionApi.strings(ask.get("departmentUuids"));
        JsonObject map = new JsonObject();
        for (JsonObject a : store.all("dealerAssociates")) {
            if (wanted.contains(str(a, matchField)) && (departments.isEmpty() || departments.contains(str(a, "departmentUuid")))) {
                map.add(str(a, "uuid"), associateDto(store, a));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("dealerAssociates", map);
        return Req.ok(reply);
    }

    private static MockResponse searchable(Store store, Req req) {
        JsonObject department = store.find("departments", "uuid", req.param("dept"));
        if (department == null) return Req.error(404, "No department");
        JsonArray list = new JsonArray();
        for (JsonObject a : store.all("dealerAssociates")) {
            if (str(department, "dealerUuid").equals(str(SessionApi.dealerOf(store, a), "uuid"))) list.add(associateDto(store, a));
        }
        JsonObject reply = new JsonObject();
        reply.add("dealerAssociates", list);
        return Req.ok(reply);
    }

    private static MockResponse customerUuid(Store store, String id) {
        JsonObject customer = store.find("customers", "id", id);
        if (customer == null) return Req.error(404, "No customer " + id);
        JsonObject reply = new JsonObject();
        reply.add("customerUUID", customer.get("uuid"));
        return Req.ok(reply);
    }

    // ---- helpers ----

    static List<JsonObject> messagesOf(Store store, String customerUuid) {
        List<JsonObject> list = store.findAll("messages", "customerUuid", customerUuid);
        list.sort(Comparator.comparingLong(m -> m.get("receivedOn").getAsLong()));
        return list;
    }

    private static JsonObject newMessage(Store store, JsonObject customer, JsonObject da, String type, String protocol, String body) {
        JsonObject m = new JsonObject();
        m.addProperty("uuid", Store.newUuid());
        m.addProperty("customerUuid", str(customer, "uuid"));
        if (da != null) {
            m.addProperty("daUuid", str(da, "uuid"));
            m.addProperty("departmentUuid", str(da, "departmentUuid"));
            m.addProperty("fromName", name(store, da));
        } else {
            JsonObject department = store.find("departments", "dealerUuid", str(customer, "dealerUuid"));
            m.addProperty("departmentUuid", str(department, "uuid"));
        }
        m.addProperty("type", type);
        m.addProperty("protocol", protocol);
        m.addProperty("body", body);
        m.addProperty("receivedOn", System.currentTimeMillis() / 1000 * 1000);
        m.addProperty("read", true);
        return store.add("messages", m);
    }

    private static JsonObject associate(Store store, JsonObject session, String departmentUuid) {
        JsonObject first = null;
        for (JsonObject a : SessionApi.associatesOfUser(store, str(session, "userUuid"))) {
            if (first == null) first = a;
            if (departmentUuid != null && departmentUuid.equals(str(a, "departmentUuid"))) return a;
        }
        return first;
    }

    private static JsonObject associateDto(Store store, JsonObject a) {
        JsonObject user = store.find("users", "uuid", str(a, "userUuid"));
        JsonObject da = SessionApi.pick(a, "id", "uuid", "userUuid");
        da.add("firstName", user.get("firstName"));
        da.add("lastName", user.get("lastName"));
        if (user.has("phone")) da.add("cellPhone", user.get("phone"));
        da.add("role", SessionApi.pick(a, "roleName"));
        JsonObject dept = SessionApi.pick(SessionApi.departmentOf(store, a), "uuid", "name");
        dept.add("dealer", SessionApi.pick(SessionApi.dealerOf(store, a), "uuid", "name"));
        da.add("department", dept);
        return da;
    }

    private static String name(Store store, JsonObject associate) {
        JsonObject user = store.find("users", "uuid", str(associate, "userUuid"));
        return str(user, "firstName") + " " + str(user, "lastName");
    }

    private static boolean matches(JsonObject m, List<String> purposes, JsonObject metaFilter) {
        if (!purposes.isEmpty() && !purposes.contains(str(m, "purpose"))) return false;
        if (metaFilter == null || metaFilter.size() == 0) return true;
        JsonObject meta = m.has("metaData") ? JsonParser.parseString(str(m, "metaData")).getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : metaFilter.entrySet()) {
            if (!e.getValue().getAsString().equals(str(meta, e.getKey()))) return false;
        }
        return true;
    }

    /** The users a note went to: those notified and those following, once each. */
    private static List<String> recipients(JsonObject m) {
        List<String> out = new ArrayList<>();
        if (!m.has("metaData")) return out;
        JsonObject meta = JsonParser.parseString(str(m, "metaData")).getAsJsonObject();
        if (!meta.has("INTERNAL_COMMENT_ATTRIBUTES")) return out;
        JsonObject comment = JsonParser.parseString(str(meta, "INTERNAL_COMMENT_ATTRIBUTES")).getAsJsonObject();
        for (String list : new String[]{"usersToNotify", "usersFollowing"}) {
            if (!comment.has(list)) continue;
            for (JsonElement u : comment.getAsJsonArray(list)) {
                String key = str(u.getAsJsonObject(), "uuid") + "~" + str(u.getAsJsonObject(), "departmentUuid");
                if (!out.contains(key)) out.add(key);
            }
        }
        return out;
    }

    private static void markRead(List<JsonObject> messages) {
        for (JsonObject m : messages) m.addProperty("read", true);
    }

    private static List<String> singleton(String value) {
        List<String> out = new ArrayList<>();
        if (value != null) out.add(value);
        return out;
    }

    private static List<String> splitIds(String ids) {
        List<String> out = new ArrayList<>();
        if (ids != null) for (String id : ids.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    private static int intOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    /** The form bodies some screens send unencoded, split on "&" and "=" only. */
    private static Map<String, String> rawForm(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String mime(String ext) {
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "mp4": return "video/mp4";
            case "pdf": return "application/pdf";
            default: return "application/octet-stream";
        }
    }

    static String iso(long millis) {
        return Instant.ofEpochMilli(millis).toString();
    }

    private static long parseDate(String date) {
        try {
            return Instant.parse(date).toEpochMilli();
        } catch (Exception e) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                return f.parse(date).getTime();
            } catch (Exception e2) {
                return Long.parseLong(date);
            }
        }
    }
}
