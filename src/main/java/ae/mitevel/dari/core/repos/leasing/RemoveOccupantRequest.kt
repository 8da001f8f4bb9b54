/*
 * Asks impl.remote to remove occupant eidOrUnified from impl.applicationRepo's current
 * application; propertyId is passed on even when null.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

suspend fun removeOccupantFromLeasing(
    impl: LeasingRepoImpl,
    eidOrUnified: String,
    propertyId: Long?
): Result<RemoteResponse<Any>> = impl.remote.removeOccupant(
    impl.applicationRepo.applicationId, eidOrUnified, propertyId
)
