/*
 * Deferred remote call that verifies a non-UAE user's OTP against their email.
 */
package ae.mitevel.dari.core.repos

internal class NonUAEVerifyOTPRequestLambda(private val impl: LoginRepoImpl, private val otp: String, private val email: String) {
    suspend fun invoke() = impl.remote.nonUAEVerifyOTP(otp, email)
}
