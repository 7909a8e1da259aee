package com.belmebex.android.Communications.utils;

import com.belmebex.android.utils.Utils;

/**
 * Util class for the HTML bodies of messages
 */
public class HTMLUtils {

    /**
     * Returns the text of an HTML body with its tags and entities resolved; null stays null.
     */
    public static String removeHTMLTags(String html) {
        if (html == null) {
            return null;
        }
        return Utils.fromHtml(html).toString().trim();
    }
}
