/*
 * Takes a permissions response and stores its result list on the shared controller, replacing any
 * permissions held before.
 */
package ae.mitevel.dari.features.applications.details.musataharegistration

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaPermissionResponse

class MusatahaPermissionsHandler(
    private val controller: MusatahaRegistrationDetailsController
) {
    suspend operator fun invoke(permissions: RemoteResponse<List<MusatahaPermissionResponse>>) {
        // Only the result field is kept; the rest of the response is dropped.
        controller.permissions = permissions.result
    }
}
