/*
 * Implements the national housing mortgage repository by wrapping each remote call in
 * networkOnlySuspend, which takes a fetch lambda and a second lambda that turns the response into
 * the result. Application state (id, number, status, cancel flag) is held by the injected
 * ApplicationRepo, to which this class delegates. getApplicationDetails writes that state, and the
 * submit and checkout calls read applicationId from it, so the details must be loaded first. The
 * two analytics builders return a request object for the flow steps they handle and null for any
 * other step.
 */
package ae.mitevel.dari.core.repos.nationalhousing

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.NationalHousingDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.request.mortgage.BankDetails
import ae.mitevel.dari.core.remote.request.mortgage.MortgageSubmitDetailsRequest
import ae.mitevel.dari.core.remote.request.mortgage.PropertyDetails
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.mortgage.CreateApplicationParams
import ae.mitevel.dari.core.repos.mortgage.MortgageDetails
import ae.mitevel.dari.core.repos.mortgage.MortgagePropertyDetails
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.utils.networkOnlySuspend

import javax.inject.Inject

/**
 * Every ApplicationRepo member not overridden here forwards to applicationRepo, so the
 * applicationId read by the submit and checkout calls is the same value getApplicationDetails
 * writes.
 */
class NationalHousingRepoImpl @Inject constructor(
    private val dataSource: NationalHousingDataSource,
    private val applicationRepo: ApplicationRepo
) : MortgageRepo, ApplicationRepo by applicationRepo {

    /**
     * The `!!` on result throws if the response has no result; otherwise the result is returned
     * after its fields are copied into applicationRepo.
     */
    override suspend fun getApplicationDetails(applicationId: Long) =
        networkOnlySuspend(
            { dataSource.getApplicationDetails(applicationId) },
            { response ->
                response.result!!.also {
                    applicationRepo.also { repo ->
                        repo.applicationId = it.applicationDetails?.applicationId ?: -1L
                        repo.applicationNumber = it.applicationDetails?.applicationNumber
                        repo.applicationStatus =
                            ApplicationProgressStatus.getTaskState(it.applicationDetails?.applicationStatus)
                        // A null cancel flag is treated as false, so cancelling is disallowed
                        // unless the server says otherwise.
                        repo.canCancelApplication = it.cancelApplication ?: false
                    }
                }
            }
        )

    /**
     * The dataSource parameter shadows the class field, so this call goes through the
     * ApplicationDataSource passed in, not the NationalHousingDataSource.
     */
    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        dataSource: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ) = networkOnlySuspend(
        {
            dataSource.createApplication(
                request = CreateApplicationRequest(
                    applicationType = type.getRemoteKey().key,
                    propertyId = (params as? CreateApplicationParams)?.propertyId
                        ?: throw Exception("params not correct type")
                ),
                useDotNetApi = false
            )
        },
        { response ->
            response.result!!
        }
    )

    /**
     * Sends the bank-side mortgage fields for the current applicationId and returns the response
     * unchanged.
     */
    override suspend fun submitMortgageDetails(details: MortgageDetails) =
        networkOnlySuspend(
            {
                dataSource.submitMortgageDetails(
                    applicationId = applicationId,
                    startDate = details.startDate,
                    endDate = details.endDate,
                    mortgageAmount = details.mortgageAmount,
                    mortgageTypeId = details.mortgageTypeId,
                    bankSignatoryId = details.bankSignatoryId,
                    contractNumber = details.contractNumber,
                    valuationCompanyLicenseNumber = details.valuationCompanyLicenseNumber,
                    valuatorProfessionId = details.valuatorProfessionId
                )
            },
            { response ->
                response
            }
        )

    override suspend fun submitMortgagePropertyDetails(details: MortgagePropertyDetails) =
        networkOnlySuspend(
            {
                dataSource.submitMortgagePropertyDetails(
                    applicationId = applicationId,
                    ownerSpecificShares = details.ownerSpecificShares.orEmpty(),
                    isSharedMortgage = details.isSharedMortgage
                )
            },
            { response ->
                response
            }
        )

    override suspend fun submitMortgageBankDetails(bankCompanyId: Long) =
        networkOnlySuspend(
            {
                dataSource.submitMortgageBankDetails(
                    applicationId = applicationId,
                    bankCompanyId = bankCompanyId
                )
            },
            { response ->
                response
            }
        )

    /**
     * The checkout calls send only applicationId and pass the response through as is.
     */
    override suspend fun checkoutApplication() = networkOnlySuspend(
        { dataSource.checkoutApplication(applicationId = applicationId) },
        { response -> response }
    )

    override suspend fun checkoutBankMaker() = networkOnlySuspend(
        {
            dataSource.checkoutBankMaker(applicationId = applicationId)
        },
        { response -> response }
    )

    /**
     * PROPERTY_DETAILS gives a "mortgage-type" request only when details is non-null. SELECT_BANK
     * always gives a "select-bank" request.
     */
    override fun getMortgageOwnerFlowAnalyticsData(
        step: MortgageConstants.OwnerFlow.Step,
        details: MortgagePropertyDetails?,
        bankId: Long?
    ): MortgageSubmitDetailsRequest? = when (step) {
        MortgageConstants.OwnerFlow.Step.PROPERTY_DETAILS -> {
            details?.let {
                MortgageSubmitDetailsRequest(
                    applicationId,
                    "mortgage-type",
                    PropertyDetails(
                        isSharedMortgage = it.isSharedMortgage,
                        ownerSpecificShares = it.ownerSpecificShares
                    )
                )
            }
        }

        MortgageConstants.OwnerFlow.Step.SELECT_BANK -> {
            MortgageSubmitDetailsRequest(
                applicationId,
                "select-bank",
                bankDetails = BankDetails(
                    bankCompanyId = bankId ?: -1L
                )
            )
        }

        else -> null
    }

    /**
     * The request is built by the data source from applicationRepo.applicationId. A null details,
     * or any step other than MORTGAGE_DETAILS, gives null.
     */
    override fun getMortgageBankFlowAnalyticsData(
        step: MortgageConstants.BankFlow.Step,
        details: MortgageDetails?
    ): MortgageSubmitDetailsRequest? = when (step) {
        MortgageConstants.BankFlow.Step.MORTGAGE_DETAILS -> {
            details?.let {
                dataSource.getSubmitMortgageDetailsRequest(
                    applicationId = applicationRepo.applicationId,
                    startDate = it.startDate,
                    endDate = it.endDate,
                    mortgageAmount = it.mortgageAmount,
                    mortgageTypeId = it.mortgageTypeId,
                    bankSignatoryId = it.bankSignatoryId,
                    contractNumber = it.contractNumber,
                    valuationCompanyLicenseNumber = it.valuationCompanyLicenseNumber,
                    valuatorProfessionId = it.valuatorProfessionId
                )
            }
        }

        else -> null
    }
}
