/*
 * Wraps a required PropertiesValidationResponse read from the propertiesValidations key of a JSON
 * body.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.response.pma.PropertiesValidationResponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationPostValidationErrorResponse(val propertiesValidations: PropertiesValidationResponse)
