/*
 * Requests the Musataha permissions list through the controller's repository and returns the
 * result unchanged; unlike the details loader, it needs no application id.
 */
package ae.mitevel.dari.features.applications.details.musataharegistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaPermissionResponse

class MusatahaPermissionsLoader(
    private val controller: MusatahaRegistrationDetailsController
) {
    suspend operator fun invoke(): Result<RemoteResponse<List<MusatahaPermissionResponse>>> {
        return controller.musatahaRepo.getMusatahaPermissions()
    }
}
