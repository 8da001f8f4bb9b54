/*
 * Holds an application's steps, groups and fields as read from JSON, with groups taken from
 * "panels" and fields from "attributes".
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationStepsAndFields(
    @Json(name = "steps")
    val steps: List<ApplicationStep>,
    @Json(name = "panels")
    val groups: List<ApplicationGroup>,
    @Json(name = "attributes")
    val fields: List<ApplicationField>,
)
