package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.user.LoginMethod
import ae.mitevel.dari.core.remote.response.TokenResponse

/**
 * Methods returning LiveData<*> or Any? carry no result type, so callers must know what
 * each one emits and cast it.
 */
interface LoginRepo {
    suspend fun byPassToken(response: TokenResponse)
	/**
	 * May return an enum of any type, or null, so callers must check and cast it.
	 */
    suspend fun getLoginMethod(): LoginMethod
    fun loginAsGuest(isGuest: Boolean): Any?
    fun loginWithUAEPass(uaePassAuthToken: String): Any?
    suspend fun nonUAEForgotPassword(email: String): Any?
    suspend fun nonUAELogin(email: String, password: String): Any?
    fun nonUAEResendOTP(email: String): Any?
    suspend fun nonUAEResetPassword(
        password: String,
        confirmPassword: String
    ): Any?
    fun nonUAEVerifyOTP(otp: String, loginMethod: String?): Any?
    fun resendOTPEDI(pinId: String): Any?
    fun resendOTPUAEPass(pinId: String): Any?
    fun resendOTPUnifiedNumber(pinId: String): Any?
    fun sendOTPEID(eid: String, mobileNumber: String): Any?
    fun sendOTPUnifiedNumber(unifiedNumber: String, mobileNumber: String): Any?
    fun switchUser(userId: Long?): Any?
    fun verifyOTPEID(eid: String, mobileNumber: String, pinId: String, otp: String): Any?
    fun verifyOTPUAEPass(pinId: String, otp: String): Any?
    fun verifyOTPUnifiedNumber(unifiedNumber: String, mobileNumber: String, pinId: String, otp: String): Any?
    suspend fun logOut(keepLoggedIn: Boolean)
}
