/*
 * Fetches one page of profession entries for a carousel from the property service, with the
 * carousel id as a path segment and paging sent as page and size query parameters.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.response.ProfessionResponseContainer
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfessionService {

    @GET(GET_PROFESSION)
    suspend fun getProfession(
        @Path("carouselId") carouselId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<RemoteResponse<ProfessionResponseContainer>>

    companion object {
        const val GET_PROFESSION = "property-service/api/v1/carousel/general/profession/{carouselId}"
    }
}
