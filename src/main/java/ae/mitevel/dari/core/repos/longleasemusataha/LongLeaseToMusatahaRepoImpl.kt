/*
 * Implements the long-lease-to-Musataha repository by wrapping each data source call in
 * networkOnlySuspend or networkOnlyLiveData, which pair a remote call with a mapping of its
 * response. Everything in ApplicationRepo that is not overridden here is delegated to the injected
 * applicationRepo, so the applicationId, applicationNumber and applicationStatus written here live
 * in that shared object. getApplicationDetails fills those fields. submitContractDetails,
 * checkoutApplication and getStepAnalyticsData read applicationId back, so they only target the
 * right application once it has been set. Contract details reach both the network and analytics
 * through the same toRequest mapping.
 */
package ae.mitevel.dari.core.repos.longleasemusataha

import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.LongLeaseMusatahaDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.request.LongLeaseMusatahaContractDetailsRequest
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend

import androidx.lifecycle.LiveData

import java.util.Date

import javax.inject.Inject

class LongLeaseToMusatahaRepoImpl @Inject constructor(
    private val dataSource: LongLeaseMusatahaDataSource,
    private val applicationRepo: ApplicationRepo
) : LongLeaseToMusatahaRepo, ApplicationRepo by applicationRepo {

    override suspend fun getApplicationDetails(applicationID: Long) = networkOnlySuspend(
        {
            dataSource.getApplicationDetails(applicationID)
        },
        { response ->
            response.result!!.apply {
                // -1 marks a response without an application id
                this@LongLeaseToMusatahaRepoImpl.applicationId = applicationDetails?.applicationId ?: -1L
                // apply returns the result object itself, so callers get the full details while
                // these assignments update the shared repo state as a side effect. A null result
                // throws NullPointerException at the !! before any field is set.
                this@LongLeaseToMusatahaRepoImpl.applicationNumber = applicationDetails?.applicationNumber
                // getTaskState converts the raw status string from the response into the local
                // progress status.
                this@LongLeaseToMusatahaRepoImpl.applicationStatus = ApplicationProgressStatus.getTaskState(applicationDetails?.applicationStatus)
            }
        }
    )

    /**
     * The mapping unwraps the response's result, so a response with a null result throws at the !!
     * instead of producing a value.
     */
    override fun getPaymentBreakdown(applicationId: Long, startDate: Date, endDate: Date, paidInAdvanceYears: Int) = networkOnlyLiveData(
        {
            dataSource.getPaymentBreakdown(applicationId = applicationId, startDate = startDate, endDate = endDate, paidInAdvanceYears = paidInAdvanceYears)
        },
        { response ->
            response.result!!
        }
    )

    override fun submitContractDetails(details: LongLeaseToMusatahaRepo.ContractDetails): LiveData<Result<RemoteResponse<Any>>> = networkOnlyLiveData(
        {
            // The id comes from the shared applicationRepo state that getApplicationDetails
            // writes; if the last details response had no application id, it is -1 here.
            val applicationId = applicationRepo.applicationId
            dataSource.submitContractDetails(details.toRequest(applicationId))
        },
        { response ->
            response
        }
    )

    override fun checkoutApplication(): LiveData<Result<RemoteResponse<Any>>> = networkOnlyLiveData(
        {
            // Like submitContractDetails, this checks out whichever application id is currently
            // stored in applicationRepo.
            dataSource.checkoutApplication(applicationRepo.applicationId)
        },
        { response ->
            response
        }
    )

    override suspend fun getCreateApplicationRemoteCall(
        applicationType: ApplicationType,
        remote: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ): Result<CreateApplicationResponse> = networkOnlySuspend(
        {
            // Only LongLeaseToMusatahaRepo.CreateApplicationParams carries propertyId. Any other
            // params subtype makes the call lambda throw before a request is built.
            val issueRequestParams = params as? LongLeaseToMusatahaRepo.CreateApplicationParams
                ?: throw Exception("params not correct type")
            // The application type is sent as the key from getRemoteKey, not as the enum itself.
            val request = CreateApplicationRequest(
                applicationType = applicationType.getRemoteKey().key,
                propertyId = issueRequestParams.propertyId
            )
            remote.createApplication(request = request, useDotNetApi = false)
        },
        { response ->
            response.result!!
        }
    )

    override fun getStepAnalyticsData(
        step: LongLeaseMusatahaConstants.Step,
        details: LongLeaseToMusatahaRepo.ContractDetails?
    ): LongLeaseMusatahaContractDetailsRequest? {
        // Only the CONTRACT_DETAILS step yields an analytics payload. Every other step, or a null
        // details argument, gives null.
        return when (step) {
            LongLeaseMusatahaConstants.Step.CONTRACT_DETAILS -> {
                details?.toRequest(applicationRepo.applicationId)
            }
            else -> null
        }
    }

    companion object {
        /**
         * Maps fields one to one, renaming startDate and endDate to contStartDate and contEndDate.
         * Both submitContractDetails and getStepAnalyticsData use this mapping, so with the same
         * applicationId their payloads match.
         */
        fun LongLeaseToMusatahaRepo.ContractDetails.toRequest(applicationId: Long) = LongLeaseMusatahaContractDetailsRequest(
            contractDetails = ae.mitevel.dari.core.remote.request.ContractDetails(
                contStartDate = this.startDate,
                contEndDate = this.endDate,
                paidInAdvanceYears = this.paidInAdvanceYears,
                totalAmount = this.totalAmount,
                annualAmount = this.annualAmount,
                insuranceBusinessCompanyId = this.insuranceBusinessCompanyId,
                insuranceCompanyNameA = this.insuranceCompanyNameA,
                insuranceCompanyNameE = this.insuranceCompanyNameE,
                insuranceBusinessEmirateId = this.insuranceBusinessEmirateId,
                insuranceCompanyLicNumber = this.insuranceCompanyLicNumber,
                insuranceCompanyAddress = this.insuranceCompanyAddress,
                insuranceAmount = this.insuranceAmount
            ),
            applicationId = applicationId
        )
    }
}
