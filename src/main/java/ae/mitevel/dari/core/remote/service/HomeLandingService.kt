package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.response.CarouselResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface HomeLandingService {

    /**
     * The home carousels for a platform: 1 for a signed-in user, 2 for a guest.
     */
    @GET("property-service/api/v1/carousel")
    suspend fun getHomeCarousel(@Query("platform") platform: Int): Response<RemoteResponse<List<CarouselResponse>>>

    @GET
    suspend fun getHomeDirectory(@Url url: String): Response<RemoteResponse<Any>>
}
