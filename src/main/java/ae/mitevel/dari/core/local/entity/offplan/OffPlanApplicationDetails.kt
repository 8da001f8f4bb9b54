/*
 * Holds one off-plan application as a record that Moshi can build from JSON, grouping parties,
 * mortgage data, fees, contracts and workflow flags. Only applicationId is non-null, so readers
 * must handle absent values, and feeCharges alone can be reassigned after construction.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates this class's adapter at build time, and the issueDate field needs a Date adapter
 * registered with Moshi.
 */
@JsonClass(generateAdapter = true)
data class OffPlanApplicationDetails(
    val applicationId: Int,
val applicationType: String?,
val mortgage: Mortgage?,
    val registrationFeeDetails: RegistrationFeeDetails?,
    val issueDate: Date?,
val applicationDetails: OffPlanApplicationDetailsInfo?,
    val buyers: List<OffPlanParty>?,
    val cancelApplication: Boolean?,
val otherMortgageFoundInHistory: Boolean?,
val isDraft: Boolean?,
val notes: String?,
val comments: String?,
val approvalActionType: String?,
val returnToPartyType: String?,
val isParentRegistered: Boolean?,
val withMortgage: Boolean?,
val applicationReturnedTo: String?,
val developer: OffPlanParty?,
    val broker: OffPlanParty?,
    val mortgages: List<MortgageHistory>?,
    var feeCharges: FeeCharges?,
    val offPlanContracts: List<OffPlanContract>?
)
