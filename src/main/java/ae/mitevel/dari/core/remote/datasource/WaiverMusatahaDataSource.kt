/*
 * Exposes four waiver Musataha application calls (checkout, create, details and payment
 * breakdown). Each passes its argument unchanged to WaiverMusatahaService inside the inherited
 * getResult wrapper.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.waiverMusataha.SaveWaiverMusatahaApplicationRequest
import ae.mitevel.dari.core.remote.service.WaiverMusatahaService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Moshi and the token-expiration flow are not stored here; they are only handed to BaseDataSource,
 * while service stays a public property.
 */
class WaiverMusatahaDataSource constructor(
    val service: WaiverMusatahaService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * The return type of each method is inferred from getResult, so a change to a service
     * signature also changes what callers receive.
     */
    suspend fun checkoutApplication(applicationId: Long) =
        getResult {
            service.checkoutApplication(applicationId)
        }

    suspend fun createApplication(request: SaveWaiverMusatahaApplicationRequest) =
        getResult {
            service.createApplication(request)
        }

    suspend fun getApplicationDetails(applicationId: Long) =
        getResult {
            service.getApplicationDetails(applicationId)
        }

    suspend fun getApplicationPaymentBreakDown(applicationId: Long) =
        getResult {
            service.getApplicationPaymentBreakDown(applicationId)
        }
}
