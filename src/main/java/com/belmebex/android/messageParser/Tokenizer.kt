/*
 * Converts between editor mention spans and the stored annotated message body, in both directions.
 * getTokenizedMessageBody swaps each recognized mention in the editable for an encoded annotation
 * string, collects the matching annotations and wraps the text in one PLAIN_TEXT block.
 * getSpannableMessageBody reverses this: it renders each block by its type, then each configured
 * token regex finds encoded annotations and replaces them with blue display names. Both read
 * MessageParserUtils.tokens and annotations, so MessageParserUtils.initialize must run first.
 */
package com.belmebex.android.messageParser

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.fasterxml.jackson.databind.ObjectMapper
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.belmebex.android.R
import com.belmebex.android.model.multiDealerModels.communications.messageParser.CommonAnnotation
import com.belmebex.android.model.multiDealerModels.communications.messageParser.MentionUser
import com.belmebex.android.model.multiDealerModels.communications.messageParser.MessageBody
import com.belmebex.android.model.multiDealerModels.communications.messageParser.MessageBodyText
import com.belmebex.android.model.multiDealerModels.communications.messageParser.MessageBodyTextType
import com.belmebex.android.model.multiDealerModels.communications.messageParser.TokenizedMessageBody
import com.belmebex.android.model.multiDealerModels.communications.messageParser.config.Token
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The context is used only to resolve the mention highlight color.
 */
class Tokenizer(val context: Context) {

    private val objectMapper = ObjectMapper()

    fun getSpannableMessageBody(messageBodyObj: MessageBody): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder("")

        // Blocks are joined with "\n" between them; for example, blocks "a" and "b" give "a\nb".
        for (messageBodyText in messageBodyObj.text) {
            val codedText = messageBodyText.value
            val type = messageBodyText.type.code

            // The rendered block is copied into its own builder so token replacement can edit it
            // before it is appended.
            val spannableStringBuilderForSingleText = SpannableStringBuilder(
                SpannableUtil.getSpannableForTextAndType(
                    codedText,
                    type
                )
            )
            // Tokens run in configuration order, so each token sees text already rewritten by the
            // earlier ones.
            for (token in MessageParserUtils.tokens) {
                getSpannableMessageBlockForToken(
                    spannableStringBuilderForSingleText,
                    token,
                    messageBodyObj.annotations
                )
            }

            val spannableStringBuilderForSingleTextLength: Int =
                spannableStringBuilder.toString().length
            // The check measures the accumulated output, not the current block, so no newline is
            // added while the output is still empty; blocks "" and "b" give "b".
            if (spannableStringBuilderForSingleTextLength > 0) {
                spannableStringBuilder.append("\n")
            }
            spannableStringBuilder.append(spannableStringBuilderForSingleText)
        }
        return spannableStringBuilder
    }

    fun getTokenizedMessageBody(editText: MentionsEditable): TokenizedMessageBody {
        val annotations = ArrayList<com.belmebex.android.model.multiDealerModels.communications.messageParser.Annotation>()
        // This mutates the caller's editable. Span offsets are read inside the loop, after any
        // earlier replacement has shifted the text.
        for (mentionSpan in editText.mentionSpans) {
            val mentionStart = editText.getSpanStart(mentionSpan)
            val mentionEnd = editText.getSpanEnd(mentionSpan)
            // A mention whose suggestibleId has no configured annotation stays as typed text and
            // adds no annotation.
            getAnnotationForSpan(mentionSpan.mention.suggestibleId)?.let {
                annotations.add(it)
                editText.replace(
                    mentionStart,
                    mentionEnd,
                    AnnotationUtils.getEncodedAnnotationForTypeAndUniqueId(it.type!!, it.id!!)
                )
            }
        }

        val messageBodyObj = TokenizedMessageBody()

        // The whole edited text, now holding encoded annotations, becomes a single block with type
        // code "PLAIN_TEXT" and MIME type "text/plain".
        messageBodyObj.text = listOf(
            MessageBodyText(
                MessageBodyTextType(
                    "PLAIN_TEXT",
                    "text/plain"
                ), editText.toString()
            )
        )
        messageBodyObj.annotations = annotations

        return messageBodyObj
    }

    /**
     * Looks up the configured annotation by suggestibleId with a linear search where the first
     * match wins. Returns null when none matches, or else a new Annotation carrying that type and
     * details.
     */
    private fun getAnnotationForSpan(
        mentionSuggestibleId: Int
    ): com.belmebex.android.model.multiDealerModels.communications.messageParser.Annotation? {

        var commonAnnotation: CommonAnnotation? = null // store annotation here

        // find annotation
        for (annotation in MessageParserUtils.annotations) {
            // The safe call lets null entries in the list be skipped instead of throwing.
            if (annotation?.suggestibleId == mentionSuggestibleId) {
                commonAnnotation = annotation
                break
            }
        }
        if (null == commonAnnotation) {
            return null
        }

        // map annotation
        val annotation = com.belmebex.android.model.multiDealerModels.communications.messageParser.Annotation()
        // Each call asks AnnotationUtils for a new id for the annotation type, so two mentions of
        // the same user get separate ids.
        @Suppress("Unchecked")
        annotation.id =
            AnnotationUtils.getUniqueIdForAnnotationType(commonAnnotation.annotationType as String)
        annotation.type = commonAnnotation.annotationType
        annotation.annotationDetails = commonAnnotation.annotationDetails
        return annotation
    }


    /**
     * Rewrites, in place, every match of the token's regex that maps to a known annotation,
     * turning it into the display name in blue.
     */
    private fun getSpannableMessageBlockForToken(
        editable: SpannableStringBuilder,
        token: Token,
        annotations: List<com.belmebex.android.model.multiDealerModels.communications.messageParser.Annotation>
    ) {
        // Both patterns are compiled again on each call, which means once per token for each text
        // block.
        val pattern = Pattern.compile(token.regex)
        val uniqueIdPattern = Pattern.compile(token.uniqueIdRegex)

        var matcher: Matcher = pattern.matcher(editable)
        while (matcher.find()) {
            // The matched text is searched with uniqueIdRegex, and its first hit is taken as the
            // id; a match with no id is skipped by the continue.
            val span: String = editable.subSequence(matcher.start(), matcher.end()).toString()
            val uniqueIdMatcher: Matcher = uniqueIdPattern.matcher(span)
            val uniqueId: String? =
                if (uniqueIdMatcher.find()) span.substring(
                    uniqueIdMatcher.start(),
                    uniqueIdMatcher.end()
                ) else {
                    null
                }
                ?: continue

            var encodedAnnotation:com.belmebex.android.model.multiDealerModels.communications.messageParser.Annotation? = null
            for (annotation in annotations) {
                // The id alone is not enough: the annotation's type must also equal the token's
                // annotationType.
                if (uniqueId == annotation.id && token.annotationType == annotation.type) {
                    encodedAnnotation = annotation
                    break
                }
            }

            // With no matching annotation, the encoded text is left unchanged and unstyled.
            encodedAnnotation?.let {
                val mentionUser =
                    objectMapper.convertValue(it.annotationDetails, MentionUser::class.java)
                // The color span is attached over the encoded range before the replace, so the
                // display name written into that range carries the color.
                editable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.blue
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    android.text.Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // For example, with denotationChar "@", includeDenotationChar true and displayName
                // "Ann", the encoded text becomes "@Ann"; with the flag false it becomes "Ann".
                editable.replace(
                    matcher.start(),
                    matcher.end(),
                    (if (token.includeDenotationChar) token.denotationChar else "") + mentionUser.displayName
                )
                // the text changed, so matching restarts on the new content
                matcher = pattern.matcher(editable)
            }
        }
    }
}
