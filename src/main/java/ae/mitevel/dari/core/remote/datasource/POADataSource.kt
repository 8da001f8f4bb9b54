/*
 * Exposes POAService calls as suspend functions, each forwarding its arguments unchanged to the
 * service inside BaseDataSource's getResult, so the returned type is whatever getResult wraps
 * around the service's response.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.AddPartyRequest
import ae.mitevel.dari.core.remote.request.AddPoaDetailsRequest
import ae.mitevel.dari.core.remote.service.POAService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Moshi instance and token-expiration flow are not kept here; they are only handed to
 * BaseDataSource.
 */
class POADataSource(
    private val service: POAService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * No return types are declared, so each function's type follows getResult and the matching
     * POAService method.
     */
    suspend fun fetchAddPOAApplicationDetails(applicationId: Long) =
        getResult { service.fetchAddPOAApplicationDetails(applicationId) }

    suspend fun fetchPOADetails(poaNumber: String) = getResult { service.fetchPOADetails(poaNumber) }

    suspend fun addParty(party: AddPartyRequest) = getResult { service.addParty(party) }

    suspend fun removeParty(applicationId: Long, partyId: Long) =
        getResult { service.removeParty(applicationId, partyId) }

    suspend fun checkoutPOA(applicationId: Long) = getResult { service.checkoutPOA(applicationId) }

    suspend fun addPoaDetails(poaDetails: AddPoaDetailsRequest) =
        getResult {
            service.addPoaDetails(
                poaDetails,
            )
        }

}
