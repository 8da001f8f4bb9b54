/*
 * Holds one lease payment breakdown from JSON; every field is nullable except endDate, which the
 * generated adapter requires.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LongLeaseBreakDown(
    val amount: Double?,
    val vatCharges: Double?,
    val totalAmount: Double?,
    val startDate: Date?,
    val endDate: Date,
)
