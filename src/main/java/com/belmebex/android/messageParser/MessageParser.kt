/*
 * Turns a mention-aware editable into a MessageBody object, or a JSON MessageBody back into styled
 * text, doing all the work in the constructor; callers then read messageBodyObj or messageBody.
 * Each direction pairs Tokenizer with Escaper: escaping runs before tokenizing, and unescaping
 * runs after the spannable is built.
 */
package com.belmebex.android.messageParser

import android.content.Context
import android.text.SpannableStringBuilder

import com.fasterxml.jackson.databind.ObjectMapper
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.belmebex.android.model.multiDealerModels.communications.messageParser.MessageBody

import timber.log.Timber

// modes allowed : TO_OBJ, TO_STRING
class MessageParser(mode: String, editText: MentionsEditable?, body: String?, context: Context) {
    private val objectMapper: ObjectMapper = ObjectMapper()

    private val tokenizer = Tokenizer(context)
    private val escaper = Escaper(context)

    var editText: MentionsEditable? = null

    var messageBodyObj: MessageBody? = null
    var messageBody: SpannableStringBuilder? = null

    init {
        if (mode == "TO_OBJ") {
            this.editText = editText
            convertMessageBodyToMessageBodyObj()
        } else if (mode == "TO_STRING") {
            try {
                this.messageBodyObj = objectMapper.readValue(body, MessageBody::class.java)
                convertMessageBodyObjToMessageBody()
            } catch (e: Exception) {
                Timber.e(e, "Error parsing messageBodyObj")
                // A body that is not valid MessageBody JSON is shown as plain text; a null or
                // empty body leaves messageBody null.
                if (body != null && body.length != 0) {
                    messageBody = SpannableStringBuilder(body)
                }
            }

        } else {
            Timber.e("Parser mode invalid")
        }
    }

    private fun convertMessageBodyObjToMessageBody() {
        // readValue can yield null, for example on the JSON literal null; the message then shows a
        // red error line instead.
        if (messageBodyObj == null) {
            messageBody = SpannableStringBuilder(
                SpannableUtil.getSpannableForTextAndType(
                    "<span style=\"color: #e02020;\">Some error occurred in showing this message</span>",
                    "HTML"
                )
            )
            return
        }

        var builder = tokenizer.getSpannableMessageBody(messageBodyObj!!)

        escaper.unEscape(builder)

        messageBody = builder
    }

    private fun convertMessageBodyToMessageBodyObj() {
        // Blank input, including whitespace only, produces no object.
        if (editText == null || editText.toString().trim().length == 0) {
            messageBodyObj = null
            return
        }

        // The raw text is captured before escape mutates the caller's editable, so MessageBody
        // keeps the unescaped original alongside the tokenized text.
        var text = editText.toString()
        escaper.escape(editText!!)
        var obj = tokenizer.getTokenizedMessageBody(editText!!)

        messageBodyObj = MessageBody(obj.text, 0, text, obj.annotations)
    }
}
