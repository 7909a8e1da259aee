package com.telvofen.transactions.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * String helpers for EMV data and the offline receipts.
 */
public class EmvUtils {

    public static boolean isStringNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * The current time in the given zone, e.g. ("US/Eastern", "yyyy-MM-dd HH:mm:ss").
     */
    public static String getCurrentDateTime(String timeZone, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format.format(new Date());
    }

    /**
     * Keeps the last four characters and masks the rest: "476173XXXXXX0119" gives
     * "************0119".
     */
    public static String getMaskedAccNum(String accountNumber) {
        if (accountNumber == null || accountNumber.length() <= 4) {
            return accountNumber;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < accountNumber.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(accountNumber.substring(accountNumber.length() - 4)).toString();
    }

    /**
     * Pads text with spaces on both sides to width, the odd space going right. Longer text is
     * returned as it is.
     */
    public static String centerString(String text, int width) {
        if (text == null || text.length() >= width) {
            return text;
        }
        int left = (width - text.length()) / 2;
        return String.format("%" + (left + text.length()) + "s%" + (width - left - text.length()) + "s", text, "");
    }

    /**
     * Width that right-aligns value so that title and value fill columnWidth, and at least one
     * space always separates them.
     */
    public static int getFormatSize(String title, int columnWidth, String value) {
        return Math.max(columnWidth - title.length(), value.length() + 1);
    }

    /**
     * Turns hex into its characters, e.g. "5649534120435245444954" gives "VISA CREDIT". Text that
     * is not hex is returned as it is.
     */
    public static String getPrintableValue(String hex) {
        if (isStringNullOrEmpty(hex) || hex.length() % 2 != 0) {
            return hex;
        }
        StringBuilder text = new StringBuilder();
        try {
            for (int i = 0; i < hex.length(); i += 2) {
                text.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
            }
        } catch (NumberFormatException e) {
            return hex;
        }
        return text.toString();
    }
}
