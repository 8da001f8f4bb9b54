/*
 * Holds a fee's amount, VAT charges, total, and start and end dates, each of which may be null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class DariFee(
	val amount: Double?,
	val vatCharges: Double?,
	val totalAmount: Double?,
	val startDate: Date?,
	val endDate: Date?,
)
