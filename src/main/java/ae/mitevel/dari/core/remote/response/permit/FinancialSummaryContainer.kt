/*
 * Wraps the financial summary together with escrow details, flags for whether escrow and document
 * records exist, and a report string; any part may be null.
 */
package ae.mitevel.dari.core.remote.response.permit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinancialSummaryContainer(
    val escrowAccountDetails: EscrowAccountDetails?,
    val escrowAccountExist: Boolean?,
    val escrowAgreementExist: Boolean?,
    val financialDocumentExists: Boolean?,
    val financialSummary: FinancialSummary?,
    val reportUlr: String?
)
