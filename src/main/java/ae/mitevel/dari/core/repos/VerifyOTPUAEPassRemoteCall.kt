/*
 * Holds the pin ID and entered OTP for a UAE Pass verification. When invoked, it sends them to
 * remote.verifyOTPUAEPass.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.TokenResponse

class VerifyOTPUAEPassRemoteCall(
    private val repo: LoginRepoImpl,
    private val pinId: String,
    private val otp: String,
) {
    suspend operator fun invoke(): Result<TokenResponse> {
        return repo.remote.verifyOTPUAEPass(pinId, otp)
    }
}
