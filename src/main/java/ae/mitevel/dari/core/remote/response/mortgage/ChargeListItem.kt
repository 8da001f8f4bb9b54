/*
 * Pairs an optional key string with an optional Fee, either of which may be null.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeListItem(
    val key: String?,
    val fee: Fee?,
)
