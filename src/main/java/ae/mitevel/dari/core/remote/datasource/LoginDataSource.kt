/*
 * Exposes suspend calls for login, password reset, OTP handling, guest access, account switching
 * and logout by forwarding arguments to LoginService or OTPService, mostly packed into
 * string-keyed maps. Every call except loginWithUAEPass is wrapped in getResult from
 * BaseDataSource, which also receives the Moshi instance and the token-expiration flow.
 * loginWithUAEPass uses getResultRaw instead and chooses the response type from the HTTP status
 * code.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.NonUAEPassRequestBody
import ae.mitevel.dari.core.remote.request.UAEPassRequestBody
import ae.mitevel.dari.core.remote.response.TokenResponse
import ae.mitevel.dari.core.remote.response.UAEPassOTPResponse
import ae.mitevel.dari.core.remote.service.LoginService
import ae.mitevel.dari.core.remote.service.OTPService
import ae.mitevel.dari.core.utils.toBase64
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class LoginDataSource(
    private val loginService: LoginService,
    private val otpService: OTPService,
    private val moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) :
    BaseDataSource(moshi, tokenExpirationFlow) {

    companion object {}

    /**
     * The pair adds one map entry whose key names the login method. mobileForTest is put in the
     * map even when null, so the map's values are nullable strings.
     */
    suspend fun generateOTPMOI(
        loginMethodKeyValue: Pair<String, String>, mobileTest: String?
    ) = getResult {

        otpService.generateOTPMOI(
            mapOf(loginMethodKeyValue, "mobileForTest" to mobileTest)
        )
    }

    suspend fun verifyOTPMOI(
        loginMethodKeyValue: Pair<String, String>,
        mobileTest: String?,
        pinId: String,
        otp: String
    ) = getResult {

        // Repeats the login-method entry and mobileForTest from generateOTPMOI, adding pinId and
        // otp to the same map.
        otpService.verifyOTPMOI(
            mapOf(
                loginMethodKeyValue,
                "mobileForTest" to mobileTest,
                "pinId" to pinId,
                "otp" to otp
            )
        )
    }

    suspend fun resendOTPMOI(
        pinId: String,
    ) = getResult {
        otpService.resendOTPMOI(pinId)
    }

    suspend fun nonUAELogin(
        password: String, email: String
    ) = getResult {
        loginService.nonUAELogin(
            NonUAEPassRequestBody(
                password, email
            )
        )
    }

    suspend fun nonUAEForgotPassword(email: String) = getResult {
        loginService.nonUAEForgotPassword(mapOf("email" to email))
    }

    suspend fun nonUAEVerifyOTP(otp: String, email: String) = getResult {
        otpService.nonUAEVerifyOTP(mapOf("otp" to otp, "email" to email))
    }

    suspend fun nonUAEResetPassword(email: String, password: String) = getResult {
        loginService.nonUAEResetPassword(mapOf("email" to email, "password" to password))
    }

    suspend fun nonUAEResendOTP(email: String) = getResult {
        otpService.nonUAEResendOTP(mapOf("email" to email))
    }

    /**
     * Builds an HTTP Basic header from the Base64 of a fixed client pair and asks for a
     * client_credentials grant, so no user credentials are sent.
     */
    suspend fun loginAsGuest() = getResult {
        loginService.loginAsGuest(
            "Basic ${"guest-client:guest-secret".toBase64()}",
            "client_credentials"
        )
    }

    suspend fun switchUser(companyID: Long?) = getResult {
        otpService.switchUser(companyID)
    }

    suspend fun loginWithUAEPass(uaePassAuthToken: String, mobileNumber: String?) =
        getResultRaw({
            // A null mobileNumber becomes an empty string through orEmpty. The true flag is passed
            // to the service unchanged.
            loginService.loginWithUAEPass(
                UAEPassRequestBody(uaePassAuthToken, mobileNumber.orEmpty()), true
            )
        }) { code, body ->
            if (body == null) return@getResultRaw null
            // A 206 response carries an OTP challenge instead of a token
            if (code == 206) {
                // Only status 206 is parsed as UAEPassOTPResponse; every other code goes to the
                // token branch. A null body returns null before either adapter is created.
                moshi.adapter(UAEPassOTPResponse::class.java).lenient().fromJson(body)
            } else {
                // All spaces are removed before parsing, including spaces inside string values, so
                // {"a": "x y"} becomes {"a":"xy"}.
                moshi.adapter(TokenResponse::class.java).lenient()
                    .fromJson(body.replace(" ", ""))
            }
        }

    suspend fun resendOTPUAEPass(pinId: String) = getResult {
        otpService.resendOTPUAEPass(pinId)
    }

    suspend fun verifyOTPUAEPass(pinId: String, otp: String) = getResult {
        otpService.verifyOTPUAEPASS(mapOf("pinId" to pinId, "otp" to otp))
    }

    suspend fun logoutUAEPass() = getResult {
        loginService.logoutUAEPass()
    }
}
