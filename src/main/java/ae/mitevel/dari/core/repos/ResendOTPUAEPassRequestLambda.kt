/*
 * Deferred remote call that resends a UAE Pass OTP for the given pin ID.
 */
package ae.mitevel.dari.core.repos

internal class ResendOTPUAEPassRequestLambda(private val impl: LoginRepoImpl, private val pinId: String) {
    suspend fun invoke() = impl.remote.resendOTPUAEPass(pinId)
}
