/*
 * Fetches off-plan application details by id through OffPlanService, wrapping the call in the
 * inherited getResult. Moshi and the token-expiration flow are only passed to BaseDataSource.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.service.OffPlanService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class OffPlanDataSource(
    val service: OffPlanService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun getApplicationDetails(applicationId: Long) =
        getResult { service.getApplicationDetails(applicationId) }
}
