/*
 * Pairs a required Long id with a nullable string for JSON.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationUnitRequest(
    val applicationId: Long,
    val buildingRegNumber: String?
)
