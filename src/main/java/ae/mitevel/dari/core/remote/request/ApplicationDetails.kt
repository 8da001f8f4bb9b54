/*
 * Holds an application's status, identifiers, initiator details and rejection reason as read from
 * JSON; every property is nullable.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

/**
 * Only applicationStatus and modificationApprovalRequired have default values.
 */
@JsonClass(generateAdapter = true)
data class ApplicationDetails(
    val applicationStatus: String? = null,
    val applicationId: Long?,
    val applicationNumber: String?,
    val canCancel: Boolean?,
    val isInitiator: Boolean?,
    val initiatorName: String?,
    val initiatorNameAr: String?,
    val initiatorUserId: Long?,
    val progressStatus: String?,
    val rejectionReason: AddEmployeeRejection?,
    val modificationApprovalRequired: Boolean? = null
)
