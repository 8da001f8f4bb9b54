/*
 * Passes the resend-OTP response through unchanged as this step's result.
 */
package ae.mitevel.dari.core.repos

internal class ResendOTPEDIIdentityLambda {
    suspend fun invoke(response: Any?) = response
}
