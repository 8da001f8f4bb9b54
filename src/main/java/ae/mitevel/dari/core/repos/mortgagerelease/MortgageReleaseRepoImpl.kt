/*
 * Mortgage release repository that forwards most application behaviour to the injected
 * ApplicationRepo and adds mortgage-specific remote calls. Creation sends the mortgage id with the
 * application type. Loading details stores the id, number, status and cancel flag, and both
 * checkout calls then use that stored applicationId, so details should load first. Which steps are
 * hidden depends on openFromReview at the time steps are requested.
 */
package ae.mitevel.dari.core.repos.mortgagerelease

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.MortgageReleaseDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.networkOnlySuspend

import javax.inject.Inject

class MortgageReleaseRepoImpl @Inject constructor(
    val dataSource: MortgageReleaseDataSource,
    val applicationRepo: ApplicationRepo
) : MortgageReleaseRepo, ApplicationRepo by applicationRepo {

    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ) = networkOnlySuspend(
        {
            // Only MortgageReleaseRepo.CreateApplicationParams carries mortgageId, so any other
            // params type ends the call with an exception.
            val castedParams =
                params as? MortgageReleaseRepo.CreateApplicationParams
                    ?: throw Exception("params not correct type")
            // A null mortgageId is sent as a null field, not as the text "null".
            source.createApplication(
                request = CreateApplicationRequest(
                    applicationType = type.getRemoteKey().key,
                    mortgageId = castedParams.mortgageId?.toString(),
                ),
                useDotNetApi = false
            )
        },
        { it.result!! }
    )

    override suspend fun getApplicationDetails(applicationId: Long) = networkOnlySuspend(
        {
            dataSource.getApplicationDetails(applicationId)
        },
        {
            it.result!!.also { details ->
                this.applicationId = details.applicationDetails?.applicationId ?: -1
                this.applicationNumber = details.applicationDetails?.applicationNumber
                this.applicationStatus =
                    ApplicationProgressStatus.getTaskState(details.applicationDetails?.applicationStatus)
                // A missing cancelApplication flag is treated as not cancellable.
                this.canCancelApplication = it.result!!.cancelApplication ?: false
            }
        }
    )

    override fun getApplicationSteps(
        workflow: ApplicationWorkflow,
        workflowGroup: ApplicationWorkflowGroup,
        applicationNumber: String?,
    ) = run {
        // Skip the contract details step when the flow is reopened from the review screen
        offlineRemovedSteps =
            if (openFromReview)
                // The contract details key goes into offlineRemovedSteps before the steps are
                // built.
                listOf(MortgageConstants.ReleaseFlow.Step.CONTRACT_DETAILS.key)
            else
                emptyList()
        // The steps are built after offlineRemovedSteps is set, so the removal applies to this
        // call.
        applicationRepo.getApplicationSteps(workflow, workflowGroup, applicationNumber)
    }

    /**
     * Read only when getApplicationSteps runs, so it must be set before steps are requested.
     */
    override var openFromReview: Boolean = false

    override suspend fun checkoutApplication() = networkOnlySuspend(
        {
            dataSource.checkoutApplication(applicationId)
        },
        {
            // The response is returned unchanged, with no unwrapping of result.
            it
        }
    )

    override suspend fun checkoutBankMaker() = networkOnlySuspend(
        {
            dataSource.checkoutBankMaker(applicationId)
        },
        {
            it
        }
    )
}
