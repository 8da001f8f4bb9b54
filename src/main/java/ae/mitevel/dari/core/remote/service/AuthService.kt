/*
 * Retrofit call that exchanges a refresh token for a TokenResponse through a form-encoded OAuth
 * token POST tagged with a no_retry header. It returns a Call instead of suspending, so the caller
 * decides how to run it.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.response.TokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthService {
    @Headers("no_retry: true")
    @FormUrlEncoded
    @POST("authentication-service/oauth/token")
    fun refreshAuthToken(
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") valueKey: String?
    ): Call<TokenResponse>
}
