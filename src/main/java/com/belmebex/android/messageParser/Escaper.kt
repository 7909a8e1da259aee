/*
 * Converts text to and from its escaped form in place: escape doubles each backslash and swaps
 * every control character listed in MessageParserUtils.escapeCharList for its escaped string, and
 * unEscape reverses that on two-character pairs.
 */
package com.belmebex.android.messageParser

import android.content.Context
import android.text.SpannableStringBuilder

import com.linkedin.android.spyglass.mentions.MentionsEditable

class Escaper(context: Context) {
    fun escape(editText: MentionsEditable) {
        var i = 0;
        while (i < editText.length) {
            var curIndex = i
            var curCharacter = editText[i]

            var curStr = curCharacter.toString()
            if (curStr == "\\") {
                // After the two-character replacement the index skips past both characters, so the
                // inserted backslash is not escaped again.
                i += 1
                editText.replace(curIndex, i, "\\\\")
            } else {
                var found = false

                for (j in MessageParserUtils.escapeCharList!!) {
                    for (k in j.controlCharacters!!) {
                        // The first matching control character in list order wins; the loop then
                        // moves two positions past the start of the match.
                        if (curStr == k.character) {
                            i += 1
                            editText.replace(curIndex, i, k.characterEscaped)
                            found = true
                            break
                        }
                    }

                    if (found) {
                        break
                    }
                }
            }

            i += 1
        }
    }

    fun unEscape(messageBody: SpannableStringBuilder) {
        var i = 0;
        // Scans overlapping pairs: i moves one step per pass whether or not a pair matched, so
        // after a pair collapses to one character the scan continues with the character after it.
        // Text shorter than two characters is left as is.
        while (i < messageBody.length - 1) {
            var curIndex = i
            var curCharacter = messageBody[i]

            i += 1
            var nextCharacter = messageBody[i]

            var curStr = curCharacter!!.toString() + nextCharacter!!.toString()
            if (curStr == "\\\\") {
                messageBody.replace(curIndex, curIndex + 2, "\\")
            } else {
                var found = false

                for (j in MessageParserUtils.escapeCharList!!) {
                    for (k in j.controlCharacters!!) {
                        if (curStr == k.characterEscaped) {
                            messageBody.replace(curIndex, curIndex + 2, k.character)
                            found = true
                            break
                        }
                    }

                    if (found) {
                        break
                    }
                }
            }
        }
    }
}
