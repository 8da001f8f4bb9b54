/*
 * Wraps three suspend calls on MortgageReleaseService, each keyed by an application id, and routes
 * every call through the inherited getResult, which gets the Moshi instance and token-expiration
 * flow given to the constructor.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.service.MortgageReleaseService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Only the service is kept as a field here; moshi and tokenExpirationFlow are passed straight to
 * BaseDataSource.
 */
class MortgageReleaseDataSource(
    private val service: MortgageReleaseService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * The service call is passed as a lambda, so getResult decides when it runs.
     */
    suspend fun checkoutApplication(applicationId: Long) =
        getResult { service.checkoutApplication(applicationId) }

    suspend fun getApplicationDetails(applicationId: Long) =
        getResult { service.getApplicationDetails(applicationId) }

    suspend fun checkoutBankMaker(applicationId: Long) =
        getResult { service.checkoutBankMaker(applicationId) }
}
