/*
 * Holds one survey lookup entry read from JSON, where the id and both profession class names may
 * be null or absent.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyLookup(

    @Json(name = "id")
    val id: Long?,
    @Json(name = "professionClassNameE")
    val professionClassNameE: String?,
    @Json(name = "professionClassNameA")
    val professionClassNameA: String?
)
