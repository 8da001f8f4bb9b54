/*
 * Groups poaDocumentNumber, representativeType, partyType and an optional nested representative,
 * all of them nullable.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchLawFirmResponse(
    val poaDocumentNumber: String?,
    val representativeType: String?,
    val partyType: String?,
    val representative: FetchedRepresentativeResponse?
)
