/*
 * Fetches applications from the remote service. Each call goes through getResult, which it
 * inherits from BaseDataSource together with the Moshi instance and token expiration flow.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.ApplicationServiceRequest
import ae.mitevel.dari.core.remote.service.ApplicationsService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class ApplicationsDataSource(
    val apiService: ApplicationsService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>,
) : BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * The request, page and size reach the service unchanged, and whatever getResult builds from
     * that response is returned.
     */
    suspend fun getApplications(
        request: ApplicationServiceRequest,
        page: Int,
        size: Int
    ) = getResult {
        apiService.getApplications(request, page, size)
    }

}
