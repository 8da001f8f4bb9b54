/*
 * Forwards transaction list and detail calls to TransactionsService, each wrapped in the inherited
 * getResult; Moshi and the token-expiration flow go only to BaseDataSource.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.service.TransactionsService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class TransactionsDataSource(
    private val service: TransactionsService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow){

    /**
     * The map is handed to the service unchanged.
     */
    suspend fun getTransactionsList(map: Map<String, String>) = getResult { service.getTransactionsList(map) }

    suspend fun transactionDetails(reference: Long) = getResult { service.transactionDetails(reference) }
}
