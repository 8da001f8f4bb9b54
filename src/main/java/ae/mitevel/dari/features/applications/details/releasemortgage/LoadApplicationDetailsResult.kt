/*
 * Turns the combined details-and-documents result into controller state and a follow-up flow. On
 * success it stores the details and documents, then, when details are present, derives from them
 * the number, property id, status values, initiator flags, edit permission, a
 * CommonApplicationDetails summary and the PDF file names. The returned flow follows the
 * multiProperties flag: units are fetched and stored for multi-property applications, otherwise an
 * empty result flow is returned. Errors are re-emitted as a copy and any other state becomes
 * Loading.
 */
package ae.mitevel.dari.features.applications.details.releasemortgage

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageReleaseApplicationDetails
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.flowOF
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal fun ReleaseMortgageDetailsController.loadApplicationDetailsResult(
    result: Result<Pair<MortgageReleaseApplicationDetails?, List<DocumentUploadResponse>>>
): Flow<Result<*>> {
    return when (result) {
        is Result.Success -> {
            val controller = this
            val data = result.data
            // Both fields are assigned even when the details are null, so an empty response clears
            // earlier data.
            applicationData = data.first
            documents = data.second
            data.first?.let { applicationDetails ->
                applicationNumber = applicationDetails.applicationDetails?.applicationNumber
                propertyId = applicationDetails.property?.propertyID
                allowApplicationCancel = applicationDetails.cancelApplication
                applicationProgressStatus =
                    ApplicationProgressStatus.getTaskState(applicationDetails.applicationDetails?.progressStatus)
                applicationStepStatus =
                    ApplicationStepStatus.getValue(applicationDetails.applicationDetails?.applicationStatus)
                // Both initiator flags come from isInitiator and are false when it is missing.
                terminator =
                    applicationDetails.applicationDetails?.isInitiator ?: false
                initiator = terminator
                // Editing is allowed from a task only for a returned or rejected step (e.g.
                // DMT_RETURN gives true), and outside a task only at MAKER_REVIEW; applicationStep
                // is read from the controller, not from this response.
                allowEdit =
                    if (isOpenedFromTask && applicationStep in arrayOf(
                            ApplicationStep.CHECKER_RETURN,
                            ApplicationStep.DMT_REJECT,
                            ApplicationStep.DMT_RETURN
                        )
                    ) true
                    else !isOpenedFromTask && applicationStep == ApplicationStep.MAKER_REVIEW
                // Uses the documents stored just above, so they must be assigned before this
                // summary is built.
                commonApplicationDetails = applicationDetails.applicationDetails?.let {
                    CommonApplicationDetails(
                        applicationId = it.applicationId,
                        applicationNumber = it.applicationNumber,
                        applicationStatus = it.applicationStatus,
                        plotID = controller.propertyId,
                        contractNo = applicationDetails.mortgageDetails?.contractNumber,
                        initiatorName = it.initiatorName,
                        initiatorNameAr = it.initiatorNameAr,
                        applicationType = selectedApplicationType.getRemoteKey().key,
                        documents = documents
                    )
                }
                // The id is inserted as text, e.g. id 42 gives release_mortgage_contract_42.pdf.
                certificateFileName =
                    "release_mortgage_contract_${applicationDetails.applicationDetails?.applicationId}" + ".pdf"
                titleDeedFileName =
                    "release_mortgage_title_deed_${applicationDetails.applicationDetails?.applicationId}" + ".pdf"
            }
            // A null details object or a null flag counts as false here.
            if (controller.applicationData?.multiProperties == true) {
                // Multi-property releases also load the application's units, which the property
                // panel lists (the per-property tasks use case exists in no version of the tree)
                flowOF { fetchApplicationUnits(controller) }.storeProperties(controller)
            } else {
                flowOF { emptyResult() }
            }
        }

        is Result.Error -> flowOf(result.copy())
        else -> flowOf(Result.Loading)
    }
}
