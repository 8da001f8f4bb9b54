/*
 * Wraps an optional list of CountryLookup entries under nationalities.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountriesResult(val nationalities: List<CountryLookup>?)
