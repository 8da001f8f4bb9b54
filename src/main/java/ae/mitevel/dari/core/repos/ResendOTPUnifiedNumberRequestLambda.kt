/*
 * Deferred remote call that resends the OTP through resendOTPMOI, the same endpoint the EDI resend
 * uses.
 */
package ae.mitevel.dari.core.repos

internal class ResendOTPUnifiedNumberRequestLambda(private val impl: LoginRepoImpl, private val pinId: String) {
    suspend fun invoke() = impl.remote.resendOTPMOI(pinId)
}
