/*
 * Carries escrow, retention and total balances and credit and debit figures as Moshi decodes them;
 * each amount is kept as a nullable string rather than a number.
 */
package ae.mitevel.dari.core.remote.response.permit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinancialSummary(
    val escrowAccountBalance: String?,
    val escrowCreditedAmount: String?,
    val escrowDebitedAmount: String?,
    val retentionAccountBalance: String?,
    val retentionCreditedAmount: String?,
    val retentionDebitedAmount: String?,
    val totalAccountBalance: String?,
    val totalCreditedAmount: String?,
    val totalDebitedAmount: String?
)
