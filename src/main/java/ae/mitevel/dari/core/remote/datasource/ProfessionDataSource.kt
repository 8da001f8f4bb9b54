package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.service.ProfessionService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class ProfessionDataSource(
    private val apiService: ProfessionService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {
    /**
     * The result is declared as Any?, so callers must check its type themselves; only carouselId
     * changes between calls.
     */
    suspend fun getHomeProfession(carouselId:Long): Any? {
        // The home carousel always loads the first page of ten items
        val page = 0
        val pageSize = 10
        return getResult { apiService.getProfession(carouselId, page, pageSize) }
    }
}
