/*
 * Holds a contract duration as optional year, month and day counts.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContractDuration (
    val year: Int?,
    val months: Int?,
    val days: Int?
)
