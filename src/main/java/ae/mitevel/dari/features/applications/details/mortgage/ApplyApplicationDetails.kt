/*
 * Copies a mortgage application response and its documents onto the controller, then derives the
 * edit, cancel and initiator flags, a shared application summary and the contract file names. It
 * ends by fetching the linked property's details. Controller fields are written in order, so later
 * steps read values that earlier steps set.
 */
package ae.mitevel.dari.features.applications.details.mortgage

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails
import ae.mitevel.dari.core.repos.application.getRemoteKey

internal suspend fun MortgageDetailsController.applyApplicationDetails(applicationAndDocs: Result<Pair<MortgageApplicationDetails?, List<DocumentUploadResponse>?>>): Result<PropertyDetailsResponse> {
    // Callers must pass a Success, because any other Result fails this cast; mapApplicationAndDocs
    // calls this only from its Success branch.
    val data = (applicationAndDocs as Result.Success).data
    this.applicationData = data.first
    // Documents must be stored before the summary below is built, since the summary reads them
    // back from the controller.
    this.documents = data.second
    // When the response has no application, no flags are updated, and the property fetch uses
    // whatever propertyId the controller already held.
    data.first?.apply {
        with(applicationDetails) {
            this@applyApplicationDetails.applicationNumber = this?.applicationNumber
            this@applyApplicationDetails.propertyId = this?.propertyId
            // Cancel permission comes from the outer response, not from the inner application
            // details.
            this@applyApplicationDetails.allowApplicationCancel = this@apply.cancelApplication
            applicationProgressStatus = ApplicationProgressStatus.getTaskState(this?.progressStatus)
            applicationStepStatus = ApplicationStepStatus.getValue(this?.applicationStatus)
            this@applyApplicationDetails.initiator = this?.isInitiator ?: false
            // Terminator copies the initiator value set on the line above, so a missing
            // isInitiator leaves both false.
            this@applyApplicationDetails.terminator = this@applyApplicationDetails.initiator
            val step = this@applyApplicationDetails.applicationStep
            // From a task: the initiator, or any user on a returned/rejected step; otherwise only during maker review
            allowEdit =
                (isOpenedFromTask && (this@applyApplicationDetails.initiator || step in arrayOf(ApplicationStep.CHECKER_RETURN, ApplicationStep.DMT_REJECT, ApplicationStep.DMT_RETURN))) ||
                        (!isOpenedFromTask && step == ApplicationStep.MAKER_REVIEW)
            // Stays null when the response has no application details.
            commonApplicationDetails = this?.run {
                CommonApplicationDetails(
                    applicationId, applicationNumber, applicationStatus, propertyId,
                    contractNo = this@apply.mortgageDetails?.contractNumber,
                    initiatorName = initiatorName, initiatorNameAr = initiatorNameAr, applicationType = selectedApplicationType.getRemoteKey().key,
                    documents = this@applyApplicationDetails.documents
                )
            }

            // Names embed the application id: id 42 gives Mortgage_contract_42.pdf, and a missing
            // id puts the text null in the name.
            certificateFileName = "Mortgage_contract_${applicationDetails?.applicationId}.pdf"
            titleDeedFileName = "Mortgage_title_deed_${applicationDetails?.applicationId}.pdf"
        }
    }
    // A null propertyId is sent as -1.
    return propertyRepo.getPropertyDetailsResult(propertyId ?: -1L, PropertySystemType.ELMS)
}
