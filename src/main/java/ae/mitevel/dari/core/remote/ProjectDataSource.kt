/*
 * Remote source for project data, sharing the Moshi instance and token expiration flow with
 * BaseDataSource.
 */
package ae.mitevel.dari.core.remote

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.BaseDataSource
import ae.mitevel.dari.core.remote.service.ProjectService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class ProjectDataSource(
    private val apiService: ProjectService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * Always asks for page 0 with ten projects of the given carousel.
     */
    suspend fun getHomeProjects(carouselId: Long) =
        getResult { apiService.getHomeProjects(carouselId = carouselId, page = 0, size = 10) }

}
