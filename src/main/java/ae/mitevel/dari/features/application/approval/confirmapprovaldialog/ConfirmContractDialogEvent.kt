/*
 * Events the confirm-contract dialog sends: dismissal, submission, and two navigation requests
 * that carry the identifiers needed to open a property review or an application's property screen.
 */
package ae.mitevel.dari.features.application.approval.confirmapprovaldialog

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.property.PropertySystemType

sealed class ConfirmContractDialogEvent {
    /**
     * Objects hold no data, so one shared instance serves every dismissal.
     */
    object Dismiss : ConfirmContractDialogEvent()
    object Submit : ConfirmContractDialogEvent()

    data class ShowPropertyDetailsReview(
        val plotId: Long,
        val propertySystemType: PropertySystemType,
        val applicationNumber: String?
    ) : ConfirmContractDialogEvent()

    data class ShowApplicationProperty(
        val applicationType: ApplicationType,
        val applicationId: Long
    ) : ConfirmContractDialogEvent()

}
