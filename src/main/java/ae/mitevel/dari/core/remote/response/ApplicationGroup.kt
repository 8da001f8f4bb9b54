/*
 * Holds one application group read from JSON. The key property takes the JSON name field and
 * stepKey takes the JSON key field, and only description may be null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ApplicationGroup(
    @field:Json(name = "name")
    val key: String,
    @field:Json(name = "description")
    val description: String?,
    @field:Json(name = "key")
    val stepKey: String,
    @field:Json(name = "title")
    val title: String,
    @field:Json(name = "mandatory")
    val isMandatory: Boolean,
    @field:Json(name = "order")
    val order: Int,
)
