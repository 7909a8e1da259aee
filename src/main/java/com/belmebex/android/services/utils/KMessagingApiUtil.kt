/*
 * Builds the send-message request for the kMessaging API from a CustomerInfo and the message
 * fields. getSendMessageRequest combines two parts: search identifiers taken from the customer
 * (uuid, customer key, first and last name) and a Message made by getMessage. Each call creates
 * new objects and keeps no state.
 */
package com.belmebex.android.services.utils

import com.belmebex.android.model.CustomerInfo
import com.belmebex.android.model.multiDealerModels.communications.kMessaging.CustomerSearchIdentifiers
import com.belmebex.android.model.multiDealerModels.communications.kMessaging.Message
import com.belmebex.android.model.multiDealerModels.communications.request.KMessagingSendMessageRequest

class KMessagingApiUtil {

    companion object {
        @JvmStatic
        fun getSendMessageRequest(
            customer: CustomerInfo,
            messageBody: String,
            messageType: String,
            messagePurpose: String?,
            messageMetaData: Map<String, String>?,
            attachments: List<String>?
        ): KMessagingSendMessageRequest {
            val kMessagingSendMessageRequest = KMessagingSendMessageRequest()
            // The customer is looked up by its identifiers rather than embedded whole, so only
            // these four getters are read from CustomerInfo.
            kMessagingSendMessageRequest.setCustomerSearchIdentifiers(getCustomerSearchIdentifiers(customer))
            kMessagingSendMessageRequest.setMessage(
                getMessage(
                    messageBody, messageType, messagePurpose, messageMetaData, attachments
                )
            )

            return kMessagingSendMessageRequest
        }

        @JvmStatic
        fun getCustomerSearchIdentifiers(customer: CustomerInfo): CustomerSearchIdentifiers {
            val customerSearchIdentifiers = CustomerSearchIdentifiers()
            customerSearchIdentifiers.setCustomerId(customer.getUuid())
            customerSearchIdentifiers.setCustomerKey(customer.getCustomerKey())
            customerSearchIdentifiers.setFirstName(customer.getFname())
            customerSearchIdentifiers.setLastName(customer.getLname())

            return customerSearchIdentifiers
        }

        @JvmStatic
        fun getMessage(
            messageBody: String,
            messageType: String,
            messagePurpose: String?,
            messageMetaData: Map<String, String>?,
            attachments: List<String>?
        ): Message {
            val message = Message()
            message.setMessageBody(messageBody)
            message.setMessageType(messageType)
            // The purpose is stored as the message subtype; a null purpose leaves the subtype
            // null.
            message.setMessageSubType(messagePurpose)
            message.setMessageMetaData(messageMetaData)
            // The attachments are plain URL strings passed straight through, null included.
            message.setAttachmentUrlList(attachments)

            return message
        }
    }

}
