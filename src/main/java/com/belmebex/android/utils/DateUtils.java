package com.belmebex.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Date conversions between the ISO strings the servers exchange and the texts the screens show.
 * ISO strings are read with or without milliseconds and with a "Z", "+hhmm" or "+hh:mm" offset; a
 * string without an offset is taken as UTC. Shown texts are in the device's time zone.
 */
public class DateUtils {

    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * For example "2024-03-05T10:20:30+0530".
     */
    public static String getISODate(Date date) {
        return new SimpleDateFormat(ISO_FORMAT, Locale.US).format(date);
    }

    private static Date parseISODate(String isoDate) throws ParseException {
        String date = isoDate.trim();
        if (date.endsWith("Z")) {
            date = date.substring(0, date.length() - 1) + "+0000";
        } else if (!date.matches(".*[+-]\\d\\d:?\\d\\d")) {
            date = date + "+0000";
        }
        date = date.replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        String pattern = date.contains(".") ? "yyyy-MM-dd'T'HH:mm:ss.SSSZ" : ISO_FORMAT;
        return new SimpleDateFormat(pattern, Locale.US).parse(date);
    }

    private static String format(String isoDate, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(parseISODate(isoDate));
        } catch (Exception e) {
            Timber.i(e);
            return "";
        }
    }

    /**
     * Null when the string cannot be read.
     */
    public static Date getLocalDateFromISODate(String isoDate) {
        try {
            return parseISODate(isoDate);
        } catch (Exception e) {
            Timber.i(e);
            return null;
        }
    }

    /**
     * "hh:mm a", for example "09:30 AM": callers cut the time at 0-5 and the marker at 6-8.
     */
    public static String getLocalTimeFromISODate(String isoDate) {
        return format(isoDate, "hh:mm a");
    }

    /**
     * Takes the first 19 characters of an ISO time (no offset, so UTC); same output as
     * getLocalTimeFromISODate.
     */
    public static String getLocalApptTimeFromISODate(String isoDate) {
        String date = isoDate != null && isoDate.length() > 19 ? isoDate.substring(0, 19) : isoDate;
        return format(date, "hh:mm a");
    }

    /**
     * Throws when the timestamp cannot be read; the message lists show a blank time then.
     */
    public static String getLocalMessageDate(String isoDate) throws ParseException {
        return new SimpleDateFormat("MM/dd/yy hh:mma", Locale.US).format(parseISODate(isoDate));
    }

    public static String getLocalThreeDSMessagesDate(String isoDate) {
        return format(isoDate, "MM/dd/yy hh:mm a");
    }

    public static String getVIFormattedDateFromISODate(String isoDate) {
        return format(isoDate, "MM/dd/yyyy hh:mm a");
    }

    public static String getPastWalkaroundFormattedDateFromISODate(String isoDate) {
        return format(isoDate, "MMM dd, yyyy hh:mm a");
    }

    /**
     * "" for a null date.
     */
    public static String getDateStrFromDate(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("MM/dd/yy hh:mma", Locale.US).format(date);
    }

    /**
     * The date_time value of uploaded inspection media.
     */
    public static String getInspectionDateFormat(Date date) {
        return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(date);
    }

    public static String getServiceCartDateFormat(Date date) {
        return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(date);
    }

    /**
     * The date folder of an S3 key, for example "2024/03/05/".
     */
    public static String getcustomAWSDateType(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd/", Locale.US).format(date);
    }

    /**
     * The same day at 00:00:00.000.
     */
    public static Date setToZeroTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The same day at 23:59:59.999.
     */
    public static Date setToMidnight(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}
