/*
 * Holds a failure code and a list of property details, which the JSON carries under the results
 * key.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostValidationPropertiesFailureList(
    val failureCode: String?,
    @Json(name = "results") val properties: List<PostValidationPropertyDetails>?,
)
