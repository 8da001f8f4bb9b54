/*
 * Saves the token response from non-UAE OTP verification by delegating to the repository's local
 * save.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.TokenResponse

internal class NonUAEVerifyOTPSaveLambda(private val impl: LoginRepoImpl) {
    suspend fun invoke(response: TokenResponse) {
        impl.saveLoginResponseToLocalDB(response)
    }
}
