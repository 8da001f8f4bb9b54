/*
 * Passes the UAE Pass resend-OTP response through unchanged as the result.
 */
package ae.mitevel.dari.core.repos

internal class ResendOTPUAEPassIdentityLambda {
    suspend fun invoke(it: Any?) = it
}
