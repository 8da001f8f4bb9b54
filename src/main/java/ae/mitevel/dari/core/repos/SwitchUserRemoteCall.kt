/*
 * Wraps the switch-user network request so it can run later as a suspend call.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.TokenResponse

class SwitchUserRemoteCall(
    private val repo: LoginRepoImpl,
    private val companyID: Long?,
) {
    suspend operator fun invoke(): Result<TokenResponse> {
        return repo.remote.switchUser(companyID)
    }
}
