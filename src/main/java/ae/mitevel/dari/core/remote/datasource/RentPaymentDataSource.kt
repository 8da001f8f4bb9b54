/*
 * Forwards three rent-payment calls, keyed by application id or carrying a details request, to
 * RentPaymentService. Each call runs inside getResult from BaseDataSource, which is built with the
 * Moshi instance and the token-expiration flow passed in here.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.RentPaymentDetailsRequest
import ae.mitevel.dari.core.remote.service.RentPaymentService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class RentPaymentDataSource(
    private val service: RentPaymentService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {
    /**
     * The return type is inferred from getResult, so it follows whatever result wrapper that base
     * method produces.
     */
    suspend fun checkoutApplication(applicationId: Long) =
        getResult { service.checkoutApplication(applicationId) }

    suspend fun getApplicationDetails(applicationId: Long) =
        getResult { service.getApplicationDetails(applicationId) }

    suspend fun submitRentDetails(request: RentPaymentDetailsRequest) =
        getResult { service.submitPaymentDetails(request) }
}
