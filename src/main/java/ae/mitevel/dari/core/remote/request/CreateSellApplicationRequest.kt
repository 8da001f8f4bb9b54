/*
 * Request body for a sell application, carrying prices, the contract date, the selling percentage,
 * payment details and the list of parties.
 */
package ae.mitevel.dari.core.remote.request

import ae.mitevel.dari.core.remote.parser.DateAndTime
import com.squareup.moshi.JsonClass

/**
 * The Moshi instance must also provide an adapter for DateAndTime to handle contractDate.
 */
@JsonClass(generateAdapter = true)
data class CreateSellApplicationRequest(
    val applicationId: Long,
    val sellPrice: Long,
    val valuationPrice: Long,
    val contractDate: DateAndTime,
    val totalSellingPercentage: Double,
    val paidBy: String,
    val paymentMethod: String,
    val parties: List<CreateSellApplicationRequestParty>,
)
