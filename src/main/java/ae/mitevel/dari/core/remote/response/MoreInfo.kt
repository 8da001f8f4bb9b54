/*
 * Holds extra details, all nullable: an error text, a maximum amount, a date string, disallowed
 * activities and a minimum duration limit.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreInfo(
    val errorData: String?,
    val maxAmount: Double?,
    val date: String?,
    val notAllowedActivities: List<String>?,
    val minimumDurationLimit: Int?
)
