// Stand-in backend: the card SDK's gateway (x-chargeweb XML transactions) and payment platform (request validation, response conversion, virtual device recording).
package com.belmebex.backend;

import com.google.gson.JsonObject;

import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.mockwebserver.MockResponse;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Merchants are "gatewayAccounts" records {authToken, apiKey}. Validation issues a platform token (kind
 * "platformTokens"); the gateway takes only those. Transactions (kind "gatewayTransactions": {transactionId, kind
 * sale|auth|capture|return, amount, returned, pan, voided, captured, originalId}) are approved or declined from the
 * stored records and the card data: a card number ending in 0002 is declined.
 */
public class GatewayApi implements Router.Api {
    private static final String[] ENVIRONMENTS = {"dev", "qa", "pit", "cert", "prod"};
    private static final String TRACI = "/traci/sources/egw/targets/mobile_sdk/transaction_types/{type}";

    @Override
    public void register(Router router, Store store) {
        for (String env : ENVIRONMENTS) {
            String api = env.equals("prod") ? "api.paygateway.com" : "api." + env + ".paygateway.com";
            router.register("POST", env + ".host.example", "/x-chargeweb.dll", req -> gateway(store, env, req));
            router.register("POST", api, "/mobile_sdk/validations/{type}", req -> validate(store, env, req));
            router.register("POST", api, TRACI, req -> convert(store, req));
            router.register("POST", api, "/mobile_sdk/virtual_device/recording", req -> recording(store, env, req));
        }
    }

    // ---- platform (JSON) ----

    /** The merchant the request's Authorization and X-GP-Api-Key name, when the environment header (if any) is this host's. */
    private static JsonObject account(Store store, String env, Req req) {
        String auth = req.header("Authorization");
        String environment = req.header("X-GP-Environment");
        if (auth == null || !auth.startsWith("AuthToken ") || (environment != null && !environment.equals(env))) return null;
        JsonObject account = store.find("gatewayAccounts", "authToken", auth.substring("AuthToken ".length()));
        return account != null && account.get("apiKey").getAsString().equals(req.header("X-GP-Api-Key")) ? account : null;
    }

    private static MockResponse platformError(int status, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return Req.json(status, body);
    }

    private static MockResponse validate(Store store, String env, Req req) {
        JsonObject account = account(store, env, req);
        if (account == null) return platformError(401, "unauthorized", "Invalid credentials for " + env);
        JsonObject token = new JsonObject();
        token.addProperty("token", Store.newUuid());
        token.addProperty("apiKey", account.get("apiKey").getAsString());
        token.addProperty("environment", env);
        token.addProperty("transactionType", req.param("type"));
        store.add("platformTokens", token);
        JsonObject header = new JsonObject();
        header.addProperty("X-GP-PlatformToken", token.get("token").getAsString());
        JsonObject payload = new JsonObject();
        payload.addProperty("reference_id", Store.newUuid());
        JsonObject body = new JsonObject();
        body.add("header", header);
        body.add("payload", payload);
        return Req.ok(body);
    }

    private static MockResponse recording(Store store, String env, Req req) {
        if (account(store, env, req) == null) return platformError(401, "unauthorized", "Invalid credentials for " + env);
        if (!env.equals("qa") && !env.equals("dev")) return platformError(403, "forbidden", "Recording is not allowed in " + env);
        JsonObject body = new JsonObject();
        body.addProperty("recording", "allowed");
        return Req.ok(body);
    }

    /** A gateway reply (XML) as the platform's JSON; the id field is named by the operation. */
    private static MockResponse convert(Store store, Req req) throws Exception {
        String type = req.param("type");
        String env = req.host.equals("api.paygateway.com") ? "prod" : req.host.split("\\.")[1];
        if (account(store, env, req) == null) return platformError(401, "unauthorized", "Invalid credentials for " + env);
        Map<String, String> reply = parse(req.body(), "GatewayResponse");
        if (reply == null) return platformError(400, "invalid_request", "The body is not a gateway response");
        boolean approved = isApproval(reply.get("ResponseCode"));
        JsonObject header = new JsonObject();
        header.addProperty("Status-Code", approved ? 200 : 470);
        header.addProperty("Status-Message", approved ? "Approved" : "Declined");
        header.addProperty("X-GP-Request-Id", req.header("X-GP-Request-Id"));
        JsonObject payload = new JsonObject();
        payload.addProperty("status", approved ? "Approved" : "Declined");
        String id = reply.get("TransactionID");
        if (id != null) payload.addProperty(idField(type), id);
        payload.addProperty("processor_response", reply.get("ProcessorResponse"));
        payload.addProperty("approval_code", reply.get("ApprovalCode"));
        JsonObject payment = new JsonObject();
        payment.addProperty("amount", reply.get("Amount"));
        payment.addProperty("currency_code", "840");
        payload.add("payment", payment);
        if (reply.containsKey("MaskedAcctNum")) {
            JsonObject card = new JsonObject();
            card.addProperty("type", reply.get("CardBrand"));
            card.addProperty("masked_card_number", reply.get("MaskedAcctNum"));
            String exp = reply.get("ExpDate");
            if (exp != null && exp.length() == 4) {
                card.addProperty("expiry_month", exp.substring(2));
                card.addProperty("expiry_year", exp.substring(0, 2));
            }
            payload.add("card", card);
        }
        JsonObject body = new JsonObject();
        body.add("header", header);
        body.add("payload", payload);
        return Req.ok(body);
    }

    private static String idField(String type) {
        if (type.endsWith("Return") || type.startsWith("return")) return "return_id";
        if (type.endsWith("Capture") || type.equals("captureAuth")) return "capture_id";
        if (type.endsWith("Auth")) return "auth_id";
        return "sale_id";
    }

    private static boolean isApproval(String responseCode) {
        return "000".equals(responseCode) || "011".equals(responseCode) || "032".equals(responseCode);
    }

    // ---- gateway (XML) ----

    private static MockResponse gateway(Store store, String env, Req req) throws Exception {
        Map<String, String> request = parse(req.body(), "GatewayRequest");
        if (request == null) return reply(fail("900", "Error: Improper Data Format"));
        JsonObject token = store.find("platformTokens", "token", request.get("PlatformToken"));
        if (token == null || !token.get("environment").getAsString().equals(env)) {
            return reply(fail("005", "Invalid credentials"));
        }
        String type = String.valueOf(request.get("TransactionType"));
        switch (type) {
            case "CreditSaleTransaction":
                return reply(purchase(store, request, "sale"));
            case "CreditAuthTransaction":
                return reply(purchase(store, request, "auth"));
            case "CreditOnlineCaptureTransaction":
                return reply(capture(store, request));
            case "CreditUpdateTransaction":
                return reply(update(store, request));
            case "CreditVoidTransaction":
                return reply(voidTransaction(store, request));
            case "CreditReturnTransaction":
                return reply(refund(store, request));
            default:
                return reply(fail("900", "Unsupported transaction type " + type));
        }
    }

    private static Map<String, String> purchase(Store store, Map<String, String> request, String kind) {
        boolean emv = isEmv(request);
        String[] card = card(request.get("DeviceEncryptedData"));
        BigDecimal amount = amount(request.get("Amount"));
        if (card == null) return emv(fail("001", "Invalid card data"), emv, "05");
        if (amount == null || amount.signum() < 0 || (amount.signum() == 0 && kind.equals("sale"))) {
            return emv(fail("001", "Invalid amount"), emv, "05");
        }
        Map<String, String> reply;
        if (declines(card[0])) {
            reply = fail("001", "Decline");
            reply.put("ProcessorResponse", "001 DECLINED");
            cardFields(reply, card, emv);
            return emv(reply, emv, "05");
        }
        JsonObject record = newRecord(store, kind, amount, card[0]);
        reply = approve(record, amount);
        reply.put("ApprovalCode", record.get("transactionId").getAsString().substring(0, 6).toUpperCase());
        cardFields(reply, card, emv);
        if ("TRUE".equals(request.get("SignatureLine"))) reply.put("SignatureLine", "X____________________");
        return emv(reply, emv, "00");
    }

    /** The issuer's answer: a card number ending in 0002 is declined. */
    private static boolean declines(String pan) {
        return pan.endsWith("0002");
    }

    /** A sale the dealership's server makes for a card its terminal read: the transaction id, or null when declined. */
    static String charge(Store store, String pan, BigDecimal amount) {
        if (pan == null || declines(pan) || amount.signum() <= 0) return null;
        return str(newRecord(store, "sale", amount, pan), "transactionId");
    }

    private static Map<String, String> capture(Store store, Map<String, String> request) {
        JsonObject auth = store.find("gatewayTransactions", "transactionId", request.get("TransactionID"));
        if (auth == null || !"auth".equals(str(auth, "kind"))) return fail("001", "Authorization not found");
        if (auth.get("voided").getAsBoolean() || auth.get("captured").getAsBoolean()) {
            return fail("001", "Authorization already closed");
        }
        BigDecimal amount = request.containsKey("Amount") ? amount(request.get("Amount")) : auth.get("amount").getAsBigDecimal();
        if (amount == null || amount.signum() <= 0) return fail("001", "Invalid amount");
        auth.addProperty("captured", true);
        JsonObject capture = newRecord(store, "capture", amount, str(auth, "pan"));
        capture.addProperty("originalId", str(auth, "transactionId"));
        return approve(capture, amount);
    }

    private static Map<String, String> update(Store store, Map<String, String> request) {
        JsonObject record = open(store, request.get("TransactionID"));
        if (record == null) return fail("001", "Transaction not found");
        BigDecimal amount = request.containsKey("Amount") ? amount(request.get("Amount")) : record.get("amount").getAsBigDecimal();
        if (amount == null || amount.signum() < 0 || amount.compareTo(record.get("returned").getAsBigDecimal()) < 0) {
            return fail("001", "Invalid amount");
        }
        record.addProperty("amount", amount);
        return approve(record, amount);
    }

    private static Map<String, String> voidTransaction(Store store, Map<String, String> request) {
        JsonObject record = open(store, request.get("TransactionID"));
        if (record == null) return fail("001", "Transaction not found");
        record.addProperty("voided", true);
        if ("return".equals(str(record, "kind"))) {
            JsonObject original = store.find("gatewayTransactions", "transactionId", str(record, "originalId"));
            original.addProperty("returned", original.get("returned").getAsBigDecimal().subtract(record.get("amount").getAsBigDecimal()));
        }
        return approve(record, record.get("amount").getAsBigDecimal());
    }

    private static Map<String, String> refund(Store store, Map<String, String> request) {
        JsonObject original = open(store, request.get("TransactionID"));
        if (original == null || !("sale".equals(str(original, "kind")) || "capture".equals(str(original, "kind")))) {
            return fail("001", "Transaction not found");
        }
        BigDecimal amount = amount(request.get("Amount"));
        BigDecimal left = original.get("amount").getAsBigDecimal().subtract(original.get("returned").getAsBigDecimal());
        if (amount == null || amount.signum() <= 0 || amount.compareTo(left) > 0) return fail("001", "Invalid amount");
        original.addProperty("returned", original.get("returned").getAsBigDecimal().add(amount));
        JsonObject refund = newRecord(store, "return", amount, str(original, "pan"));
        refund.addProperty("originalId", str(original, "transactionId"));
        return approve(refund, amount);
    }

    /** A stored transaction that was not voided, or null. */
    private static JsonObject open(Store store, String transactionId) {
        JsonObject record = store.find("gatewayTransactions", "transactionId", transactionId);
        return record == null || record.get("voided").getAsBoolean() ? null : record;
    }

    private static JsonObject newRecord(Store store, String kind, BigDecimal amount, String pan) {
        JsonObject record = new JsonObject();
        record.addProperty("transactionId", Long.toString(store.newId()) + Store.newUuid().substring(0, 6));
        record.addProperty("kind", kind);
        record.addProperty("amount", amount);
        record.addProperty("returned", BigDecimal.ZERO);
        record.addProperty("pan", pan);
        record.addProperty("voided", false);
        record.addProperty("captured", false);
        return store.add("gatewayTransactions", record);
    }

    private static Map<String, String> approve(JsonObject record, BigDecimal amount) {
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("ResponseCode", "000");
        reply.put("ResponseDescription", "Approval");
        reply.put("TransactionID", str(record, "transactionId"));
        reply.put("Amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        reply.put("ProcessorResponse", "000 APPROVAL");
        return reply;
    }

    private static Map<String, String> fail(String code, String description) {
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("ResponseCode", code);
        reply.put("ResponseDescription", description);
        return reply;
    }

    /** Chip requests always get an EMV response code (the SDK reads it on a decline). */
    private static Map<String, String> emv(Map<String, String> reply, boolean emv, String code) {
        if (emv) reply.put("EMVResponseCode", code);
        return reply;
    }

    private static void cardFields(Map<String, String> reply, String[] card, boolean emv) {
        String pan = card[0];
        reply.put("MaskedAcctNum", pan.substring(0, 6) + "X".repeat(pan.length() - 10) + pan.substring(pan.length() - 4));
        reply.put("CardType", "Credit");
        // The brand comes from the first digit alone, which is less than real card-brand
        // detection: a Mastercard number starting with 2 is reported as "Unknown", and every
        // number starting with 3, including those of other card brands, is reported as "American
        // Express".
        reply.put("CardBrand", pan.startsWith("4") ? "Visa" : pan.startsWith("5") ? "MasterCard"
                : pan.startsWith("3") ? "American Express" : pan.startsWith("6") ? "Discover" : "Unknown");
        reply.put("EntryLegend", emv ? "EMV" : "SWIPED");
        if (card[1] != null) reply.put("ExpDate", card[1]);
    }

    private static boolean isEmv(Map<String, String> request) {
        for (String name : request.keySet()) {
            if (name.startsWith("EMV")) return true;
        }
        return false;
    }

    /**
     * {card number, expiry YYMM or null} from "WALKER|ksn|track1|track2|": track 2 (";PAN=YYMM...", or the hex of
     * that text from a chip), else track 1 ("%BPAN^NAME^YYMM..."); null when neither holds a card number.
     */
    static String[] card(String deviceData) {
        if (deviceData == null || !deviceData.startsWith("WALKER|")) return null;
        String[] parts = deviceData.split("\\|", -1);
        String track2 = parts.length > 3 ? parts[3] : "";
        if (track2.matches("([0-9A-Fa-f]{2})+") && !track2.contains("=")) track2 = unhex(track2);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(";?(\\d{12,19})=(\\d{4})?").matcher(track2);
        if (m.find()) return new String[]{m.group(1), m.group(2)};
        m = java.util.regex.Pattern.compile("%?B(\\d{12,19})\\^[^^]*\\^(\\d{4})?").matcher(parts.length > 2 ? parts[2] : "");
        if (m.find()) return new String[]{m.group(1), m.group(2)};
        return null;
    }

    private static String unhex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    private static BigDecimal amount(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String str(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : null;
    }

    /** The child elements of a root of the given name, or null when the body is not such XML. */
    private static Map<String, String> parse(String xml, String root) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element element = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml.trim()))).getDocumentElement();
            if (!element.getNodeName().equals(root)) return null;
            Map<String, String> fields = new LinkedHashMap<>();
            NodeList nodes = element.getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) fields.put(node.getNodeName(), node.getTextContent());
            }
            return fields;
        } catch (Exception e) {
            return null;
        }
    }

    private static MockResponse reply(Map<String, String> fields) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<GatewayResponse>\n");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            xml.append("\t<").append(field.getKey()).append('>').append(field.getValue().replace("&", "&amp;").replace("<", "&lt;"))
                    .append("</").append(field.getKey()).append(">\n");
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/xml; charset=utf-8")
                .setBody(xml.append("</GatewayResponse>").toString());
    }
}
