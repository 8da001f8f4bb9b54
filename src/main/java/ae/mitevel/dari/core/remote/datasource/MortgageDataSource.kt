/*
 * Wraps MortgageService calls for one mortgage application and passes each through the inherited
 * getResult. The three submit methods all post a MortgageSubmitDetailsRequest to the same
 * submitMortgageDetails endpoint, told apart only by the key. "select-bank" carries bank details,
 * "mortgage-details" carries dates, the amount and valuation data, and "mortgage-type" carries
 * property shares. The mortgage-details body is built in getSubmitMortgageDetailsRequest and then
 * sent by submitMortgageDetails. No state is kept beyond the service and the arguments handed to
 * BaseDataSource.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.mortgage.BankDetails
import ae.mitevel.dari.core.remote.request.mortgage.MortgageDetailsRequest
import ae.mitevel.dari.core.remote.request.mortgage.MortgageSubmitDetailsRequest
import ae.mitevel.dari.core.remote.request.mortgage.PropertyDetails
import ae.mitevel.dari.core.remote.service.MortgageService
import com.squareup.moshi.Moshi
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

class MortgageDataSource(
    @JvmField val service: MortgageService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * The return type is whatever getResult produces for the service call, so changing the service
     * signature changes it here too.
     */
    suspend fun getApplicationDetails(applicationId: Long) =
        getResult { service.getApplicationDetails(applicationId) }


    /**
     * The method name differs from the service call it makes, checkoutOwnerApplication, so search
     * by the service name when tracing it.
     */
    suspend fun checkoutApplication(applicationId: Long) =
        getResult { service.checkoutOwnerApplication(applicationId) }

    suspend fun checkoutBankMaker(applicationId: Long) =
        getResult { service.checkoutBankMaker(applicationId) }

    /**
     * Only the bank company id is sent under "select-bank", and the details and property fields of
     * the request are left unset.
     */
    suspend fun submitMortgageBankDetails(
        applicationId: Long,
        bankCompanyId: Long,
    ) = getResult {

        service.submitMortgageDetails(
            MortgageSubmitDetailsRequest(
                applicationId = applicationId,
                key = "select-bank",
                bankDetails = BankDetails(bankCompanyId)
            )
        )

    }

    /**
     * Builds the "mortgage-details" body without sending it, so submitMortgageDetails and any
     * other caller produce the same request. The two
     * valuation fields may be null and are passed through unchanged.
     */
    fun getSubmitMortgageDetailsRequest(
        applicationId: Long,
        startDate: Date,
        endDate: Date,
        mortgageAmount: Double,
        mortgageTypeId: Long,
        bankSignatory: Long,
        contractNumber: String,
        valuationCompanyLicenseNumber: String?,
        valuatorProfessionId: Long?,
    ): MortgageSubmitDetailsRequest {
        // The bankSignatory parameter is stored as bankSignatoryId in the nested object.
        val mortgageDetailsRequest = MortgageDetailsRequest(
            startDate = startDate,
            endDate = endDate,
            mortgageAmount = mortgageAmount,
            mortgageTypeId = mortgageTypeId,
            bankSignatoryId = bankSignatory,
            contractNumber = contractNumber,
            valuationCompanyLicenseNumber = valuationCompanyLicenseNumber,
            valuatorProfessionId = valuatorProfessionId
        )

        return MortgageSubmitDetailsRequest(
            applicationId = applicationId,
            key = "mortgage-details",
            details = mortgageDetailsRequest
        )
    }


    suspend fun submitMortgageDetails(
        applicationId: Long,
        startDate: Date,
        endDate: Date,
        mortgageAmount: Double,
        mortgageTypeId: Long,
        bankSignatory: Long,
        contractNumber: String,
        valuationCompanyLicenseNumber: String?,
        valuatorProfessionId: Long?,
    ) = getResult {
        // The body comes from the builder so the sent request matches the one other callers get; a
        // new field has to be added to both parameter lists.
        val mortgageDetailsRequest = getSubmitMortgageDetailsRequest(
            applicationId = applicationId,
            startDate = startDate,
            endDate = endDate,
            mortgageAmount = mortgageAmount,
            mortgageTypeId = mortgageTypeId,
            bankSignatory = bankSignatory,
            contractNumber = contractNumber,
            valuationCompanyLicenseNumber = valuationCompanyLicenseNumber,
            valuatorProfessionId = valuatorProfessionId
        )
        service.submitMortgageDetails(mortgageDetailsRequest)
    }


    /**
     * ownerSpecificShares is passed as given, even when empty, and nothing here checks it against
     * isSharedMortgage.
     */
    suspend fun submitMortgagePropertyDetails(
        applicationId: Long,
        ownerSpecificShares: List<Long>,
        isSharedMortgage: Boolean,
    ) = getResult {

        // The "mortgage-type" step carries only property details.
        service.submitMortgageDetails(
            MortgageSubmitDetailsRequest(
                applicationId = applicationId,
                key = "mortgage-type",
                propertyDetails = PropertyDetails(
                    isSharedMortgage = isSharedMortgage,
                    ownerSpecificShares = ownerSpecificShares
                )
            )
        )
    }
}
