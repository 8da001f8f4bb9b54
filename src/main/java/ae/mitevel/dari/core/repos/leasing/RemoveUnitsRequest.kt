/*
 * Returns the unit-removal response as it is, with no mapping.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

suspend fun removeUnits(impl: LeasingRepoImpl, plotIds: List<Long>): Result<RemoteResponse<Any>> =
    impl.remote.removeUnits(impl.applicationRepo.applicationId, plotIds)
