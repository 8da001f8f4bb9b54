/*
 * Dispute classification ids plus a free-text subject, every field nullable; the description
 * travels under the JSON name otherSubject.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeTypeDetails(
        val disputeTypeId: Long?,
        val disputeSectorId: Long?,
        val disputeCategoryId: Long?,
        val disputeSubjectId: Long?,
        @Json(name = "otherSubject") val disputeSubjectDescription: String?
)
