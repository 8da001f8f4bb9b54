/*
 * Suspending function object that runs the guest login request through impl.remote and returns its
 * Result<TokenResponse> as is.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.TokenResponse

class LoginAsGuestRemoteCall(private val impl: LoginRepoImpl) : suspend () -> Result<TokenResponse> {
    override suspend fun invoke() = impl.remote.loginAsGuest()
}
