/*
 * Combines the application-details result and the permissions result into a single result using
 * the shared and extension, so later steps receive both values together.
 */
package ae.mitevel.dari.features.applications.details.musataharegistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaPermissionResponse

/**
 * Holds no state, so one instance can be reused across loads.
 */
class MusatahaResultCombiner {
    // Joins both results into one result holding the pair of their values.
    suspend operator fun invoke(
        applicationDetails: Result<MusatahaApplicationDetails>,
        permissions: Result<RemoteResponse<List<MusatahaPermissionResponse>>>
    ) = applicationDetails.and(permissions)
}
