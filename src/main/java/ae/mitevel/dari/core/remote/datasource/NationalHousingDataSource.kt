/*
 * Sends national housing application and mortgage requests through NationalHousingService,
 * wrapping every service call in getResult inherited from BaseDataSource. The three submit methods
 * all post a MortgageSubmitDetailsRequest to the same submitMortgageDetails endpoint. They differ
 * only in the key string and in which section of the request they fill. The Moshi instance and
 * token-expiration flow are only forwarded to the base class. Nothing here enforces an order
 * between the checkout and submit calls.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.mortgage.BankDetails
import ae.mitevel.dari.core.remote.request.mortgage.MortgageDetailsRequest
import ae.mitevel.dari.core.remote.request.mortgage.MortgageSubmitDetailsRequest
import ae.mitevel.dari.core.remote.request.mortgage.PropertyDetails
import ae.mitevel.dari.core.remote.service.NationalHousingService
import com.squareup.moshi.Moshi
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

class NationalHousingDataSource(
    val service: NationalHousingService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun getApplicationDetails(applicationId: Long) =
        getResult { service.getApplicationDetails(applicationId) }

    /**
     * Maps to checkoutOwnerApplication on the service, not to a method of the same name.
     */
    suspend fun checkoutApplication(applicationId: Long) =
        getResult { service.checkoutOwnerApplication(applicationId) }

    suspend fun checkoutBankMaker(applicationId: Long) =
        getResult { service.checkoutBankMaker(applicationId) }

    /**
     * Only applicationId, bankDetails and the "select-bank" key are set, so every other section of
     * the request takes its constructor default.
     */
    suspend fun submitMortgageBankDetails(applicationId: Long, bankCompanyId: Long) =
        getResult {
            service.submitMortgageDetails(
                MortgageSubmitDetailsRequest(
                    applicationId = applicationId,
                    bankDetails = BankDetails(bankCompanyId = bankCompanyId),
                    key = "select-bank"
                )
            )
        }

    /**
     * The request is built by getSubmitMortgageDetailsRequest and then sent. Both nullable
     * valuation fields are passed through unchanged, including null.
     */
    suspend fun submitMortgageDetails(
        applicationId: Long,
        startDate: Date,
        endDate: Date,
        mortgageAmount: Double,
        mortgageTypeId: Long,
        bankSignatoryId: Long,
        contractNumber: String,
        valuationCompanyLicenseNumber: String?,
        valuatorProfessionId: Long?,
    ) = getResult {
        service.submitMortgageDetails(getSubmitMortgageDetailsRequest(
            applicationId = applicationId,
            startDate = startDate,
            endDate = endDate,
            mortgageAmount = mortgageAmount,
            mortgageTypeId = mortgageTypeId,
            bankSignatoryId = bankSignatoryId,
            contractNumber = contractNumber,
            valuationCompanyLicenseNumber = valuationCompanyLicenseNumber,
            valuatorProfessionId = valuatorProfessionId,
        ))
    }

    /**
     * This method is not suspend and makes no network call, so it only builds the payload. It
     * pairs the "mortgage-details" key with the details section and leaves the bank and property
     * sections at their defaults.
     */
    fun getSubmitMortgageDetailsRequest(
        applicationId: Long,
        startDate: Date,
        endDate: Date,
        mortgageAmount: Double,
        mortgageTypeId: Long,
        bankSignatoryId: Long,
        contractNumber: String,
        valuationCompanyLicenseNumber: String?,
        valuatorProfessionId: Long?,
    ) = MortgageSubmitDetailsRequest(
        applicationId = applicationId,
        key = "mortgage-details",
        details = MortgageDetailsRequest(
            startDate = startDate,
            endDate = endDate,
            mortgageAmount = mortgageAmount,
            mortgageTypeId = mortgageTypeId,
            bankSignatoryId = bankSignatoryId,
            contractNumber = contractNumber,
            valuationCompanyLicenseNumber = valuationCompanyLicenseNumber,
            valuatorProfessionId = valuatorProfessionId
        )
    )

    /**
     * PropertyDetails receives its arguments by position, with isSharedMortgage first and
     * ownerSpecificShares second. Changing the order of that constructor's parameters would
     * silently misassign them, since the types differ only in the Boolean field.
     */
    suspend fun submitMortgagePropertyDetails(
        applicationId: Long,
        ownerSpecificShares: List<Long>,
        isSharedMortgage: Boolean
    ) = getResult {
        service.submitMortgageDetails(
            MortgageSubmitDetailsRequest(
                applicationId = applicationId,
                propertyDetails = PropertyDetails(isSharedMortgage, ownerSpecificShares),
                key = "mortgage-type"
            )
        )
    }
}
