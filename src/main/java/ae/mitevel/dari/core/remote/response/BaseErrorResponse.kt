/*
 * Wraps the error payload that the JSON carries under the key "result".
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseErrorResponse(@field:Json(name = "result") val error: ErrorResponse?)
