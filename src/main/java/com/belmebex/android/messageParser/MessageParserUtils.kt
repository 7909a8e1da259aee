/*
 * Loads the parser configuration once from raw JSON resources into shared companion state: escape
 * characters, tokens and annotations. It then converts messages between editor text, JSON body
 * strings and displayable Spanned text. initialize must run before escapeCharList, tokens or
 * annotations are read, since reading an unset lateinit property throws; Tokenizer reads tokens
 * and annotations directly. The conversion methods hand the work to MessageParser with a mode
 * string. Each one catches every exception and falls back to HTML rendering, fixed text or null.
 */
package com.belmebex.android.messageParser

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.fasterxml.jackson.databind.ObjectMapper
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.belmebex.android.R
import com.belmebex.android.model.multiDealerModels.communications.MessageLite
import com.belmebex.android.model.multiDealerModels.communications.messageParser.CommonAnnotation
import com.belmebex.android.model.multiDealerModels.communications.messageParser.MessageBody
import com.belmebex.android.model.multiDealerModels.communications.messageParser.config.EscapeChar
import com.belmebex.android.model.multiDealerModels.communications.messageParser.config.Token
import timber.log.Timber

class MessageParserUtils {

    companion object {

        /**
         * Holds the escape-character rules parsed from R.raw.escaper_config; only initialize can
         * assign it.
         */
        lateinit var escapeCharList: List<EscapeChar>
            private set

        /**
         * Holds the token rules parsed from R.raw.tokenizer_config, applied in list order by
         * Tokenizer.
         */
        lateinit var tokens: List<Token>
            private set

        lateinit var annotations: List<CommonAnnotation>
            private set

        /**
         * Makes initialize run its body at most once per process; the flag is set before any
         * resource is read.
         */
        private var initialized = false

        private val objectMapper = ObjectMapper()

        fun initialize(context: Context) {
            if (initialized) {
                return
            }
            initialized = true
            var resources = context.resources
            var inputStream = resources.openRawResource(R.raw.escaper_config)
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty resource makes next() throw NoSuchElementException.
            var s = java.util.Scanner(inputStream).useDelimiter("\\A").next() // convert stream to json string
            // The resource must hold a JSON array; Jackson fills an Array<EscapeChar> and asList
            // wraps it as a List.
            var escapeConfig = objectMapper.readValue(s, Array<EscapeChar>::class.java).asList()
            escapeCharList = escapeConfig
            inputStream.close()
            resources = context.resources
            inputStream = resources.openRawResource(R.raw.tokenizer_config)
            s = java.util.Scanner(inputStream).useDelimiter("\\A").next() // convert stream to json string
            tokens = objectMapper.readValue(s, Array<Token>::class.java).asList()
            inputStream.close()
            // Annotations are loaded last, after both config files are parsed.
            annotations = AnnotationUtils.getAllAnnotations(context)
        }

        /**
         * Serializes the body object built by MessageParser in "TO_OBJ" mode to a JSON string.
         * Returns "" when that object is null and null when any step throws.
         */
        fun getMessageBodyObj(editText: MentionsEditable, context: Context): String? {
            try {
                val messageParser = MessageParser("TO_OBJ", editText, null, context)
                return if (messageParser.messageBodyObj != null) {
                    objectMapper.writeValueAsString(messageParser.messageBodyObj)
                } else {
                    ""
                }
            } catch (e: Exception) {
                Timber.e(e)
                return null
            }
        }

        /**
         * A null, empty or whitespace-only body yields an empty Spanned without creating a parser.
         * Otherwise the "TO_STRING" parser's messageBody is returned, and the !! turns a null
         * result into an exception handled below.
         */
        fun getMessageBody(message: MessageLite, context: Context): Spanned {
            try {
                return if (message.body != null && message.body.trim().isNotEmpty()) {
                    val messageParser = MessageParser("TO_STRING", null, message.body, context)
                    messageParser.messageBody!!
                } else {
                    SpannableStringBuilder("")
                }
            } catch (e: Exception) {
                // On failure, a body starting with "<p>" is rendered as HTML markup as it stands;
                // anything else is logged and replaced by a fixed red error line.
                return if (message.body != null && message.body.startsWith("<p>")) {
                    SpannableUtil.getSpannableForTextAndType(message.body, "HTML")
                } else {
                    Timber.w(e)
                    SpannableUtil.getSpannableForTextAndType("<span style=\"color: #e02020;\">Some error occurred in showing this message</span>", "HTML")
                }
            }
        }

        /**
         * Builds a one-line preview; the JSON body's previewText is used when it is non-empty.
         */
        fun getMessagePreview(message: MessageLite): Spanned {
            try {
                return if (message.body == null || message.body.isEmpty()) {
                    val docFiles = message.getDocFiles()
                    // Example: three attached files give "3 attached files with this message."
                    if (docFiles != null && docFiles.size > 0) {
                        SpannableStringBuilder(docFiles.size.toString() + " attached files with this message.")
                    } else {
                        val messageBody = objectMapper.readValue(message.body, MessageBody::class.java)
                        val previewText = messageBody.previewText
                        if (previewText != null && previewText.isNotEmpty()) SpannableStringBuilder(
                            previewText
                        ) else SpannableStringBuilder("Message preview not available.")
                    }
                } else {
                    // A non-empty body must be JSON for MessageBody; a missing or empty
                    // previewText gives the fixed "not available" text.
                    val messageBody = objectMapper.readValue(message.body, MessageBody::class.java)
                    val previewText = messageBody.previewText
                    if (previewText != null && previewText.isNotEmpty()) SpannableStringBuilder(
                        previewText
                    ) else SpannableStringBuilder("Message preview not available.")
                }
            } catch (e: Exception) {
                // If the body is not JSON, a "<p>" body is rendered as HTML, other non-empty text
                // is shown raw, and an empty body gets the fixed text.
                return if (message.body != null && message.body.startsWith("<p>")) {
                    SpannableUtil.getSpannableForTextAndType(message.body, "HTML")
                } else {
                    Timber.w(e)
                    if (message.body != null && message.body.isNotEmpty()) {
                        SpannableStringBuilder(message.body)
                    } else {
                        SpannableStringBuilder("Message preview not available.")
                    }
                }
            }
        }
    }
}
