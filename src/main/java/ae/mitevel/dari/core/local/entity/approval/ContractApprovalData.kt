/*
 * Parcelable holder of contract application details, so it can pass through Android Bundles;
 * @Parcelize generates the parcel read and write code.
 */
package ae.mitevel.dari.core.local.entity.approval

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.Party
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Callers may omit the parameters that have defaults; approveStatus then starts false. Every other
 * parameter must be passed, including the nullable applicationID and propertyType.
 */
@Parcelize
data class ContractApprovalData(
    val applicationID: Long?,
    val propertyName: String,
    val tenantName: String? = null,
    val duration: String? = null,
    val propertyType: String?,
    val approveStatus: Boolean = false,
    val serviceFee: Double? = null,
    val currency: String? = null,
    val currentApplicationStep: String,
    val applicationTypeKey: ApplicationType,
    val partyResponses: List<Party>? = null,
    val applicationNumber: String,
    val isOwner: Boolean,
    val isTerminator: Boolean
) : Parcelable
