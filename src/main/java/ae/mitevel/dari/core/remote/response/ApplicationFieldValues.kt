/*
 * Pairs an id with a value string, read from the required JSON keys valueId and valueName.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationFieldValues(
    @param:Json(name = "valueId")
    val id: String,

    @param:Json(name = "valueName")
    val value: String
)
