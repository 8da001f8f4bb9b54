/*
 * Holds a sell application from a remote response: an applicationId that must be present, plus
 * nullable price, contract date, selling percentage, payment details, parties and per-owner
 * representatives.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.parser.DateAndTime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SellApplicationResponse(
  public val applicationId: Long,
  public val sellPrice: Double?,
  public val contractDate: DateAndTime?,
  public val totalSellingPercentage: Double?,
  public val paidBy: String?,
  public val paymentMethod: String?,
  public val parties: List<SellApplicationResponseParty>?,
  public val representativesDetails: List<SellApplicationRepresentativeResponse>?,
)
