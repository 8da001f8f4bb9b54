/*
 * Declares the authentication operations: guest, UAE Pass, EID, unified number and
 * email-and-password sign-in, OTP send, resend and verify, user switching and logout. Suspend
 * methods return one Result directly, while the others return LiveData that emits Result values to
 * an observer. Each verify method and switchUser yield a list of AuthToken, and the OTP resend and
 * verify calls are keyed by a pinId string.
 */
package ae.mitevel.dari.core.repos

import androidx.lifecycle.LiveData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.AuthToken
import ae.mitevel.dari.core.local.entity.otp.OTP
import ae.mitevel.dari.core.local.entity.user.LoginMethod
import ae.mitevel.dari.core.remote.response.TokenResponse

/**
 * Methods returning LiveData<*> or Any? carry no result type, so callers must know what
 * each one emits and cast it.
 */
interface LoginRepo {
    suspend fun byPassToken(response: TokenResponse)
    suspend fun getLoginMethod(): LoginMethod
    fun loginAsGuest(isGuest: Boolean): LiveData<Result<List<AuthToken>>>
    fun loginWithUAEPass(uaePassAuthToken: String): LiveData<Result<Any>>
    /**
     * These nonUAE email calls report only success or failure as Result<Unit>, and nonUAEVerifyOTP
     * is the only nonUAE method typed to return tokens.
     */
    suspend fun nonUAEForgotPassword(email: String): Result<Unit>
    suspend fun nonUAELogin(email: String, password: String): Result<Unit>
    fun nonUAEResendOTP(email: String): LiveData<Result<Unit>>
    /**
     * Takes neither an email nor a code, so its arguments do not identify the account.
     */
    suspend fun nonUAEResetPassword(
        password: String,
        confirmPassword: String
    ): Result<Unit>
    fun nonUAEVerifyOTP(otp: String, email: String): LiveData<Result<List<AuthToken>>>
    fun resendOTPEDI(pinId: String): LiveData<Result<Unit>>
    fun resendOTPUAEPass(pinId: String): LiveData<Result<Unit>>
    fun resendOTPUnifiedNumber(pinId: String): LiveData<Result<Unit>>
    fun sendOTPEID(eid: String, mobileNumber: String): LiveData<Result<OTP>>
    fun sendOTPUnifiedNumber(unifiedNumber: String, mobileNumber: String): LiveData<Result<OTP>>
    fun switchUser(userId: Long?): LiveData<Result<List<AuthToken>>>
    fun verifyOTPEID(eid: String, mobileNumber: String, pinId: String, otp: String): LiveData<Result<List<AuthToken>>>
    fun verifyOTPUAEPass(pinId: String, otp: String): LiveData<Result<List<AuthToken>>>
    fun verifyOTPUnifiedNumber(unifiedNumber: String, mobileNumber: String, pinId: String, otp: String): LiveData<Result<List<AuthToken>>>
    suspend fun logOut(keepLoggedIn: Boolean)
}
