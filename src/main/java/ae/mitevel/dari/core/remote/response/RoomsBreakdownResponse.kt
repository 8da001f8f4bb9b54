/*
 * Carries a room-count breakdown from studio up to fifteen bedrooms, plus an id and type. Every
 * field is nullable, so any count may be absent.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomsBreakdownResponse(
    val id: Long?,
    val type: String?,
    val studio: Int?,

    val oneBedroom: Int?,
    val twoBedroom: Int?,
    val threeBedroom: Int?,
    val fourBedroom: Int?,

    val fiveBedroom: Int?,
    val sixBedroom: Int?,
    val sevenBedroom: Int?,

    val eightBedroom: Int?,
    val nineBedroom: Int?,
    val tenBedroom: Int?,

    val elevenBedroom: Int?,
    val twelveBedroom: Int?,
    val thirteenBedroom: Int?,

    val fourteenBedroom: Int?,
    val fifteenBedroom: Int?
)
