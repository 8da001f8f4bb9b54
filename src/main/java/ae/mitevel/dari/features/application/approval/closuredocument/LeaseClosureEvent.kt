/*
 * Declares, as one sealed class, every event of this closure flow, so a Kotlin when over
 * LeaseClosureEvent is checked for exhaustiveness. Events with no payload are singleton objects
 * compared by identity. Events with a payload are data classes, so two instances with equal fields
 * are equal.
 */
package ae.mitevel.dari.features.application.approval.closuredocument

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep

import java.util.Date

sealed class LeaseClosureEvent {
    data class FetchDocumentsEvent(
        val applicationID: Long,
    ) : LeaseClosureEvent()

    object OpenDocChooser : LeaseClosureEvent()

    object Dismiss : LeaseClosureEvent()

    data class OpenCloseContractConfirmDialog(
        val step: ApplicationStep,
        val applicationID: Long,
        val applicationType: ApplicationType,
    ) : LeaseClosureEvent()

    data class UploadTerminateLeaseByCourtDocuments(
        val applicationID: Long
    ) : LeaseClosureEvent()

    object ToHomeWithClearTask : LeaseClosureEvent()

    /**
     * The termination date travels as a plain String rather than a Date, so this type does not
     * check its format.
     */
    data class TerminateLeaseByCourt(
        val applicationID: Long,
        val dateOfTermination: String
    ) : LeaseClosureEvent()

    data class OpenSuccessAcceptedApplication(
        val applicationID: Long,
        val applicationType: ApplicationType,
        val applicationStep: String
    ) : LeaseClosureEvent()

    /**
     * Picks the document by type, optional subtype and position index; docSubType may be null.
     */
    data class DeleteDocument(
        val applicationType: ApplicationType,
        val docType: String,
        val docSubType: String?,
        val index: Int
    ) : LeaseClosureEvent()

    data class TerminateLeaseWithoutSecondParty(
        val applicationID: Long,
    ) : LeaseClosureEvent()

    data class SubmitTerminatePOAContract(val applicationId: Long) : LeaseClosureEvent()
    
    /**
     * Both contract dates default to null, so callers may leave out either one.
     */
    data class ShowTerminateDateDialog(
        val applicationID: Long,
        val applicationType: ApplicationType,
        val applicationStep: String,
        val contractStartDate: Date? = null,
        val contractEndDate: Date? = null
    ) : LeaseClosureEvent()

    object ShowCancelOrDraftDialog : LeaseClosureEvent()

    object CancelApplication : LeaseClosureEvent()
}
