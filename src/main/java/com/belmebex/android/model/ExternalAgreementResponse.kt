/*
 * Mutable holder for an agreement link, error, warnings and status code, each starting as null.
 */
package com.belmebex.android.model

class ExternalAgreementResponse {
    var externalAgreementLink: String? = null
    var error: Error? = null
    var warnings: List<Warning>? = null
    var statusCode: Int? = null
}
