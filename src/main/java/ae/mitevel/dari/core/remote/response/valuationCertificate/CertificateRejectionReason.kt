/*
 * Holds a rejection note: its type, its text and the application it concerns, each under the JSON
 * key named on it.
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateRejectionReason(
    @Json(name = "noteType")
    val noteType: String,
    @Json(name = "notes")
    val notes: String,
    @Json(name = "application")
    val rejectedApplication: RejectedApplication
)
