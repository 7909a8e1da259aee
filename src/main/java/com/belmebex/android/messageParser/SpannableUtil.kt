/*
 * Turns text into a Spanned by type code: "HTML" goes through Utils.fromHtml, and any other code
 * returns the text as it stands, without markup.
 */
package com.belmebex.android.messageParser

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.belmebex.android.utils.Utils

class SpannableUtil {
    companion object {
        fun getSpannableForTextAndType(text: String, typeCode: String): Spanned {
            return when (typeCode) {
                "HTML" -> {
                    Utils.fromHtml(text)
                }
                else -> {
                    SpannableStringBuilder(text)
                }
            }
        }
    }
}
