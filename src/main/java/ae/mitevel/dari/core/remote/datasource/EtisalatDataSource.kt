/*
 * Exposes the Etisalat service-selection call, running it through the inherited getResult; the
 * Moshi instance and token-expiration flow are only handed on to BaseDataSource.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.etisalat.EtisalatRequest
import ae.mitevel.dari.core.remote.service.EtisalatService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class EtisalatDataSource(
    private val service: EtisalatService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>,
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun selectService(
        etisalatRequest: EtisalatRequest
    ) = getResult { service.selectService(etisalatRequest) }
}
