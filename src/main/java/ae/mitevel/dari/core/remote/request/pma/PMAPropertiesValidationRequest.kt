/*
 * Request body with an application id and property ids; propertiesIds travels under the JSON key
 * plotIds.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PMAPropertiesValidationRequest(
    val applicationId: Long,
    @Json(name = "plotIds")
    val propertiesIds:List<Long>,
)
