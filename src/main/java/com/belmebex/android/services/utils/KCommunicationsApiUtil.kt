/*
 * Builds the request objects for the communications API: messages, voice calls and thread
 * follow/unfollow changes. getSendMessageRequest is the central path: it fills message attributes
 * (with attachments and draft data) and sending attributes, and adds internal comment attributes
 * only for the note type. getSendMessageRequestForInternalComment and
 * getSendMessageRequestForOutgoingText are shortcuts that fix the type and protocol and pass null
 * or false for the fields they do not use. Every builder creates fresh objects on each call, and
 * no state is shared between calls.
 */
package com.belmebex.android.services.utils

import com.belmebex.android.Communications.Attachment
import com.belmebex.android.Communications.utils.AttachmentUtils
import com.belmebex.android.model.multiDealerModels.communications.AttachmentAttributes
import com.belmebex.android.model.multiDealerModels.communications.CommunicationCategory
import com.belmebex.android.model.multiDealerModels.communications.DraftAttributes
import com.belmebex.android.model.multiDealerModels.communications.Event
import com.belmebex.android.model.multiDealerModels.communications.InternalCommentAttributes
import com.belmebex.android.model.multiDealerModels.communications.MessageAttributes
import com.belmebex.android.model.multiDealerModels.communications.MessageSendingAttributes
import com.belmebex.android.model.multiDealerModels.communications.User
import com.belmebex.android.model.multiDealerModels.communications.UserEvent
import com.belmebex.android.model.multiDealerModels.communications.request.SendMessageRequest
import com.belmebex.android.model.multiDealerModels.communications.request.ThreadFollowRequest
import com.belmebex.android.model.multiDealerModels.communications.request.VoiceCallRequest
import com.belmebex.android.utils.Constants

class KCommunicationsApiUtil {
    companion object {
        @JvmStatic
        fun getSendMessageRequest(
            editor: User?,
            body: String,
            type: String,
            protocol: String,
            purpose: String?,
            isManual: Boolean?,
            subject: String?,
            metaData: Map<String, String>?,
            communicationValueOfCustomer: String?,
            addSignature: Boolean?,
            scheduledDate: String?,
            draftStatus: String?,
            reasonForFailure: String?,
            sendSynchronously: Boolean?,
            attachments: List<Attachment?>?,
            defaultReplyAction: String?,
            emailCCList: List<String>?,
            countryCodeDSO: Boolean?,
            callbackURL: String?,
            callbackMetaData: Map<String, String>?,
            usersToNotify: List<User?>?
        ): SendMessageRequest {
            // The protocol argument goes to both attribute builders: getMessageAttributes stores
            // it, and getMessageSendingAttributes uses it to decide which sending fields are
            // filled.
            val request = SendMessageRequest()
            request.setEditor(editor)

            // Set message attributes
            val messageAttributes = getMessageAttributes(
                body, type, protocol, purpose, isManual, subject, metaData,
                scheduledDate, draftStatus, reasonForFailure, attachments, defaultReplyAction
            )
            request.setMessageAttributes(messageAttributes)

            // Set message sending attributes
            val messageSendingAttributes = getMessageSendingAttributes(
                communicationValueOfCustomer, addSignature, sendSynchronously,
                emailCCList, protocol, countryCodeDSO, callbackURL, callbackMetaData
            )
            request.setMessageSendingAttributes(messageSendingAttributes)

            // Set internal comment attributes for note type
            if (Constants.MESSAGE_TYPE_NOTE[1].equals(type, ignoreCase = true)) {
                val internalCommentAttributes = getInternalCommentAttributes(usersToNotify)
                request.setInternalCommentAttributes(internalCommentAttributes)
            }

            return request
        }

        @JvmStatic
        fun getMessageAttributes(
            body: String?,
            type: String?,
            protocol: String?,
            purpose: String?,
            isManual: Boolean?,
            subject: String?,
            metaData: Map<String, String>?,
            scheduledDate: String?,
            draftStatus: String?,
            reasonForFailure: String?,
            attachments: List<Attachment?>?,
            defaultReplyAction: String?
        ): MessageAttributes {
            // Every field is copied as given, nulls included. scheduledDate, draftStatus and
            // reasonForFailure only take effect for the two draft types checked below.
            val messageAttributes = MessageAttributes()
            messageAttributes.setBody(body)
            messageAttributes.setType(type)
            messageAttributes.setProtocol(protocol)
            messageAttributes.setPurpose(purpose)
            messageAttributes.setManual(isManual)
            messageAttributes.setSubject(subject)
            messageAttributes.setMetaData(metaData)
            
            // When attachments is null or empty this is null, so the message gets a null
            // attachment list rather than an empty one.
            val attachmentAttributes = getAttachmentAttributesList(attachments)
            messageAttributes.setAttachments(attachmentAttributes)
            
            messageAttributes.setDefaultReplyAction(defaultReplyAction)

            // Set draft-related attributes if type is DRAFT or DISCARDED_DRAFT
            if (Constants.MESSAGE_TYPE_DRAFT[1].equals(type, ignoreCase = true) ||
                Constants.MESSAGE_TYPE_DISCARDED_DRAFT[1].equals(type, ignoreCase = true)
            ) {
                val draftAttributes = getDraftAttributesForMessage(
                    scheduledDate, draftStatus, reasonForFailure
                )
                messageAttributes.setDraftAttributes(draftAttributes)
                
                if (Constants.MESSAGE_TYPE_DISCARDED_DRAFT[1].equals(type, ignoreCase = true)) {
                    // The tags are replaced by a one-element list holding the second entry of
                    // Constants.MESSAGE_TAG_TRASH.
                    messageAttributes.setTags(listOf(Constants.MESSAGE_TAG_TRASH[1]))
                }
            }

            return messageAttributes
        }

        @JvmStatic
        fun getAttachmentAttributesList(attachments: List<Attachment?>?): List<AttachmentAttributes>? {
            // An empty input returns null, not an empty list.
            if (attachments.isNullOrEmpty()) {
                return null
            }

            val attachmentAttributesList = mutableListOf<AttachmentAttributes>()
            for (attachment in attachments) {
                val attachmentAttributes = AttachmentAttributes()
                attachmentAttributes.setFileURL(attachment?.getUploadedUrl())
                attachmentAttributes.setAttachmentExtension(
                    attachment?.getUploadedUrl()?.substring(
                        attachment.getUploadedUrl()?.lastIndexOf('.')!! + 1
                    )
                )

                // Set mime type
                val mimeType = AttachmentUtils.getMimeTypeFromUrl(attachment?.getUploadedUrl())
                attachmentAttributes.setMimeType(mimeType)

                // Original file name is the last segment of the local path
                attachmentAttributes.setOriginalFileName(
                    attachment?.getLocalUrl()?.substring(
                        attachment.getLocalUrl()?.lastIndexOf('/')!! + 1
                    )
                )
                // The doc size is only set for a non-null attachment, as its size string from
                // AttachmentUtils.getFileSizeStr.
                if (attachment != null) {
                    attachmentAttributes.setDocSize(AttachmentUtils.getFileSizeStr(attachment.getFileSize()))
                }

                attachmentAttributesList.add(attachmentAttributes)
            }

            return attachmentAttributesList
        }


        @JvmStatic
        fun getDraftAttributesForMessage(
            scheduledDate: String?,
            draftStatus: String?,
            reasonForFailure: String?
        ): DraftAttributes {
            val draftAttributes = DraftAttributes()
            draftAttributes.setScheduledOn(scheduledDate)
            draftAttributes.setDraftStatus(draftStatus)
            draftAttributes.setDraftFailureReason(reasonForFailure)
            return draftAttributes
        }

        @JvmStatic
        fun getMessageSendingAttributes(
            communicationValueOfCustomer: String?,
            addSignature: Boolean?,
            sendSynchronously: Boolean?,
            emailCCList: List<String>?,
            protocol: String?,
            countryCodeDSO: Boolean?,
            callbackURL: String?,
            callbackMetaData: Map<String, String>?
        ): MessageSendingAttributes {
            val messageSendingAttributes = MessageSendingAttributes()
            // The callback fields are set before the protocol check, so they are kept even when
            // the method returns early.
            messageSendingAttributes.setCallbackURL(callbackURL)
            messageSendingAttributes.setCallbackMetaData(callbackMetaData)

            // Don't include communication details for NONE protocol
            if (Constants.MESSAGE_PROTOCOL_NONE[1].equals(protocol, ignoreCase = true)) {
                return messageSendingAttributes
            }

            var communicationValue = communicationValueOfCustomer

            // If text message, add country code if not already present and not DSO
            if (Constants.MESSAGE_PROTOCOL_TEXT[1].equals(
                    protocol, ignoreCase = true
                ) && countryCodeDSO != true && communicationValue != null && !communicationValue.startsWith("+1")
            ) {
                communicationValue = String.format("%s%s", "+1", communicationValue)
            }

            messageSendingAttributes.setCommunicationValueOfCustomer(communicationValue)
            messageSendingAttributes.setAddSignature(addSignature)
            // A null sendSynchronously is stored as false.
            messageSendingAttributes.setSendSynchronously(sendSynchronously == true)
            messageSendingAttributes.setListOfEmailsToBeCCed(emailCCList)

            return messageSendingAttributes
        }

        @JvmStatic
        fun getInternalCommentAttributes(usersToNotify: List<User?>?): InternalCommentAttributes {
            val internalCommentAttributes = InternalCommentAttributes()
            internalCommentAttributes.setUsersToNotify(usersToNotify)
            return internalCommentAttributes
        }


        @JvmStatic
        fun getSendMessageRequestForInternalComment(
            editor: User,
            body: String,
            purpose: String?,
            isManual: Boolean?,
            subject: String?,
            metaData: Map<String, String>?,
            sendSynchronously: Boolean?,
            attachments: List<Attachment?>?,
            callbackURL: String?,
            callbackMetaData: Map<String, String>?,
            usersToNotify: List<User?>?
        ): SendMessageRequest {
            return getSendMessageRequest(
                editor, body, Constants.MESSAGE_TYPE_NOTE[1],
                Constants.MESSAGE_PROTOCOL_NONE[1], purpose, isManual, subject,
                metaData, null, false, null, null, null,
                sendSynchronously, attachments, null, null, false,
                callbackURL, callbackMetaData, usersToNotify
            )
        }

        @JvmStatic
        fun getSendMessageRequestForOutgoingText(
            body: String,
            purpose: String?,
            isManual: Boolean?,
            subject: String?,
            metaData: Map<String, String>?,
            communicationValueOfCustomer: String?,
            addSignature: Boolean?,
            sendSynchronously: Boolean?,
            attachments: List<Attachment?>?,
            countryCodeDSO: Boolean?,
            callbackURL: String?,
            callbackMetaData: Map<String, String>?
        ): SendMessageRequest {
            return getSendMessageRequest(
                null, body, Constants.MESSAGE_TYPE_OUTGOING[1],
                Constants.MESSAGE_PROTOCOL_TEXT[1], purpose, isManual, subject,
                metaData, communicationValueOfCustomer, addSignature, null, null,
                null, sendSynchronously, attachments, null, null,
                countryCodeDSO, callbackURL, callbackMetaData, null
            )
        }

        @JvmStatic
        fun getVoiceCallRequest(
            userUuid: String,
            party1Number: String,
            party2Number: String,
            supportCall: Boolean,
            twilioCallBackPath: String?
        ): VoiceCallRequest {
            val voiceCallRequest = VoiceCallRequest()
            voiceCallRequest.setUserUUID(userUuid)
            voiceCallRequest.setParty1Number(party1Number)
            voiceCallRequest.setParty2Number(party2Number)
            voiceCallRequest.setSupportCall(supportCall)
            voiceCallRequest.setTwilioCallBackPath(twilioCallBackPath)

            return voiceCallRequest
        }

        @JvmStatic
        fun getThreadFollowRequest(
            customerUuid: String?,
            userUuid: String?,
            departmentUuid: String?,
            followThread: Boolean
        ): ThreadFollowRequest {
            // Create User object for the request
            val user = User()
            // departmentUuid is set both on this user and on the request itself.
            user.setUuid(userUuid)
            user.setDepartmentUuid(departmentUuid)
            user.setType("USER")

            // Create events for internal note follow/unfollow
            val events = mutableListOf<String>()
            events.add("INTERNAL_NOTE")

            // Create communication category
            val communicationCategory = CommunicationCategory()
            communicationCategory.setName("MANUAL")
            communicationCategory.setEvents(events)

            // Create event
            val event = Event()
            event.setType("INTERNAL")
            event.setCategory(communicationCategory)

            // Create events list for followed/unfollowed events
            val emittedEvents = mutableListOf<Event>()
            emittedEvents.add(event)

            // Create user event
            val userEvent = UserEvent()
            userEvent.setUser(user)

            // followThread picks the list that receives the event: added when true, revoked when
            // false. The other list is never set.
            if (followThread) {
                userEvent.setAddedEvents(emittedEvents)
            } else {
                userEvent.setRevokedEvents(emittedEvents)
            }

            // Create user events list
            val userEvents = mutableListOf<UserEvent>()
            userEvents.add(userEvent)

            // Create the thread follow request
            val request = ThreadFollowRequest()
            request.setUserEvents(userEvents)
            request.setDepartmentUuid(departmentUuid)
            request.setCustomerUuid(customerUuid)

            return request
        }

    }
}
