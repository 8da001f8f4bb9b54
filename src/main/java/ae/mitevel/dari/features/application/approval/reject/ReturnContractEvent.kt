/*
 * Events for the return/reject flow: the two reason-carrying actions start a request, Dismiss
 * carries nothing, and OpenRejectContractScreen carries the application data needed once a request
 * succeeds.
 */
package ae.mitevel.dari.features.application.approval.reject

import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

sealed class ReturnContractEvent {
    data class ReturnContract(val reason: String) : ReturnContractEvent()
    data class RejectContract(val reason: String) : ReturnContractEvent()

    object Dismiss : ReturnContractEvent()

    /**
     * Posted by the view model only after a successful request; applicationNumber stays null when
     * no application details were supplied.
     */
    data class OpenRejectContractScreen(
        val applicationID: Long,
        val applicationNumber: String? = null,
        val applicationType: ApplicationType,
        val applicationStep: String,
        val successScreenFields: SuccessScreenFields? = null,
        val approveStatus: ApplicationApproveStatus,
    ) : ReturnContractEvent()
}
