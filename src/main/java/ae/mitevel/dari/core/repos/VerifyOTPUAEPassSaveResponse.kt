/*
 * Saves a verified UAE Pass token response to the local database, without a logout first.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.TokenResponse

class VerifyOTPUAEPassSaveResponse(
    private val repo: LoginRepoImpl,
) {
    suspend operator fun invoke(response: TokenResponse) {
        repo.saveLoginResponseToLocalDB(response)
    }
}
