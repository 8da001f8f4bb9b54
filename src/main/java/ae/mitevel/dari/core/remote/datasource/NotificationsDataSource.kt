/*
 * Fetches the notifications list through NotificationsService, wrapping the call in getResult from
 * BaseDataSource. Moshi and the token-expiration flow are only forwarded to the base class.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.service.NotificationsService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class NotificationsDataSource(
    val apiService: NotificationsService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun getNotifications() =
        getResult { apiService.getNotifications() }
}
