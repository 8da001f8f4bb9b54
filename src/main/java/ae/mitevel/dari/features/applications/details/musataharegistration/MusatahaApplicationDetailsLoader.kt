/*
 * Fetches Musataha application details from the controller's repository for the controller's
 * application id, and returns the wrapped result.
 */
package ae.mitevel.dari.features.applications.details.musataharegistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails

class MusatahaApplicationDetailsLoader(
    private val controller: MusatahaRegistrationDetailsController
) {
    suspend operator fun invoke(): Result<MusatahaApplicationDetails> {
        // applicationId is read at call time, so it must be set on the controller first.
        return controller.musatahaRepo.getApplicationDetails(controller.applicationId)
    }
}
