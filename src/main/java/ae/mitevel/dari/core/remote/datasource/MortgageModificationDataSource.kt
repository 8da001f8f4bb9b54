/*
 * Exposes mortgage modification remote calls as suspend functions, each forwarding its arguments
 * to one MortgageModificationService method inside getResult inherited from BaseDataSource. Only
 * the service is kept here; the Moshi instance and token expiration flow go straight to the base
 * class.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.mortgage.modification.CalculateFeesRequest
import ae.mitevel.dari.core.remote.response.mortgage.modification.ModifyMortgageDetailsRequest
import ae.mitevel.dari.core.remote.service.MortgageModificationService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class MortgageModificationDataSource(
    val service: MortgageModificationService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>,
) : BaseDataSource(
    moshi,
    tokenExpirationFlow
) {
    /**
     * Packs the three arguments into one ContractApproval; calling with only the id sends approved
     * as true and a null termination reason, so a rejection must pass false explicitly.
     */
    suspend fun mortgageModificationBankApproval(
        applicationID: Long,
        approved: Boolean = true,
        terminationReason:String?=null
    ) =
        getResult { service.mortgageModificationBankApproval(ContractApproval(applicationID, approved,terminationReason)) }

    suspend fun calculateModificationFees(
        applicationId: Long,
        request: CalculateFeesRequest
    ) = getResult { service.calculateModificationFee(applicationId, request) }

    /**
     * The three checkout calls differ only in which service method receives the same application
     * id.
     */
    suspend fun checkoutApplication(applicationId: Long) = getResult { service.checkoutApplication(applicationId) }

    suspend fun checkoutBankMaker(applicationId: Long) = getResult { service.checkoutBankMaker(applicationId) }

    suspend fun checkoutMakerRelease(applicationId: Long) = getResult { service.checkoutMakerRelease(applicationId) }

    /**
     * Both ids are forwarded in order: application first, then property.
     */
    suspend fun deleteProperty(applicationID: Long, propertyId: Long) = getResult {
        service.deleteProperty(applicationID, propertyId)
    }

    suspend fun getApplicationDetails(applicationId: Long) = getResult { service.getApplicationDetails(applicationId) }

    suspend fun modifyMortgageDetails(request: ModifyMortgageDetailsRequest) =
        getResult { service.modifyMortgageDetails(request) }
}
