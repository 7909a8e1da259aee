/*
 * Holds two unrelated static helpers: one wraps a status message in a small ClientResponse XML
 * document with a three-digit code picked from the message text, and one maps a card number to a
 * brand from its leading digits.
 */
package com.telvofen.transactions.legacy;

public class ParameterParser {
    /**
     * Branches are tried in order, so a message containing "Success" anywhere gets code 000. A
     * null message ends as "Error: message is blank." and an empty one as "Error: Unknown Client
     * Response", both with code 900.
     */
    public static String getClientResponseAsXml(String message) {

        if (message == null)
            message = "message is blank.";

        if (message.length() < 1)
            message = "Unknown Client Response";

        String response = new String();
        String code;
        if (message.contains("Success")) {
            code = "000";
        } else if (message.contains("Action") && message.toLowerCase().contains("cancelled")) {
            message = "Status: Operation cancelled";
            code = "100";
        } else if (message.equals("Improper Data Format")) {
            message = "Error: " + message;
            code = "100";
        } else {
            if (!message.startsWith("Error:"))
                message = "Error: " + message;

            // Only double quotes are rewritten, and only on this branch. Ampersands and angle
            // brackets are escaped for every branch when the element is written.
            message = message.replace("\"", "'");
            code = "900";
        }

        response += "<?xml version=\"1.0\" encoding=\"utf-16\"?>\n";
        response += "<ClientResponse>\n";
        response += "<ClientResponseCode>" + code + "</ClientResponseCode>\n";
        response += "\t<ClientResponseDescription>" + escapeXml(message) + "</ClientResponseDescription>";
        response += "\n</ClientResponse>";

        return response;
    }

    /**
     * Ampersands are replaced first so the entities made by the later replacements are not escaped
     * again; "a<b & c" becomes "a&lt;b &amp; c".
     */
    private static String escapeXml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Only spaces are stripped, and a null number throws. The longer prefix 601104 is tested
     * before 6011, so "6011 0400" gives PAYPAL and "6011 0000" gives DISCOVER; an empty or
     * unmatched number gives UNKNOWN.
     */
    public static CardTypes getCardTypeByAccountNumber(String cardNumber) {
        CardTypes card;

        String no_Spaces = cardNumber.replace(" ", "");

        if (no_Spaces.startsWith("4")) {
            card = CardTypes.VISA;
        } else if (no_Spaces.startsWith("51") ||
                no_Spaces.startsWith("52") ||
                no_Spaces.startsWith("53") ||
                no_Spaces.startsWith("54") ||
                no_Spaces.startsWith("55")) {
            card = CardTypes.MASTERCARD;
        } else if (no_Spaces.startsWith("34") ||
                no_Spaces.startsWith("37")) {
            card = CardTypes.AMEX;
        } else if (no_Spaces.startsWith("30") ||
                no_Spaces.startsWith("36") ||
                no_Spaces.startsWith("38")) {
            card = CardTypes.DINERSCLUB;
        } else if (no_Spaces.startsWith("601104")) {
            card = CardTypes.PAYPAL;
        } else if (no_Spaces.startsWith("6011") ||
                no_Spaces.startsWith("62") ||
                no_Spaces.startsWith("64") ||
                no_Spaces.startsWith("65")) {
            card = CardTypes.DISCOVER;
        } else if (no_Spaces.startsWith("2131") ||
                no_Spaces.startsWith("35") ||
                no_Spaces.startsWith("1800")) {
            card = CardTypes.JCB;
        } else {
            card = CardTypes.UNKNOWN;
        }

        return card;
    }

    public enum CardTypes {

        VISA,
        MASTERCARD,
        AMEX,
        DINERSCLUB,
        PAYPAL,
        DISCOVER,
        JCB,
        UNKNOWN;
    }
}
