/*
 * Holds the list of mortgage type lookups read from the JSON "items" key.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageTypeLookupsContainer(
    @Json(name = "items") val types: List<MortgageTypeLookup>?,
)
