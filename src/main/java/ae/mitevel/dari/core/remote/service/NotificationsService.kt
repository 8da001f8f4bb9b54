/*
 * Fetches notifications with paging fixed in the URL, so it always asks for page 1 of size 20,
 * returned as a bare list.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.response.NotificationResponse
import retrofit2.Response
import retrofit2.http.GET

interface NotificationsService {

    @GET("api/v1/projection/notification?pageSize=20&pageNumber=1")
    suspend fun getNotifications(): Response<List<NotificationResponse>>
}
