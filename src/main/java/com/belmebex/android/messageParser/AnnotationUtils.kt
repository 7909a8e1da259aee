/*
 * Builds mention annotations from the app's searchable dealer associates and generates the random
 * IDs and encoded placeholders that stand for an annotation inside message text. The ID length and
 * encoded template for a type come from the first matching entry in MessageParserUtils.tokens,
 * with fixed fallbacks when no token matches.
 */
package com.belmebex.android.messageParser

import android.app.Activity
import android.content.Context

import com.belmebex.android.MyApplication
import com.belmebex.android.model.multiDealerModels.communications.messageParser.CommonAnnotation
import com.belmebex.android.model.multiDealerModels.communications.messageParser.MentionUser
import com.belmebex.android.utils.Constants

import org.apache.commons.lang3.RandomStringUtils

class AnnotationUtils {

    companion object {
        fun getAllAnnotations(context: Context): List<CommonAnnotation> {
            var annotations = ArrayList<CommonAnnotation>()

            annotations.addAll(getUserMentionAnnotations(context))

            return annotations
        }

        fun getUserMentionAnnotations(context: Context): List<CommonAnnotation> {
            // The context must be an Activity or the cast throws; a null or empty associate list
            // yields an empty result.
            val socialDealerUtils = MyApplication.get((context as Activity)).searchableDealerAssociates
            val annotations = ArrayList<CommonAnnotation>()
            if (socialDealerUtils != null && !socialDealerUtils.isEmpty()) {
                socialDealerUtils.forEach {
                    val uuid = it.uuid
                    // Each associate becomes a USER_MENTION annotation keyed by its uuid, carrying
                    // first and last name joined by one space, the user uuid and the department
                    // uuid.
                    val name = String.format("%s %s", it.firstName, it.lastName)
                    val accountId = it.userUuid
                    val departmentId = it.department.uuid

                    val mentionUser = MentionUser(name, accountId, departmentId)
                    val annotation = CommonAnnotation(uuid, "USER_MENTION", mentionUser)
                    annotations.add(annotation)
                }
            }

            return annotations
        }

        fun getUniqueIdForAnnotationType(type: String): String {
            var tokens = MessageParserUtils.tokens
            for (i in tokens) {
                if (i.annotationType == type) {
                    val length = i.uniqueIdLength
                    // uniqueIdLength must be set on the matching token or the !! throws.
                    val id = RandomStringUtils.randomAlphanumeric(length!!)
                    return id
                }
            }

            val length = Constants.DEFAULT_UNIQUE_ID_LENGTH
            val id = RandomStringUtils.randomAlphanumeric(length)
            return id
        }

        fun getEncodedAnnotationForTypeAndUniqueId(type: String, uniqueId: String): String {
            var tokens = MessageParserUtils.tokens
            for (i in tokens) {
                if (i.annotationType == type) {
                    // Only the first token of the type is used, and every occurrence of
                    // _unique_id_ in its template is replaced; with no match, ID a1B2 gives
                    // {@a1B2}.
                    return i.encodedText.replace("_unique_id_", uniqueId)
                }
            }

            return "{@_unique_id_}".replace("_unique_id_", uniqueId)
        }
    }
}
