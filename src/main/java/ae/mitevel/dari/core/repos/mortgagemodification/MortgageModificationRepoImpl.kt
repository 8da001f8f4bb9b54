/*
 * Implements the mortgage modification repository by forwarding every ApplicationRepo member it
 * does not override to the injected applicationRepo, and adds modification calls through
 * MortgageModificationDataSource. Each remote call goes through networkOnlySuspend, with one
 * lambda that performs the request and one that maps the response. getApplicationDetails writes
 * the application id, number and status into the delegated state. removeUnit,
 * modifyMortgageDetails and the checkout and approval calls read that stored id, so they act on
 * whichever application was last loaded there. setBankFlow has to be called before the step list
 * is built, because it decides whether a mortgage details step appears.
 */
package ae.mitevel.dari.core.repos.mortgagemodification

import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.MortgageModificationDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.mortgage.modification.CalculateFeesRequest
import ae.mitevel.dari.core.remote.response.mortgage.modification.ModifyMortgageCalculateRequest
import ae.mitevel.dari.core.remote.response.mortgage.modification.ModifyMortgageDetailsRequest
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.switchMapOnSuccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class MortgageModificationRepoImpl @Inject constructor(
    private val dataSource: MortgageModificationDataSource,
    private val applicationRepo: ApplicationRepo
) : MortgageModificationRepo,
    ApplicationRepo by applicationRepo {

    /**
     * Read only when getApplicationSteps builds its step list, not when the method is called. It
     * defaults to false, which gives the three-step flow.
     */
    private var isBankFlow: Boolean = false

    override fun setOpenFromReview(openFromReview: Boolean) {}

    override fun setBankFlow(isBankFlow: Boolean) {
        this.isBankFlow = isBankFlow
    }

    init {
        // The assignment goes through delegation to applicationRepo's property, so the delegate
        // holds these two step keys as soon as this repo is constructed.
        loadDocumentsSteps =
            listOf(
                MortgageModificationConstants.FlowStep.UPLOAD_DOCUMENTS.key,
                MortgageModificationConstants.FlowStep.REVIEW.key
            )
    }

    /**
     * Fails if the result is null. A response
     * without applicationDetails stores -1 as the application id, which the calls below then send.
     */
    override suspend fun getApplicationDetails(applicationId: Long) = networkOnlySuspend(
        {
            dataSource.getApplicationDetails(applicationId)
        },
        {
            val response =
                it.result!!
            val application = response.applicationDetails
            // These assignments also go through delegation to applicationRepo, so later calls here
            // and in the delegate read the same id, number and status.
            this.applicationId = application?.applicationId ?: -1L
            applicationNumber = application?.applicationNumber
            // When applicationDetails is missing, null is passed to getTaskState to derive the
            // status.
            applicationStatus = ApplicationProgressStatus.getTaskState(application?.applicationStatus)
            return@networkOnlySuspend response
        }
    )

    override fun getApplicationSteps(
        workflow: ApplicationWorkflow,
        workflowGroup: ApplicationWorkflowGroup,
        taskState: String?
    ): LiveData<Result<List<ApplicationStep>>> {
        // The remote steps are replaced by a fixed list; the bank flow adds the mortgage details step
        return applicationRepo.getApplicationSteps(workflow, workflowGroup, taskState)
            .switchMapOnSuccess {
                // The delegate's own step list is ignored here. For example, the bank flow yields
                // contract details, mortgage details, upload documents and review, which is four
                // steps. Otherwise mortgage details is dropped, leaving three steps.
                val steps = if (isBankFlow) listOf(
                    ApplicationStep(key = MortgageModificationConstants.FlowStep.CONTRACT_DETAILS.key),
                    ApplicationStep(key = MortgageModificationConstants.FlowStep.MORTGAGE_DETAILS.key),
                    ApplicationStep(key = MortgageModificationConstants.FlowStep.UPLOAD_DOCUMENTS.key),
                    ApplicationStep(key = MortgageModificationConstants.FlowStep.REVIEW.key)
                ) else listOf(
                    ApplicationStep(key = MortgageModificationConstants.FlowStep.CONTRACT_DETAILS.key),
                    ApplicationStep(key = MortgageModificationConstants.FlowStep.UPLOAD_DOCUMENTS.key),
                    ApplicationStep(key = MortgageModificationConstants.FlowStep.REVIEW.key)
                )
                // The fixed list is wrapped as a ready success value in a new LiveData.
                MutableLiveData(Result.Success(steps))
            }
    }

    override suspend fun removeUnit(plotId: Long): Result<RemoteResponse<Any>> = networkOnlySuspend(
        {
            // The application comes from the stored applicationId rather than a parameter. The
            // mapping lambda returns the response unchanged.
            dataSource.deleteProperty(applicationId, plotId)
        },
        {
            it
        }
    )

    override suspend fun calculateFees(
        applicationId: Long,
        amount: Double,
        endDate: String?,
        mortgageTypeId: Long,
        changeTerms: Boolean
    ) = networkOnlySuspend(
        {
            // This call uses the applicationId argument, not the stored id that the other calls
            // here use. The calculation values are nested inside a CalculateFeesRequest wrapper.
            val request = CalculateFeesRequest(
                ModifyMortgageCalculateRequest(
                    amount,
                    endDate,
                    mortgageTypeId,
                    changeTerms
                )
            )
            dataSource.calculateModificationFees(
                applicationId,
                request
            )
        },
        {
            // The non-null assertion throws when the fee response carries no result.
            it.result!!
        }
    )

    override suspend fun modifyMortgageDetails(
        amount: Double,
        endDate: String?,
        mortgageTypeId: Long,
        bankSignatoryId: Long,
        valuatorProfessionId: Long,
        changeTerms: Boolean,
        consentTypeSwap: Boolean,
        startDate: String?
    ) = networkOnlySuspend(
        {
            // The application comes from the stored applicationId. A null endDate or startDate is
            // sent as an empty string, so a null startDate goes out as "".
            val request = ModifyMortgageDetailsRequest(
                applicationId,
                amount,
                endDate.orEmpty(),
                mortgageTypeId,
                bankSignatoryId,
                valuatorProfessionId,
                changeTerms,
                consentTypeSwap,
                startDate.orEmpty()
            )
            dataSource.modifyMortgageDetails(request)
        },
        {
            // The non-null assertion throws when the response carries no result.
            it.result!!
        }
    )

    /**
     * Params must be MortgageModificationRepo.CreateApplicationParams, otherwise this throws. For
     * example, mortgageId 42 is sent as "42".
     */
    override suspend fun getCreateApplicationRemoteCall(
        applicationType: ApplicationType,
        remote: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ): Result<CreateApplicationResponse> = networkOnlySuspend(
        {
            val modificationParams = (params as? MortgageModificationRepo.CreateApplicationParams)
                ?: throw Exception("params not correct type")
            // The application type is sent as its remote key. A null mortgageId stays null instead
            // of becoming text.
            val request = CreateApplicationRequest(
                applicationType = applicationType.getRemoteKey().key,
                mortgageId = modificationParams.mortgageId?.toString()
            )
            remote.createApplication(request, false)
        },
        { response ->
            response.result!!
        }
    )

    override suspend fun checkoutApplication(): Result<RemoteResponse<Any>> {
        return networkOnlySuspend(
            {
                // Checks out the application named by the stored applicationId and returns the
                // response as it came.
                dataSource.checkoutApplication(applicationId)
            },
            {
                it
            }
        )
    }

    override suspend fun checkoutMakerRelease(): Result<Any> {
        return networkOnlySuspend(
            {
                // Uses the stored applicationId and passes the response through without mapping.
                dataSource.checkoutMakerRelease(applicationId)
            },
            {
                it
            }
        )
    }

    override suspend fun checkoutBankMaker(): Result<Any> {
        return networkOnlySuspend(
            {
                // Uses the stored applicationId and passes the response through without mapping.
                dataSource.checkoutBankMaker(applicationId)
            },
            {
                it
            }
        )
    }

    private suspend fun mortgageModificationBankApproval(): Result<RemoteResponse<String>> {
        return networkOnlySuspend(
            {
                // Sends the approval for the stored applicationId and returns the string response
                // unchanged.
                dataSource.mortgageModificationBankApproval(applicationId)
            },
            {
                it
            }
        )
    }
}
