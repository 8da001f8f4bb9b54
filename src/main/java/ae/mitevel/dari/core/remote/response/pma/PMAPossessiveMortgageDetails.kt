package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonClass

import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true)
data class PMAPossessiveMortgageDetails(
    val bankId: Long?,
    val bankNameAr: String?,
    val bankNameEn: String?,
    val amount: Double?,
    val mortgageTypeEn: String? = null,
    val mortgageTypeAr: String? = null,
    val startDate: Date? = null,
    val actualEndDate: Date? = null,
    val contractNumber: String? = null,
){
    // Without an actual end date, the end is ten years after the given date (or now).
    fun endDate(today: Date? = null) =
        this.actualEndDate ?: Calendar.getInstance().apply {
            // A null today keeps the calendar's current time, so the result is ten years from now.
            time =
                today ?: time
            // Calendar clamps the day of the month when the target month is shorter.
            add(Calendar.YEAR, 10)
        }.time

    companion object
}
