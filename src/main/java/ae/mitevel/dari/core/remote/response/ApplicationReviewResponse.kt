/*
 * Base state for review result subtypes. plotId and canCancel must be supplied, while the status,
 * payment and ownership fields have defaults.
 */
package ae.mitevel.dari.core.remote.response

sealed class ApplicationReviewResponse(
    open val applicationId: Long?,
    val applicationNumber: String?,
    val plotId: Long,
    val canCancel: Boolean,
    val applicationStatus: String? = null,
    val paymentDone: Boolean = true,
    val isSharedPremiseNumber: Boolean? = null,
    val isSecondPartyApprovalRequired: Boolean? = null,
    val ownerList: List<*>? = null
)
