/*
 * Holds one required flag, read from JSON by MiscInfoJsonAdapter.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class MiscInfo(
    val mortgageOfTypeExists: Boolean,
)
