package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.flowOF
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.util.Date

class LoadApplicationDetailsMapper(
    val controller: MortgageModificationDetailsController,
) {
    /**
     * Copies a successful load into the controller, then picks the details source; an error is
     * passed on, and any other result becomes Loading.
     */
    operator fun invoke(result: Result<Pair<MortgageModificationApplicationDetails?, List<DocumentUploadResponse>?>>): Flow<Result<*>> {
        if (result is Result.Success) {
            val applicationDetails = result.data
            controller.applicationData = applicationDetails.first
            controller.documents = applicationDetails.second
            // Skipped when the first element is null, so the derived controller fields keep their
            // earlier values.
            controller.applicationData?.let { responseData ->
                controller.applicationNumber = responseData.applicationDetails?.applicationNumber
                controller.propertyId = responseData.property?.propertyID
                controller.applicationProgressStatus =
                    ApplicationProgressStatus.getTaskState(responseData.applicationDetails?.progressStatus)
                val applicationStatus =
                    ApplicationStepStatus.getValue(responseData.applicationDetails?.applicationStatus)
                controller.applicationStepStatus = applicationStatus
                // A missing flag counts as not the initiator.
                controller.isInitiator = responseData.applicationDetails?.isInitiator ?: false
                controller.allowApplicationCancel = responseData.cancelApplication
                // && binds tighter than ||, so the BANK_INITIATOR check limits only CHECKER_RETURN
                // and MAKER_RETURN_RELEASE; the other four steps qualify for any flow type.
                controller.isTerminator =
                    responseData.applicationDetails?.flowType == "BANK_INITIATOR" && controller.applicationStep in arrayOf(
                        ApplicationStep.CHECKER_RETURN,
                        ApplicationStep.MAKER_RETURN_RELEASE
                    ) || controller.applicationStep in arrayOf(
                        ApplicationStep.MAKER_RETURN,
                        ApplicationStep.OWNER_RETURN,
                        ApplicationStep.DMT_REJECT,
                        ApplicationStep.DMT_RETURN,
                    )

                // Editing is allowed on every return or reject step, including
                // CHECKER_RETURN_RELEASE, which does not set isTerminator.
                controller.allowEdit = controller.applicationStep in arrayOf(
                    ApplicationStep.CHECKER_RETURN,
                    ApplicationStep.MAKER_RETURN,
                    ApplicationStep.OWNER_RETURN,
                    ApplicationStep.DMT_REJECT,
                    ApplicationStep.DMT_RETURN,
                    ApplicationStep.MAKER_RETURN_RELEASE,
                    ApplicationStep.CHECKER_RETURN_RELEASE
                )
                // Null when the response has no applicationDetails; propertyNumber reads the
                // propertyId assigned above, so that assignment must come first.
                controller.commonApplicationDetails = responseData.applicationDetails?.run {
                    CommonApplicationDetails(
                        id = applicationId,
                        applicationNumber = applicationNumber,
                        applicationStatus = this.applicationStatus,
                        propertyNumber = controller.propertyId,
                        contractNumber = responseData.mortgageDetails?.contractNumber,
                        initiatorNameEn = initiatorName,
                        initiatorNameAr = initiatorNameAr,
                        serviceType = getRemoteKey(controller.selectedApplicationType).key,
                        applicationDate = registrationDate,
                        expiryDate = Date(0),
                        documents = controller.documents,
                        flowType = flowType
                    )
                }
                // With applicationId 42 this gives "mortgage_modification_contract_42.pdf".
                controller.certificateFileName =
                    "mortgage_modification_contract_${applicationDetails.first?.applicationDetails?.applicationId}.pdf"
                controller.titleDeedFileName =
                    "mortgage_modification_title_deed_${applicationDetails.first?.applicationDetails?.applicationId}.pdf"
            }
            // Only an explicit true multiProperties yields the multi-property source; false, null
            // or absent data yields an empty source.
            return controller.applicationData?.multiProperties?.takeIf { it }?.run {
                flowOF(MultiPropertyApplicationDetailsSource(controller))
                    .mapToMappedApplicationDetailsFlow(controller)
            } ?: flowOF(EmptyApplicationDetailsSource())
        } else if (result is Result.Error) {
            return flowOf(result.copy())
        }
        return flowOf(Result.Loading)
    }

}
