/*
 * Holds fixed values shared across the app: the user-agent string, paired message codes, photo and
 * video file extensions, a default ID length and month abbreviations. Everything is static and
 * read directly; only USER_AGENT is built, once, from the build's version code.
 */
package com.belmebex.android.utils;

import com.belmebex.android.BuildConfig;

/**
 * App-wide constants. Each message type, protocol and tag pairs the one-letter code that message
 * records carry ([0]) with the name the communications API takes ([1]).
 */
public class Constants {

    /**
     * The app name, a slash and the version code, for example ".../42".
     */
    public static final String USER_AGENT = "BelmeBexAndroid/" + BuildConfig.VERSION_CODE;

    public static final String[] MESSAGE_TYPE_INCOMING = {"I", "INCOMING"};
    public static final String[] MESSAGE_TYPE_OUTGOING = {"O", "OUTGOING"};
    public static final String[] MESSAGE_TYPE_NOTE = {"N", "NOTE"};
    public static final String[] MESSAGE_TYPE_DRAFT = {"D", "DRAFT"};
    /**
     * This short code is two letters, "DD", so a code cannot be read as a single character.
     */
    public static final String[] MESSAGE_TYPE_DISCARDED_DRAFT = {"DD", "DISCARDED_DRAFT"};

    public static final String[] MESSAGE_PROTOCOL_TEXT = {"X", "TEXT"};
    public static final String[] MESSAGE_PROTOCOL_EMAIL = {"E", "EMAIL"};
    public static final String[] MESSAGE_PROTOCOL_VOICE_CALL = {"V", "VOICE_CALL"};
    /**
     * "N" is also the note type's code; codes are distinct only within their own group.
     */
    public static final String[] MESSAGE_PROTOCOL_NONE = {"N", "NONE"};
    public static final String[] MESSAGE_PROTOCOL_C = {"C", "C"};
    public static final String[] MESSAGE_PROTOCOL_P = {"P", "P"};
    public static final String[] MESSAGE_PROTOCOL_Q = {"Q", "Q"};
    public static final String[] MESSAGE_PROTOCOL_R = {"R", "R"};

    public static final String[] MESSAGE_TAG_TRASH = {"T", "TRASH"};

    /**
     * Entries are lower-case with no dot, so an exact match needs an extension in that form.
     */
    public static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"};
    public static final String[] VIDEO_EXTENSIONS = {"mp4", "mov", "3gp", "mkv", "webm", "avi"};

    public static final int DEFAULT_UNIQUE_ID_LENGTH = 10;

    /**
     * Indexed 0 to 11 from January, the same range as Calendar.MONTH.
     */
    public static final String[] month = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    public static final String[] month_De = {"Jan", "Feb", "M\u00e4r", "Apr", "Mai", "Jun", "Jul", "Aug", "Sep", "Okt", "Nov", "Dez"};
}
