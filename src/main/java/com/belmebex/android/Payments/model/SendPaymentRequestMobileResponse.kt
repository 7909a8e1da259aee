/*
 * Serializable reply to a send, whose defaults mean nothing was sent and it failed.
 */
package com.belmebex.android.Payments.model

import java.io.Serializable

class SendPaymentRequestMobileResponse : Serializable {
    var emailSent: Boolean = false
    var textSent: Boolean = false
    var status = "failed"
    var responseDescription = "failure"
}
