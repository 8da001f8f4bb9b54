/*
 * Deferred remote call that resends an OTP through resendOTPMOI for the pin ID.
 */
package ae.mitevel.dari.core.repos

internal class ResendOTPEDIRequestLambda(private val impl: LoginRepoImpl, private val pinId: String) {
    suspend fun invoke() = impl.remote.resendOTPMOI(pinId)
}
