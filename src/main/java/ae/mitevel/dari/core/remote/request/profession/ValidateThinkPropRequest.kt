/*
 * Request body with a required type and two optional string fields.
 */
package ae.mitevel.dari.core.remote.request.profession

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateThinkPropRequest(
    val type: String,
    val emId: String?,
    val professionType: String?,
)
