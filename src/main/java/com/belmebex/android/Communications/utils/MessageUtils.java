/*
 * Classifies a message into one of three kinds through chains of early returns, where the first
 * matching rule decides. Each method reads the protocol, the trimmed subject, the purpose and the
 * manual flag. It then excludes certain protocols and the listed purposes before looking for
 * keyword pairs in the subject, ignoring case. Only the first element of each protocol constant is
 * compared, and getMessageExtnDTO must be non-null.
 */
package com.belmebex.android.Communications.utils;

import com.belmebex.android.model.multiDealerModels.communications.MessageDTO;
import com.belmebex.android.utils.Constants;

/**
 * Util class for Message Management
 */

public class MessageUtils {

    /**
     * Detects if messageDTO is of Payment Confirmation class
     * @param messageDTO messageDTO for which Payment Confirmation check is required
     * @return true if messageDTO is of Payment Confirmation class
     *         false otherwise
     */
    public static Boolean isMessagePaymentConfirmation(MessageDTO messageDTO){

        // A null protocol or purpose never equals a constant, so those checks simply fall through.
        String protocol = messageDTO.getProtocol();
        String subject = "";
        // A missing subject becomes "", so the keyword checks below return false instead of
        // failing.
        if(messageDTO.getMessageExtnDTO().getSubject()!=null)
            subject = messageDTO.getMessageExtnDTO().getSubject().trim();
        String messagePurpose = messageDTO.getMessagePurpose();
        Boolean isManual = messageDTO.getManual();

        // Protocol C, or NONE marked manual, is never a payment confirmation; a null manual flag
        // counts as not manual.
        if( Constants.MESSAGE_PROTOCOL_C[0].equalsIgnoreCase(protocol) ||
                (Constants.MESSAGE_PROTOCOL_NONE[0].equalsIgnoreCase(protocol) && null !=isManual && isManual))
            return false;

        if (Constants.MESSAGE_PROTOCOL_VOICE_CALL[0].equalsIgnoreCase(protocol))
            return false;
        if (Constants.MESSAGE_PROTOCOL_P[0].equalsIgnoreCase(protocol))
            return false;
        if (Constants.MESSAGE_PROTOCOL_Q[0].equalsIgnoreCase(protocol))
            return false;
        // Any of these four purposes rules the message out before the subject is looked at.
        if ( "APR".equalsIgnoreCase(messagePurpose))
            return false;
        if ( "PR".equalsIgnoreCase(messagePurpose))
            return false;
        if ( "AC".equalsIgnoreCase(messagePurpose))
            return false;
        if ( "AU".equalsIgnoreCase(messagePurpose))
            return false;

        // Checked before the confirmation test, so "Payment received - confirmation" gives false
        // here but true in isMessagePaymentReceived.
        if (subject.toLowerCase().contains("payment") && subject.toLowerCase().contains("received"))
            return false;
        // Word order does not matter: "Confirmation of your payment" gives true.
        if (subject.toLowerCase().contains("payment") && subject.toLowerCase().contains("confirmation"))
            return true;
        return false;

    }

    /**
     * Detects if messageDTO is of Payment Received class
     * @param messageDTO messageDTO for which Payment Received check is required
     * @return true if messageDTO is of Payment Received class
     *         false otherwise
     */
    public static Boolean isMessagePaymentReceived(MessageDTO messageDTO){

        String protocol = messageDTO.getProtocol();
        String subject = "";
        if(messageDTO.getMessageExtnDTO().getSubject()!=null)
            subject = messageDTO.getMessageExtnDTO().getSubject().trim();
        String messagePurpose = messageDTO.getMessagePurpose();
        Boolean isManual = messageDTO.getManual();

        if( Constants.MESSAGE_PROTOCOL_C[0].equalsIgnoreCase(protocol) ||
                (Constants.MESSAGE_PROTOCOL_NONE[0].equalsIgnoreCase(protocol) && null !=isManual && isManual))
            return false;

        if (Constants.MESSAGE_PROTOCOL_VOICE_CALL[0].equalsIgnoreCase(protocol))
            return false;
        // Protocol P counts as a payment receipt whatever its purpose or subject, since this
        // returns before those checks.
        if (Constants.MESSAGE_PROTOCOL_P[0].equalsIgnoreCase(protocol))
            return true;
        if (Constants.MESSAGE_PROTOCOL_Q[0].equalsIgnoreCase(protocol))
            return false;
        if ( "APR".equalsIgnoreCase(messagePurpose))
            return false;
        if ( "PR".equalsIgnoreCase(messagePurpose))
            return false;
        if ( "AC".equalsIgnoreCase(messagePurpose))
            return false;
        if ( "AU".equalsIgnoreCase(messagePurpose))
            return false;

        // Example: "Payment Received" lowercases to "payment received" and gives true.
        if (subject.toLowerCase().contains("payment") && subject.toLowerCase().contains("received"))
            return true;
        return false;

    }

    /**
     * Detects if messageDTO is of Appointment Confirmation class
     * @param messageDTO messageDTO for which Appointment Confirmation check is required
     * @return true if messageDTO is of Appointment Confirmation class
     *         false otherwise
     */
    public static Boolean isMessageAppointmentConfirmation(MessageDTO messageDTO) {

        String protocol = messageDTO.getProtocol();
        String subject = "";
        if(messageDTO.getMessageExtnDTO().getSubject()!=null)
            subject = messageDTO.getMessageExtnDTO().getSubject().trim();
        String messagePurpose = messageDTO.getMessagePurpose();
        Boolean isManual = messageDTO.getManual();

        if( Constants.MESSAGE_PROTOCOL_C[0].equalsIgnoreCase(protocol) ||
                (Constants.MESSAGE_PROTOCOL_NONE[0].equalsIgnoreCase(protocol) && null !=isManual && isManual))
            return false;

        if (Constants.MESSAGE_PROTOCOL_VOICE_CALL[0].equalsIgnoreCase(protocol))
            return false;
        if (Constants.MESSAGE_PROTOCOL_P[0].equalsIgnoreCase(protocol))
            return false;
        if (Constants.MESSAGE_PROTOCOL_Q[0].equalsIgnoreCase(protocol))
            return false;
        // Only this method also excludes the TEXT protocol.
        if (Constants.MESSAGE_PROTOCOL_TEXT[0].equalsIgnoreCase(protocol))
            return false;

        if ( "APR".equalsIgnoreCase(messagePurpose))
            return false;
        if ( "PR".equalsIgnoreCase(messagePurpose))
            return false;
        // Purpose AC confirms an appointment regardless of the subject.
        if ( "AC".equalsIgnoreCase(messagePurpose))
            return true;
        if ( "AU".equalsIgnoreCase(messagePurpose))
            return false;

        // Payment subjects are ruled out before the appointment test, so "Payment and appointment
        // confirmation" gives false.
        if (subject.toLowerCase().contains("payment") && subject.toLowerCase().contains("received"))
            return false;
        if (subject.toLowerCase().contains("payment") && subject.toLowerCase().contains("confirmation"))
            return false;
        // Example: "Appointment Confirmation for Friday" gives true.
        if (subject.toLowerCase().contains("appointment") && subject.toLowerCase().contains("confirmation"))
            return true;
        return false;

    }

}
