/*
 * Wraps an optional list of application type lookups from a response.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationTypeLookupsContainer(
    val types: List<ApplicationTypeLookup>?
)
