/*
 * Fetches home carousel and directory data from HomeLandingService, wrapping each suspend call in
 * BaseDataSource.getResult, which gets the Moshi instance and the token-expiration flow passed up
 * through the constructor.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.service.HomeLandingService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class CarouselDataSource (
    private val apiServices: HomeLandingService,
    _moshi : Moshi,
    _tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(_moshi, _tokenExpirationFlow) {

    suspend fun getHomeCarousel(carouselID: Int) =
        getResult { apiServices.getHomeCarousel(carouselID) }

    suspend fun getHomeDirectory(url: String) =
        getResult { apiServices.getHomeDirectory(url) }
}
