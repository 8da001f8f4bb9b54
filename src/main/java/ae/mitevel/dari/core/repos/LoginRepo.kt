package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.TokenResponse
import androidx.lifecycle.CoroutineLiveData

/**
 * Methods returning CoroutineLiveData<*> or Any? carry no result type, so callers must know what
 * each one emits and cast it.
 */
interface LoginRepo {
	suspend fun logOut(isSwitchUser: Boolean)
	suspend fun byPassToken(tokenResponse: TokenResponse)
	fun loginWithUAEPass(authCode: String): CoroutineLiveData<*>
	fun resendOTPUAEPass(id: String): CoroutineLiveData<*>
	fun verifyOTPUAEPass(id: String, otp: String): CoroutineLiveData<*>
	fun resendOTPEDI(id: String): CoroutineLiveData<*>
	fun sendOTPEID(id: String, password: String): CoroutineLiveData<*>
	fun verifyOTPEID(id: String, otp: String, userType: String, transactionNumber: String): CoroutineLiveData<*>
	fun resendOTPUnifiedNumber(number: String): CoroutineLiveData<*>
	fun sendOTPUnifiedNumber(number: String, channel: String?): CoroutineLiveData<*>
	fun verifyOTPUnifiedNumber(number: String, otp: String, userType: String, transactionNumber: String): CoroutineLiveData<*>
	fun nonUAEResendOTP(username: String): CoroutineLiveData<*>
	fun nonUAEVerifyOTP(username: String, otp: String): CoroutineLiveData<*>
	suspend fun nonUAEForgotPassword(username: String): Any?
	suspend fun nonUAEResetPassword(username: String, otp: String): Any?
	suspend fun nonUAELogin(username: String, password: String): Any?
	fun loginAsGuest(isFromLogout: Boolean): CoroutineLiveData<*>
	fun switchUser(selectedUserId: Long?): CoroutineLiveData<*>
	/**
	 * May return an enum of any type, or null, so callers must check and cast it.
	 */
	suspend fun getLoginMethod(): Enum<*>?

}
