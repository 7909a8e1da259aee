// Stand-in backend: payments (repair orders, associates, prepayment and postpayment, receipts, payment requests, 3-D Secure approvals) and the card terminals the server charges.
package com.belmebex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * The app's payment client sends no session cookie (its mkid cookie is stored for another host), so calls are
 * checked by the associate they name. Records: "repairOrders" {dealerUuid, orderNumber, orderType, customerUuid, amount, description, isPaid};
 * "paymentDevices" {serial, dealerUuid, gateway, online}; "terminalCards" {serial, pan}, the card a terminal
 * reads next (taken once); "invoices" made by prepayment and payment requests; "threeDSRequests"
 * {threeDSecureApprovalRequestID, dealerUuid, customerUuid, customerName, orderNumber, status, messageUUID,
 * messages}; "blockedCustomers" {customerUuid, dealerUuid}; "gatewayAccounts" with a dealerUuid are the dealer's
 * merchant credentials at the card gateway (GatewayApi).
 */
public class PaymentsApi implements Router.Api {
    private static final String PAY = "/rest02/payment/v2";

    @Override
    public void register(Router router, Store store) {
        router.register("POST", "/rest02/customer/v2/customer_with_order/list", req -> searchOrders(store, req));
        router.register("GET", "/rest02/order/v2/order", req -> order(store, req));
        router.register("GET", PAY + "/department/{departmentUUID}/dealerassociate/list", req -> departmentAssociates(store, req));
        router.register("GET", PAY + "/device/{serial}/prepdata", req -> prepData(store, req));
        router.register("POST", PAY + "/prepayment", req -> prepayment(store, req));
        router.register("POST", PAY + "/postpayment", req -> postpayment(store, req));
        router.register("POST", PAY + "/receipt", req -> receipt(store, req));
        router.register("POST", PAY + "/customer/{customerUUID}/unblock", req -> unblock(store, req));
        router.register("POST", PAY + "/paymentrequest", req -> paymentRequest(store, req));
        router.register("GET", PAY + "/dealer/{dealerID}/threeds/list", req -> threeDSList(store, req));
        router.register("GET", PAY + "/threeds/{id}", req -> threeDS(store, req));
        router.register("POST", PAY + "/threeds/{id}/action", req -> threeDSAction(store, req));
        router.register("POST", "pay.service-portal.example", "/payment-api/v1/device/ping", req -> ping(store, req));
        router.register("POST", "pay.service-portal.example", "/payment-api/v1/device/authorizeAndCapture", req -> charge(store, req));
    }

    // ---- repair orders and associates ----

    private static MockResponse searchOrders(Store store, Req req) {
        if (SessionApi.session(store, req) == null) return Req.error(401, "Not signed in");
        JsonObject ask = req.json().getAsJsonObject();
        String term = String.valueOf(SessionApi.str(ask, "searchTerm")).trim().toLowerCase(Locale.ROOT);
        List<String> dealers = SessionApi.strings(ask.get("dealerUUIDList"));
        int max = ask.has("maxResults") ? ask.get("maxResults").getAsInt() : 30;
        JsonArray found = new JsonArray();
        for (JsonObject o : store.all("repairOrders")) {
            if (found.size() >= max || !dealers.contains(SessionApi.str(o, "dealerUuid"))) continue;
            JsonObject c = store.find("customers", "uuid", SessionApi.str(o, "customerUuid"));
            String name = c == null ? "" : (SessionApi.str(c, "firstName") + " " + SessionApi.str(c, "lastName")).toLowerCase(Locale.ROOT);
            if (term.isEmpty() || !(SessionApi.str(o, "orderNumber").toLowerCase(Locale.ROOT).contains(term) || name.contains(term))) continue;
            JsonObject dealer = store.find("dealers", "uuid", SessionApi.str(o, "dealerUuid"));
            JsonObject hit = new JsonObject();
            if (c != null) hit.add("customerInfo", CustomerApi.customerInfo(c));
            JsonObject orderInfo = new JsonObject();
            orderInfo.add("dealer_id", dealer.get("id"));
            orderInfo.addProperty("order_number", SessionApi.str(o, "orderNumber"));
            orderInfo.addProperty("order_type", SessionApi.str(o, "orderType"));
            hit.add("dealerOrderInfo", orderInfo);
            JsonObject dealerInfo = new JsonObject();
            dealerInfo.addProperty("dealerUUID", SessionApi.str(o, "dealerUuid"));
            hit.add("dealerInfo", dealerInfo);
            found.add(hit);
        }
        JsonObject reply = new JsonObject();
        reply.add("customersWithDealerOrder", found);
        return Req.ok(reply);
    }

    /** The order of the dealer named by UUID (or, without one, by id); the app's client sends no session here. */
    private static MockResponse order(Store store, Req req) {
        JsonObject dealer = req.query("dealerUUID") != null ? store.find("dealers", "uuid", req.query("dealerUUID"))
                : store.find("dealers", "id", req.query("dealerID"));
        for (JsonObject o : store.findAll("repairOrders", "orderNumber", req.query("orderNumber"))) {
            if (dealer == null || !SessionApi.str(dealer, "uuid").equals(SessionApi.str(o, "dealerUuid"))) continue;
            if (req.query("orderType") != null && !req.query("orderType").equals(SessionApi.str(o, "orderType"))) continue;
            JsonObject reply = SessionApi.pick(o, "orderNumber", "orderType", "description", "amount", "isPaid");
            JsonObject customer = new JsonObject();
            customer.addProperty("guid", SessionApi.str(o, "customerUuid"));
            reply.add("customer", customer);
            return Req.ok(reply);
        }
        return Req.error(404, "No order " + req.query("orderNumber"));
    }

    private static MockResponse departmentAssociates(Store store, Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject a : store.findAll("dealerAssociates", "departmentUuid", req.param("departmentUUID"))) {
            JsonObject user = store.find("users", "uuid", SessionApi.str(a, "userUuid"));
            JsonObject da = SessionApi.pick(a, "id", "uuid", "userUuid");
            da.add("firstName", user.get("firstName"));
            da.add("lastName", user.get("lastName"));
            list.add(da);
        }
        return Req.ok(list);
    }

    // ---- taking a payment ----

    private static JsonObject associate(Store store, String uuid) {
        return uuid == null ? null : store.find("dealerAssociates", "uuid", uuid);
    }

    private static boolean hasAuthority(JsonObject associate, String authority) {
        return associate != null && SessionApi.strings(associate.get("authorities")).contains(authority);
    }

    private static String dealerUuidOf(Store store, JsonObject associate) {
        return SessionApi.str(SessionApi.dealerOf(store, associate), "uuid");
    }

    private static MockResponse prepData(Store store, Req req) {
        JsonObject device = store.find("paymentDevices", "serial", req.param("serial"));
        if (device == null || !SessionApi.str(device, "dealerUuid").equals(req.query("dealerUUID"))) {
            return Req.error(404, "No device " + req.param("serial") + " at this dealer");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pingDeviceUrl", "https://pay.service-portal.example/payment-api/v1/device/ping");
        reply.addProperty("devicePayUrl", "https://pay.service-portal.example/payment-api/v1/device/authorizeAndCapture");
        reply.add("dealerDeviceDTO", SessionApi.pick(device, "serial", "dealerUuid", "gateway"));
        return Req.ok(reply);
    }

    /**
     * Checks the order and the associate's right to take payments, then opens an invoice for the amount. The
     * dealer's gateway credentials come back for a card-reader sale.
     */
    private static MockResponse prepayment(Store store, Req req) {
        JsonObject associate = associate(store, req.form("dealerAssociateUUID"));
        BigDecimal amount = decimal(req.form("amount"));
        String orderNumber = req.form("orderNumber");
        JsonObject reply = new JsonObject();
        String problem = null;
        if (!hasAuthority(associate, "Payment.mobileapp.android")) problem = "The associate may not take payments";
        else if (orderNumber == null || orderNumber.trim().isEmpty()) problem = "An order number is needed";
        else if (amount == null || amount.signum() <= 0) problem = "The amount must be greater than zero";
        else if (store.find("customers", "uuid", req.form("customerUUID")) == null) problem = "Unknown customer";
        String dealerUuid = associate == null ? null : dealerUuidOf(store, associate);
        JsonObject order = findOrder(store, dealerUuid, orderNumber);
        if (problem == null && order != null && order.get("isPaid").getAsBoolean()) problem = "The order has already been paid";
        if (problem != null) {
            reply.addProperty("response", "failure");
            reply.addProperty("responseReasonText", problem);
            return Req.ok(reply);
        }
        JsonObject invoice = newInvoice(store, dealerUuid, req.form("customerUUID"), orderNumber, amount, req.form("dealerAssociateUUID"));
        invoice.addProperty("deviceType", req.form("deviceType"));
        invoice.addProperty("deviceID", req.form("deviceID"));
        reply.addProperty("response", "success");
        reply.add("dealerOrderID", invoice.get("dealerOrderID"));
        reply.add("invoiceID", invoice.get("id"));
        reply.add("invoiceGUID", invoice.get("invoiceGUID"));
        reply.add("paymentAttemptID", invoice.get("paymentAttemptID"));
        reply.addProperty("invoiceAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        reply.addProperty("payUrl", "https://pay.service-portal.example/paynow");
        reply.add("paymentUserId", associate.get("id"));
        JsonObject original = associate(store, req.form("originalDealerAssociateUUID"));
        reply.add("originalPaymentUserId", (original != null ? original : associate).get("id"));
        reply.addProperty("departmentUUID", SessionApi.str(associate, "departmentUuid"));
        reply.addProperty("includeSignature", false);
        JsonObject account = null;
        for (JsonObject a : store.findAll("gatewayAccounts", "dealerUuid", dealerUuid)) account = a;
        if (account != null) {
            reply.add("authToken", account.get("authToken"));
            reply.add("apiKey", account.get("apiKey"));
            reply.add("environment", account.get("environment"));
        }
        return Req.ok(reply);
    }

    private static JsonObject findOrder(Store store, String dealerUuid, String orderNumber) {
        for (JsonObject o : store.findAll("repairOrders", "orderNumber", orderNumber)) {
            if (SessionApi.str(o, "dealerUuid").equals(dealerUuid)) return o;
        }
        return null;
    }

    private static JsonObject newInvoice(Store store, String dealerUuid, String customerUuid, String orderNumber, BigDecimal amount, String associateUuid) {
        JsonObject order = findOrder(store, dealerUuid, orderNumber);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoiceGUID", Store.newUuid());
        invoice.addProperty("dealerUuid", dealerUuid);
        invoice.addProperty("customerUuid", customerUuid);
        invoice.addProperty("orderNumber", orderNumber);
        invoice.addProperty("dealerOrderID", order != null ? order.get("id").getAsLong() : store.newId());
        invoice.addProperty("paymentAttemptID", store.newId());
        invoice.addProperty("amount", amount);
        invoice.addProperty("dealerAssociateUuid", associateUuid);
        invoice.addProperty("status", "pending");
        return store.add("invoices", invoice);
    }

    /** Marks the invoice and its order paid when the sale the result names is an approved, open gateway sale. */
    private static MockResponse postpayment(Store store, Req req) {
        JsonObject invoice = store.find("invoices", "id", req.form("invoiceId"));
        if (invoice == null || !"pending".equals(SessionApi.str(invoice, "status"))) return Req.error(404, "No open invoice " + req.form("invoiceId"));
        JsonObject result;
        try {
            result = JsonParser.parseString(req.form("paymentJsonResponse")).getAsJsonObject().getAsJsonObject("payload");
        } catch (RuntimeException e) {
            return Req.error(400, "Unreadable payment result");
        }
        JsonObject sale = result == null ? null : store.find("gatewayTransactions", "transactionId", SessionApi.str(result, "sale_id"));
        boolean paid = "Approved".equals(SessionApi.str(result, "status")) && sale != null && !sale.get("voided").getAsBoolean()
                && sale.get("amount").getAsBigDecimal().compareTo(invoice.get("amount").getAsBigDecimal()) == 0;
        settle(store, invoice, paid, sale == null ? null : SessionApi.str(sale, "transactionId"));
        return Req.ok(new JsonObject());
    }

    private static void settle(Store store, JsonObject invoice, boolean paid, String transactionId) {
        invoice.addProperty("status", paid ? "paid" : "declined");
        if (transactionId != null) invoice.addProperty("transactionId", transactionId);
        JsonObject order = findOrder(store, SessionApi.str(invoice, "dealerUuid"), SessionApi.str(invoice, "orderNumber"));
        if (paid && order != null) order.addProperty("isPaid", true);
    }

    private static MockResponse receipt(Store store, Req req) {
        JsonObject invoice = store.find("invoices", "invoiceGUID", req.form("invoiceGUID"));
        if (invoice == null || !"paid".equals(SessionApi.str(invoice, "status"))) return Req.ok(false);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("invoiceGUID", req.form("invoiceGUID"));
        receipt.addProperty("email", req.form("email"));
        receipt.addProperty("phone", req.form("phone"));
        store.add("receipts", receipt);
        return Req.ok(true);
    }

    // ---- the terminals the server charges (cardconnect, worldpay) ----

    private static JsonObject device(Store store, String dtoJson) {
        try {
            return store.find("paymentDevices", "serial", SessionApi.str(JsonParser.parseString(dtoJson).getAsJsonObject(), "serial"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static MockResponse ping(Store store, Req req) {
        JsonObject device = device(store, req.form("dealerDeviceDTO"));
        if (device == null) return Req.error(404, "Unknown device");
        boolean online = device.get("online").getAsBoolean();
        JsonObject attributes = new JsonObject();
        if ("worldpay".equals(SessionApi.str(device, "gateway"))) attributes.addProperty("status", online ? "Open" : "Closed");
        else attributes.addProperty("connected", online ? "true" : "false");
        JsonObject reply = new JsonObject();
        reply.add("dealerDeviceDTO", SessionApi.pick(device, "serial", "dealerUuid", "gateway"));
        reply.add("gatewayResponseAttributes", attributes);
        return Req.ok(reply);
    }

    /**
     * The terminal reads the card it was given and the charge goes through the gateway's rules (GatewayApi); the
     * pay request must name an open invoice of the terminal's dealer.
     */
    private static MockResponse charge(Store store, Req req) {
        JsonObject pay;
        try {
            pay = JsonParser.parseString(req.form("devicePayRequest")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Req.error(400, "Unreadable pay request");
        }
        JsonObject device = pay.has("dealerDeviceDTO") ? device(store, pay.get("dealerDeviceDTO").toString()) : null;
        JsonObject invoice = store.find("invoices", "invoiceGUID", SessionApi.str(pay, "invoiceGUID"));
        if (device == null || invoice == null || !"pending".equals(SessionApi.str(invoice, "status"))
                || !SessionApi.str(device, "dealerUuid").equals(SessionApi.str(invoice, "dealerUuid"))
                || !SessionApi.str(invoice, "paymentAttemptID").equals(SessionApi.str(pay, "paymentAttemptID"))) {
            return Req.error(400, "No open invoice for this device and attempt");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("invGuid", SessionApi.str(invoice, "invoiceGUID"));
        JsonObject card = store.find("terminalCards", "serial", SessionApi.str(device, "serial"));
        if (!device.get("online").getAsBoolean() || card == null) {
            reply.addProperty("status", "failure");
            reply.addProperty("responseText", "No card was read");
            return Req.ok(reply);
        }
        store.remove("terminalCards", card);
        BigDecimal amount = invoice.get("amount").getAsBigDecimal();
        String pan = SessionApi.str(card, "pan");
        String transactionId = GatewayApi.charge(store, pan, amount);
        settle(store, invoice, transactionId != null, transactionId);
        JsonObject receipt = new JsonObject();
        JsonObject payload = new JsonObject();
        payload.addProperty("status", transactionId != null ? "Approved" : "Declined");
        payload.addProperty("sale_id", transactionId);
        payload.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        payload.addProperty("masked_card_number", "XXXXXXXXXXXX" + pan.substring(pan.length() - 4));
        receipt.add("payload", payload);
        reply.addProperty("status", transactionId != null ? "success" : "failure");
        reply.addProperty("responseText", transactionId != null ? "Payment Successful" : "Declined");
        reply.addProperty("gatewayDecline", transactionId == null);
        reply.addProperty("pgTransId", transactionId);
        reply.addProperty("receiptData", receipt.toString());
        reply.addProperty("paymentAttemptStatus", transactionId != null ? "Success" : "Failed");
        return Req.ok(reply);
    }

    // ---- payment requests ----

    /** True when the customer was blocked for online payment and is not any more; needs the unblock authority. */
    private static MockResponse unblock(Store store, Req req) {
        JsonObject associate = associate(store, req.form("dealerAssociateUUID"));
        if (!hasAuthority(associate, "Payment.Request.Unblock.Blacklist") || !dealerUuidOf(store, associate).equals(req.form("dealerUUID"))) {
            return Req.error(403, "The associate may not unblock customers");
        }
        for (JsonObject b : store.findAll("blockedCustomers", "customerUuid", req.param("customerUUID"))) {
            if (SessionApi.str(b, "dealerUuid").equals(req.form("dealerUUID"))) {
                store.remove("blockedCustomers", b);
                return Req.ok(true);
            }
        }
        return Req.ok(false);
    }

    /**
     * Opens an invoice and "sends" the pay link: an e-mail goes to a well-formed address, a text to a 10-digit
     * number; a customer blocked for online payment gets none.
     */
    private static MockResponse paymentRequest(Store store, Req req) {
        JsonObject associate = associate(store, req.form("dealerAssociateUUID"));
        JsonObject sender = associate(store, req.form("originalDealerAssociateUUID"));
        JsonObject customer = store.find("customers", "uuid", req.form("customerUUID"));
        BigDecimal amount = decimal(req.form("amount"));
        JsonObject reply = new JsonObject();
        reply.addProperty("emailSent", false);
        reply.addProperty("textSent", false);
        reply.addProperty("status", "failed");
        String dealerUuid = associate == null ? null : dealerUuidOf(store, associate);
        String problem = null;
        if (!hasAuthority(sender, "payments.mobile.android.paymentrequest.enable")) problem = "The associate may not send payment requests";
        else if (customer == null || !SessionApi.str(customer, "dealerUuid").equals(dealerUuid)) problem = "Unknown customer";
        else if (amount == null || amount.signum() <= 0) problem = "The amount must be greater than zero";
        else if (isBlocked(store, SessionApi.str(customer, "uuid"), dealerUuid)) problem = "The customer is blocked for online payment";
        JsonObject order = findOrder(store, dealerUuid, req.form("orderNumber"));
        if (problem == null && order != null && order.get("isPaid").getAsBoolean()) problem = "The order has already been paid";
        if (problem != null) {
            reply.addProperty("responseDescription", problem);
            return Req.ok(reply);
        }
        JsonObject invoice = newInvoice(store, dealerUuid, SessionApi.str(customer, "uuid"), req.form("orderNumber"), amount, SessionApi.str(associate, "uuid"));
        String email = req.form("email");
        String phone = req.form("phone") == null ? null : req.form("phone").replaceAll("\\D", "");
        boolean emailSent = email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
        boolean textSent = phone != null && phone.length() == 10;
        invoice.addProperty("requestEmail", emailSent ? email : null);
        invoice.addProperty("requestPhone", textSent ? phone : null);
        reply.addProperty("emailSent", emailSent);
        reply.addProperty("textSent", textSent);
        reply.addProperty("status", emailSent || textSent ? "success" : "failed");
        reply.addProperty("responseDescription", emailSent || textSent ? "success" : "No channel could be reached");
        return Req.ok(reply);
    }

    private static boolean isBlocked(Store store, String customerUuid, String dealerUuid) {
        for (JsonObject b : store.findAll("blockedCustomers", "customerUuid", customerUuid)) {
            if (SessionApi.str(b, "dealerUuid").equals(dealerUuid)) return true;
        }
        return false;
    }

    // ---- 3-D Secure approvals ----

    /** The associate asking, when it may approve 3DS requests of the dealer. */
    private static JsonObject approver(Store store, Req req, String associateUuid, String dealerUuid) {
        JsonObject associate = associate(store, associateUuid);
        if (!hasAuthority(associate, "payments.notification.approve3DStransaction.enable")) return null;
        return dealerUuid == null || dealerUuid.equals(dealerUuidOf(store, associate)) ? associate : null;
    }

    private static String statusOfFilter(String filter) {
        switch (filter == null ? "" : filter) {
            case "Pending actions": return "PENDING";
            case "Pay in person": return "BLOCKED";
            case "Approved": return "APPROVED";
            case "Declined": return "DECLINED";
            case "Rules changed": return "RULES_CHANGED";
            case "Authentication failed": return "AUTHENTICATION_FAILED";
            default: return null;
        }
    }

    /** Newest first, a page at a time; "All" (or any unknown filter) lists every status. */
    private static MockResponse threeDSList(Store store, Req req) {
        JsonObject dealer = store.find("dealers", "id", req.param("dealerID"));
        if (dealer == null) return Req.error(404, "No dealer " + req.param("dealerID"));
        if (approver(store, req, req.query("dealerAssociateUUID"), SessionApi.str(dealer, "uuid")) == null) return Req.error(403, "No 3DS approval access");
        String status = statusOfFilter(req.query("status"));
        int page = req.query("pageNumber") == null ? 1 : Integer.parseInt(req.query("pageNumber"));
        int max = req.query("maxResults") == null ? 10 : Integer.parseInt(req.query("maxResults"));
        JsonArray matching = new JsonArray();
        List<JsonObject> all = store.findAll("threeDSRequests", "dealerUuid", SessionApi.str(dealer, "uuid"));
        for (int i = all.size() - 1; i >= 0; i--) {
            if (status == null || status.equals(SessionApi.str(all.get(i), "status"))) matching.add(all.get(i));
        }
        JsonArray reply = new JsonArray();
        for (int i = (page - 1) * max; i < Math.min(matching.size(), page * max); i++) reply.add(matching.get(i).deepCopy());
        return Req.ok(reply);
    }

    private static MockResponse threeDS(Store store, Req req) {
        JsonObject request = store.find("threeDSRequests", "threeDSecureApprovalRequestID", req.param("id"));
        if (request == null) return Req.error(404, "No 3DS request " + req.param("id"));
        if (approver(store, req, req.query("dealerAssociateUUID"), SessionApi.str(request, "dealerUuid")) == null) return Req.error(403, "No 3DS approval access");
        return Req.ok(request.deepCopy());
    }

    /**
     * APPROVE, DECLINE or BLOCK (pay in person: the customer is blocked for online payment) answers the request's
     * pending message; a request already answered, or an older message, is refused (409).
     */
    private static MockResponse threeDSAction(Store store, Req req) {
        JsonObject request = store.find("threeDSRequests", "threeDSecureApprovalRequestID", req.param("id"));
        if (request == null) return Req.error(404, "No 3DS request " + req.param("id"));
        JsonObject associate = approver(store, req, req.form("dealerAssociateUUID"), SessionApi.str(request, "dealerUuid"));
        if (associate == null) return Req.error(403, "No 3DS approval access");
        String status;
        switch (String.valueOf(req.form("action"))) {
            case "APPROVE": status = "APPROVED"; break;
            case "DECLINE": status = "DECLINED"; break;
            case "BLOCK": status = "BLOCKED"; break;
            default: return Req.error(400, "Unknown action " + req.form("action"));
        }
        if ("APPROVED".equals(SessionApi.str(request, "status")) || "DECLINED".equals(SessionApi.str(request, "status"))
                || "BLOCKED".equals(SessionApi.str(request, "status")) || !SessionApi.str(request, "messageUUID").equals(req.form("messageUUID"))) {
            return Req.error(409, "The request was already answered");
        }
        JsonObject user = store.find("users", "uuid", SessionApi.str(associate, "userUuid"));
        JsonObject message = new JsonObject();
        message.addProperty("createdTimestamp", Instant.now().toString());
        message.addProperty("status", status);
        message.addProperty("messageBody", status.charAt(0) + status.substring(1).toLowerCase(Locale.ROOT) + " by "
                + SessionApi.str(user, "firstName") + " " + SessionApi.str(user, "lastName") + " (" + req.form("source") + ")");
        if (!request.has("messages")) request.add("messages", new JsonArray());
        request.getAsJsonArray("messages").add(message);
        request.addProperty("status", status);
        request.addProperty("messageBody", SessionApi.str(message, "messageBody"));
        request.addProperty("messageUUID", Store.newUuid());
        if (status.equals("BLOCKED") && !isBlocked(store, SessionApi.str(request, "customerUuid"), SessionApi.str(request, "dealerUuid"))) {
            JsonObject blocked = new JsonObject();
            blocked.add("customerUuid", request.get("customerUuid"));
            blocked.add("dealerUuid", request.get("dealerUuid"));
            store.add("blockedCustomers", blocked);
        }
        return Req.ok(request.deepCopy());
    }

    private static BigDecimal decimal(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
