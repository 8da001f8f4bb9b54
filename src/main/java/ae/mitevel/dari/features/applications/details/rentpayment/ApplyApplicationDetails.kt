/*
 * Copies a loaded rent payment application and its uploaded documents onto the controller, derives
 * the shared application summary and the happiness meter flag, and then requests property details
 * for the application's plot from the ELMS property system. The controller is both input and
 * output: its selected application type is read here, and the fields set here are what later steps
 * use, including propertyId for the property lookup.
 */
package ae.mitevel.dari.features.applications.details.rentpayment

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import ae.mitevel.dari.core.repos.application.getRemoteKey


suspend fun applyApplicationDetails(
    controller: RentPaymentApplicationDetailsController,
    applicationAndDocs: Result<Pair<RentPaymentApplicationDetailsResponse?, List<DocumentUploadResponse?>?>>
): Result<PropertyDetailsResponse> {
    // Precondition: applicationAndDocs must be a Result.Success, since any other variant makes
    // this cast throw a ClassCastException.
    val (application, documents) = (applicationAndDocs as Result.Success).data
    controller.applicationData = application
    // Null entries are dropped from the list, while a null list stays null.
    controller.documents = documents?.filterNotNull()

    // When the application is null, only applicationData and documents change, and every other
    // controller field keeps its earlier value.
    application?.let { applicationResponse ->
        controller.applicationNumber = applicationResponse.applicationDetails?.applicationNumber
        controller.allowApplicationCancel = applicationResponse.applicationDetails?.canCancel
        controller.applicationProgressStatus =
            ApplicationProgressStatus.getTaskState(applicationResponse.applicationDetails?.progressStatus)
        controller.applicationStepStatus =
            ApplicationStepStatus.getValue(applicationResponse.applicationDetails?.applicationStatus)
        controller.propertyId = applicationResponse.applicationDetails?.plotID
        // This must come after propertyId and documents are set, because the summary reads both
        // from the controller.
        controller.commonApplicationDetails = applicationResponse.applicationDetails?.let { data ->
            CommonApplicationDetails(
                applicationId = data.applicationId,
                applicationNumber = data.applicationNumber,
                applicationStatus = data.applicationStatus,
                plotID = controller.propertyId,
                contractNo = applicationResponse.contractNo,
                initiatorName = data.initiatorName,
                initiatorNameAr = data.initiatorNameAr,
                applicationType = controller.selectedApplicationType.getRemoteKey().key,
                documents = controller.documents
            )
        }
        // Only the initiator of a completed application gets the dialog, and only while the meter isn't set
        controller.showHappinessMeterDialog =
            applicationResponse.applicationDetails?.happinessMeter != true &&
            applicationResponse.applicationDetails?.initiator == true &&
            ApplicationProgressStatus.getTaskState(applicationResponse.applicationDetails?.progressStatus) == ApplicationProgressStatus.COMPLETED
    }

    // A missing plot ID is sent as -1 instead of skipping the request.
    return controller.propertyRepo.getPropertyDetailsResult(
        controller.propertyId ?: -1L,
        propertySystemType = PropertySystemType.ELMS
    )
}
