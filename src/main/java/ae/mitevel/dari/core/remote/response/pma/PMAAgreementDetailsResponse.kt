/*
 * Carries PMA agreement details. Every property is nullable, so any missing JSON key yields null.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class PMAAgreementDetailsResponse(
val contStartDate: Date?,
val contEndDate: Date?,
val amountType: String?,
val totalAmount: Double?,
val allowFirstPartyAccess: Boolean?,
val rentCollectionBehalfOwner: Boolean?,
val allowAgreementTermination: Boolean?,
val allowSubContract: Boolean?,
val parentPmaContractNo: String?
)
