/*
 * Implements the mortgage repository by wrapping each mortgage data source call in
 * networkOnlySuspend. Each wrapper pairs a remote call with a transform, and most transforms pass
 * the response through unchanged. The submit and checkout calls send the current applicationId,
 * and getApplicationDetails sets that value, so it must be loaded before those calls. The
 * ApplicationRepo members are delegated to the injected applicationRepo. Two helper methods build
 * MortgageSubmitDetailsRequest objects for analytics without making any network call.
 */
package ae.mitevel.dari.core.repos.mortgage

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.MortgageDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.request.mortgage.BankDetails
import ae.mitevel.dari.core.remote.request.mortgage.MortgageSubmitDetailsRequest
import ae.mitevel.dari.core.remote.request.mortgage.PropertyDetails
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.networkOnlySuspend

import javax.inject.Inject

/**
 * Every ApplicationRepo member not overridden here is forwarded to applicationRepo, including
 * getApplicationDetails' state writes unless the property is declared in MortgageRepo.
 */
class MortgageRepoImpl @Inject constructor(
    val dataSource: MortgageDataSource,
    val applicationRepo: ApplicationRepo
) : MortgageRepo, ApplicationRepo by applicationRepo {

    override suspend fun submitMortgageDetails(details: MortgageDetails) = networkOnlySuspend(
        {
            // The nine arguments are positional, so their order must match the data source
            // signature exactly.
            dataSource.submitMortgageDetails(
                applicationId,
                details.startDate,
                details.endDate,
                details.mortgageAmount,
                details.mortgageTypeId,
                details.bankSignatoryId,
                details.contractNumber,
                details.valuationCompanyLicenseNumber,
                details.valuatorProfessionId
            )
        },
        { it }
    )

    override suspend fun submitMortgageBankDetails(bankCompanyId: Long) = networkOnlySuspend(
        {
            dataSource.submitMortgageBankDetails(applicationId, bankCompanyId)
        },
        { it }
    )

    override suspend fun checkoutBankMaker() = networkOnlySuspend(
        {
            dataSource.checkoutBankMaker(applicationId)
        },
        { it }
    )

    override suspend fun checkoutApplication() = networkOnlySuspend(
        {
            dataSource.checkoutApplication(applicationId)
        },
        { it }
    )

    /**
     * The result must be non-null, or the transform throws a NullPointerException.
     */
    override suspend fun getApplicationDetails(applicationId: Long) = networkOnlySuspend(
        { dataSource.getApplicationDetails(applicationId) },
        { response ->
            response.result!!.also { details ->
                // Cache the loaded application's identity and state, falling back to defaults when absent
                val applicationDetails = details.applicationDetails
                // A response without applicationDetails resets the id to -1, and later submit
                // calls would then send -1 as the application id.
                this@MortgageRepoImpl.applicationId = applicationDetails?.applicationId ?: -1L
                applicationNumber = applicationDetails?.applicationNumber
                // The raw status, which may be null, is mapped through getTaskState rather than
                // stored as returned.
                applicationStatus = ApplicationProgressStatus.getTaskState(applicationDetails?.applicationStatus)
                // A missing cancelApplication flag is treated as not cancellable.
                this@MortgageRepoImpl.canCancelApplication = details.cancelApplication ?: false
            }
        }
    )

    override suspend fun submitMortgagePropertyDetails(details: MortgagePropertyDetails) =
        networkOnlySuspend(
            {
                dataSource.submitMortgagePropertyDetails(
                    applicationId,
                    details.ownerSpecificShares.orEmpty(),
                    details.isSharedMortgage
                )
            },
            { it }
        )

    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        remote: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ) = networkOnlySuspend(
        {
            (params as? CreateApplicationParams)?.let {
                // Only a CreateApplicationParams instance is accepted; any other
                // ApplicationRepo.CreateApplicationParams subtype falls through to the elvis
                // branch and throws a generic Exception.
                remote.createApplication(
                    CreateApplicationRequest(
                        type.getRemoteKey().key,
                        propertyId = it.propertyId
                    ),
                    false
                )
            } ?: throw Exception("params not correct type")
        },
        {
            // A response without a result throws a NullPointerException instead of returning null.
            it.result!!
        }
    )

    override fun getMortgageBankFlowAnalyticsData(
        step: MortgageConstants.BankFlow.Step,
        details: MortgageDetails?
    ): MortgageSubmitDetailsRequest? {
        var result: MortgageSubmitDetailsRequest? = null
        // Only the MORTGAGE_DETAILS step with non-null details produces a request; every other
        // step, or null details, returns null.
        when (step) {
            MortgageConstants.BankFlow.Step.MORTGAGE_DETAILS -> {
                details?.let {
                    // The request is built by the data source from the same fields
                    // submitMortgageDetails sends, so the analytics payload mirrors the real
                    // submission.
                    result = dataSource.getSubmitMortgageDetailsRequest(
                        applicationId,
                        it.startDate,
                        it.endDate,
                        it.mortgageAmount,
                        it.mortgageTypeId,
                        it.bankSignatoryId,
                        it.contractNumber,
                        it.valuationCompanyLicenseNumber,
                        it.valuatorProfessionId
                    )
                }
            }

            else -> {}
        }
        return result
    }

    override fun getMortgageOwnerFlowAnalyticsData(
        step: MortgageConstants.OwnerFlow.Step,
        details: MortgagePropertyDetails?,
        l: Long?
    ): MortgageSubmitDetailsRequest? {
        var result: MortgageSubmitDetailsRequest? = null
        when (step) {
            // Null details leave result null, so PROPERTY_DETAILS without details reports nothing.
            MortgageConstants.OwnerFlow.Step.PROPERTY_DETAILS -> {
                details?.let {
                    // The request is built locally under the key "mortgage-type" and carries only
                    // the property share details.
                    result = MortgageSubmitDetailsRequest(
                        applicationId = applicationId,
                        key = "mortgage-type",
                        propertyDetails = PropertyDetails(
                            isSharedMortgage = it.isSharedMortgage,
                            ownerSpecificShares = it.ownerSpecificShares
                        )
                    )
                }
            }

            // This branch ignores details and uses only l as the bank company id; for example, l =
            // null yields BankDetails(bankCompanyId = -1).
            MortgageConstants.OwnerFlow.Step.SELECT_BANK -> {
                result = MortgageSubmitDetailsRequest(
                    applicationId = applicationId,
                    key = "select-bank",
                    bankDetails = BankDetails(bankCompanyId = l ?: -1L)
                )
            }

            else -> result = null
        }
        // Any step other than PROPERTY_DETAILS or SELECT_BANK returns null.
        return result
    }
}
