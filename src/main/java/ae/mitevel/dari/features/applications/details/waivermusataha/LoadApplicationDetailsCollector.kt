/*
 * Sits between an upstream flow of loaded details and its downstream collector, copying each
 * successful result into the shared WaiverMusatahaDetailsController before passing the value on.
 * The controller is both read and written here, so fields filled early, such as applicationNumber
 * and documents, feed the CommonApplicationDetails built later in the same call. Failures and
 * other non-success results reach downstream untouched.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.repos.application.getRemoteKey

import kotlinx.coroutines.flow.FlowCollector

class LoadApplicationDetailsCollector(
    private val downstream: FlowCollector<Result<WaiverMusatahaApplicationAndPropertyDetailsAndDocuments>>,
    private val controller: WaiverMusatahaDetailsController,
    private val applicationWorkflow: List<ApplicationHistoryStep>?,
    private val taskUI: TaskUI?
) : FlowCollector<Result<WaiverMusatahaApplicationAndPropertyDetailsAndDocuments>> {
    override suspend fun emit(value: Result<WaiverMusatahaApplicationAndPropertyDetailsAndDocuments>) {
        // Only Result.Success carries data, so any other result skips every controller update.
        if (value is Result.Success) {
            val applicationDetailsAndProperty = value.data
            controller.screenData = controller.toReview(
                applicationDetailsAndProperty,
                applicationWorkflow,
                controller.applicationStep,
                taskUI,
                controller.resourcesLoader
            )

            controller.applicationDetails = applicationDetailsAndProperty
            controller.documents = applicationDetailsAndProperty.documents
            // propertyId is overwritten only when property details came back, so a missing
            // property response keeps whatever value the controller already had.
            applicationDetailsAndProperty.propertyDetailsResponse?.let {
                controller.propertyId = it.propertyID
            }
            val applicationDetails =
                applicationDetailsAndProperty.applicationDetailsResponse?.applicationDetails

            // Missing details or a null canCancel both leave cancelling disabled.
            controller.allowApplicationCancel = applicationDetails?.canCancel ?: false

            // Must be set before CommonApplicationDetails is built below, which reads it back from
            // the controller rather than from the local details.
            controller.applicationNumber = applicationDetails?.applicationNumber
            controller.applicationProgressStatus =
                ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus)
            controller.applicationStepStatus =
                ApplicationStepStatus.getValue(applicationDetails?.applicationStatus)

            val contractDetails =
                applicationDetailsAndProperty.applicationDetailsResponse?.contractDetails
            // Stays null when the response has no applicationDetailsResponse; contract fields
            // become null individually when contractDetails is absent.
            controller.commonApplicationDetails =
                applicationDetailsAndProperty.applicationDetailsResponse?.let {
                    CommonApplicationDetails(
                        applicationId = controller.applicationId,
                        applicationNumber = controller.applicationNumber,
                        applicationStatus = applicationDetails?.applicationStatus,
                        plotID = applicationDetails?.plotID,
                        contractNo = contractDetails?.contractNo,
                        initiatorName = applicationDetails?.initiatorName,
                        initiatorNameAr = applicationDetails?.initiatorNameAr,
                        applicationType = controller.selectedApplicationType.getRemoteKey().key,
                        contractStartDate = contractDetails?.contStartDate,
                        contractEndDate = contractDetails?.contEndDate,
                        documents = controller.documents
                    )
                }

            // The happiness meter is offered once to the initiator of a completed application
            controller.applicationDetails?.applicationDetailsResponse?.applicationDetails?.let {
                val happinessMeter = it.happinessMeter
                // A null happinessMeter counts like false, and initiator must be exactly true:
                // happinessMeter = null, initiator = true and a COMPLETED status show the dialog,
                // while initiator = null or happinessMeter = true never do.
                controller.showHappinessMeterDialog =
                    (happinessMeter == null || !happinessMeter) &&
                            it.initiator == true &&
                            ApplicationProgressStatus.getTaskState(it.progressStatus) == ApplicationProgressStatus.COMPLETED
            }
        }
        // Runs after all updates, so downstream already finds the controller holding the new data
        // when it receives the value.
        downstream.emit(value)
    }
}
