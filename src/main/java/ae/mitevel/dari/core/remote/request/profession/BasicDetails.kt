/*
 * Holds the optional company and profession fields of a request; any of them may be null.
 */
package ae.mitevel.dari.core.remote.request.profession

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicDetails(
    val companyName: String?,
    val professionTypeId: Long?,
    val municipalityId: Long?,
    val professionClassificationId: Long?,
)
