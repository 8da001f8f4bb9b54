/*
 * Holds note text and its type, both nullable, as one record.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyRejectionReason(
    val notes: String?,
    val noteType: String?,
)
