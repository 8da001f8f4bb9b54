/*
 * Holds one page of dispute cases together with the page count and the total record count.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeCasesResponse(
    val totalPages: Int,
    val recordsTotal: Int,
    val cases: List<DisputeCaseResponse>
)
