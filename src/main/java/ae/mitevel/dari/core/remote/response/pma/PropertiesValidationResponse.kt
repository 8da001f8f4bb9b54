/*
 * Holds the optional validation result returned for a set of properties.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertiesValidationResponse(
    val validation: ValidationResponse?,
)
