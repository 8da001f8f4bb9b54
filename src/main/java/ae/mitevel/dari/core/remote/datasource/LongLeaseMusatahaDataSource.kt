/*
 * Exposes four long-lease musataha operations as suspend functions, each wrapping exactly one
 * service call in the getResult block inherited from BaseDataSource. Moshi and the
 * token-expiration flow are used only by being handed to the base class, while the service stays
 * reachable as a public JVM field.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.LongLeaseMusatahaContractDetailsRequest
import ae.mitevel.dari.core.remote.request.PaymentBreakdown
import ae.mitevel.dari.core.remote.service.LongLeaseMusatahaService
import com.squareup.moshi.Moshi
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

class LongLeaseMusatahaDataSource(
    @JvmField val service: LongLeaseMusatahaService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun checkoutApplication(applicationID: Long) = getResult {
        service.checkoutApplication(applicationID)
    }

    suspend fun getApplicationDetails(applicationID: Long) = getResult {
        service.getApplicationDetails(applicationID)
    }

    suspend fun getPaymentBreakdown(
        applicationId: Long,
        startDate: Date,
        endDate: Date,
        paidInAdvanceYears: Int
    ) = getResult {
        // Only the dates and the advance-paid year count go into the request body, in that
        // positional order; applicationId is passed separately as the first service argument.
        val request = PaymentBreakdown(
            startDate,
            endDate,
            paidInAdvanceYears
        )
        service.getPaymentBreakDown(applicationId, request)
    }

    suspend fun submitContractDetails(contractDetailsRequest: LongLeaseMusatahaContractDetailsRequest) = getResult {
        service.submitContractDetails(contractDetailsRequest)
    }
}
