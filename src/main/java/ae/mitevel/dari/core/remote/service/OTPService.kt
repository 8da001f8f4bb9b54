/*
 * Declares authentication-service OTP endpoints for three sign-in routes, MOI, UAE Pass and
 * non-UAE, each with verify and resend calls, plus MOI OTP generation and a profile switch. The
 * verify calls and the profile switch return a TokenResponse, and the resend calls return an
 * untyped body.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.response.OTPResponse
import ae.mitevel.dari.core.remote.response.TokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OTPService {

    @POST("authentication-service/api/v1/user/moi/otp")
    suspend fun generateOTPMOI(
        @Body body: Map<String, String?>
    ): Response<OTPResponse>


    /**
     * The pinId is placed in the path and URL-encoded by Retrofit; the MOI and UAE Pass resend
     * calls take it this way, whereas the non-UAE resend sends a map body instead.
     */
    @POST("authentication-service/api/v1/user/moi/otp/resend/{pinId}")
    suspend fun resendOTPMOI(
        @Path("pinId") pinId: String
    ): Response<Any>


    @POST("authentication-service/api/v1/user/moi/verify/otp")
    suspend fun verifyOTPMOI(
        @Body body: Map<String, String?>
    ): Response<TokenResponse>


    @POST("authentication-service/api/v1/user/uae-pass/otp/resend/{pinId}")
    suspend fun resendOTPUAEPass(
        @Path("pinId") pinId: String
    ): Response<Any>

    @POST("authentication-service/api/v1/user/non-uae/verify-otp")
    suspend fun nonUAEVerifyOTP(
        @Body body: Map<String, String>
    ): Response<TokenResponse>


    @POST("authentication-service/api/v1/user/non-uae/resend-otp")
    suspend fun nonUAEResendOTP(
        @Body body: Map<String, String>
    ): Response<Any>


    @POST("authentication-service/api/v1/user/uae-pass/verify/otp")
    suspend fun verifyOTPUAEPASS(
        @Body body: Map<String, String>
    ): Response<TokenResponse>

    /**
     * A null companyId drops the query parameter entirely.
     */
    @GET("authentication-service/api/v1/user/profile-switch?")
    suspend fun switchUser(@Query("companyId") companyId: Long?): Response<TokenResponse>

    companion object
}
