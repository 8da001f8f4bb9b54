/*
 * A nullable data holder for escrow and retention account fields; any key missing from the JSON
 * leaves its property null.
 */
package ae.mitevel.dari.core.remote.response.permit

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * The two Date fields are parsed by whatever Date adapter the supplied Moshi instance provides.
 */
@JsonClass(generateAdapter = true)
data class EscrowAccountDetails(
    val escrowBankName: String?,
    val escrowBankNameAr: String?,
    val escrowNumber: String?,
    val escrowIban: String?,
    val escrowEmail: String?,
    val accountTrusteeNumber: String?,
    val developerName: String?,
    val developerNameAr: String?,
    val escrowAccountOpenDate: Date?,
    val retentionAccountIban: String?,
    val retentionAccountNumber: String?,
    val updateTimestamp: Date?
)
