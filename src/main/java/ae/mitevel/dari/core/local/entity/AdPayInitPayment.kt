/*
 * Holds four non-null values with data-class equality and copy, and carries no JSON annotation.
 */
package ae.mitevel.dari.core.local.entity

data class AdPayInitPayment(
  val status: Int,
  val responseMessage: String,
  val errorCode: Long,
  val paymentRedirectionUrl: String
)
