package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonClass
import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true)
data class InvestmentContractDetails(
    val contractNumber: String?,
    val startDate: Date?,
    val endDate: Date?,
    val amount: Double?,
    val firstParties: List<InvestmentContractParty>?,
    val secondParties: List<InvestmentContractParty>?
) {
    // Falls back to ten years after the given date (or now) when no end date is set
    fun endDate(currentDate: Date?) = endDate ?: Calendar.getInstance()
        .apply {
            // With a null currentDate, time is assigned to itself, so the base stays at the moment
            // the Calendar was created.
            time = currentDate ?: time
            // Calendar.add clamps to the month's last day. A 29 February base gives 28 February,
            // since ten years after a leap year is never a leap year.
            add(Calendar.YEAR, 10)
        }
        .time

    companion object
}
