/*
 * Declares the Retrofit endpoints for UAE Pass login, login and password recovery without UAE
 * Pass, guest OAuth tokens and UAE Pass logout. None of these responses is wrapped in
 * RemoteResponse: they arrive as a raw map, Any or TokenResponse.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.NonUAEPassRequestBody
import ae.mitevel.dari.core.remote.request.UAEPassRequestBody
import ae.mitevel.dari.core.remote.response.TokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginService {

    @POST("authentication-service/api/v1/user/uae-pass/login")
    suspend fun loginWithUAEPass(
        @Body uaePassRequestBody: UAEPassRequestBody,
        @Query("isMobile") isMobile: Boolean
    ): Response<Map<String, Any>>

    @POST("authentication-service/api/v1/user/non-uae/login")
    suspend fun nonUAELogin(
        @Body nonUAEPassRequestBody: NonUAEPassRequestBody
    ): Response<Any>

    /**
     * The body is a free-form string map serialized as a JSON object, and its keys are chosen
     * entirely by the caller.
     */
    @POST("authentication-service/api/v1/user/non-uae/forgot-password")
    suspend fun nonUAEForgotPassword(
        @Body body: Map<String, String>
    ): Response<Any>

    @POST("authentication-service/api/v1/user/non-uae/reset-password")
    suspend fun nonUAEResetPassword(
        @Body body: Map<String, String>
    ): Response<Any>


    /**
     * Sent as application/x-www-form-urlencoded, the format OAuth token endpoints use. The caller
     * supplies the Authorization header value on each call.
     */
    @FormUrlEncoded
    @POST("authentication-service/oauth/token")
    suspend fun loginAsGuest(
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String,
    ): Response<TokenResponse>

    /**
     * The annotation holds an absolute URL, which Retrofit uses as is instead of resolving it
     * against the base URL.
     */
    @GET("https://qa-id.uaepass.ae/idshub/logout?redirect_uri=http://www.portal.example")
    suspend fun logoutUAEPass(): Response<Any>
}
