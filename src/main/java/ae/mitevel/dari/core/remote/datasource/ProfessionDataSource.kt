/*
 * Requests a home carousel's professions from ProfessionService through BaseDataSource's
 * getResult, which yields a Result of RemoteResponse<ProfessionResponseContainer>.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ProfessionResponseContainer
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.service.ProfessionService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class ProfessionDataSource(
    private val apiService: ProfessionService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {
    /**
     * Only carouselId changes between calls.
     */
    suspend fun getHomeProfession(carouselId:Long): Result<RemoteResponse<ProfessionResponseContainer>> {
        // The home carousel always loads the first page of ten items
        val page = 0
        // Because page and pageSize are fixed locals, this method cannot load any page after the
        // first.
        val pageSize = 10
        // Arguments are positional, so carouselId, page and pageSize must stay in the order
        // ProfessionService.getProfession declares them.
        return getResult { apiService.getProfession(carouselId, page, pageSize) }
    }
}
