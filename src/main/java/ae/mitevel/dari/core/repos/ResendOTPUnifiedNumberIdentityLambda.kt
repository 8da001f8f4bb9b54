/*
 * Passes the unified-number resend-OTP response through unchanged as the result.
 */
package ae.mitevel.dari.core.repos

internal class ResendOTPUnifiedNumberIdentityLambda{
    suspend fun invoke(it: Any?) = it
}
