/*
 * Sends a unified-number OTP verification through verifyOTPMOI. The user is identified by the pair
 * ("unifiedNumber", unifiedNumber), along with the mobile number, pin ID and OTP.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.TokenResponse
import kotlin.Pair

class VerifyOTPUnifiedNumberRemoteCall(
    private val repo: LoginRepoImpl,
    private val unifiedNumber: String,
    private val mobileNumber: String,
    private val pinId: String,
    private val otp: String,
) {
    suspend operator fun invoke(): Result<TokenResponse> {
        // mobileNumber goes in as the mobileTest argument.
        return repo.remote.verifyOTPMOI(
            Pair("unifiedNumber", unifiedNumber),
            mobileTest = mobileNumber,
            pinId = pinId,
            otp = otp,
        )
    }
}
