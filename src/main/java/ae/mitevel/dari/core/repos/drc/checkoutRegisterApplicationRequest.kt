/*
 * Asks the remote source to check out the register application, using the id currently held by
 * applicationRepo.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun DRCRepoImpl.checkoutRegisterApplicationRequest(): Result<RemoteResponse<Any>> {
    return remote.checkoutRegisterApplication(applicationRepo.applicationId)
}
