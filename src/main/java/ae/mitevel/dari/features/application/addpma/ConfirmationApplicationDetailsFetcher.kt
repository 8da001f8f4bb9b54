/*
 * Maps a creation confirmation to the controller's application-details LiveData for that
 * application id, so the confirmation can hand off to that load.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import androidx.lifecycle.LiveData

internal class ConfirmationApplicationDetailsFetcher(
    private val controller: AddPMAController
): (ApplicationCreationConfirmation) -> LiveData<*> {

    override fun invoke(confirmation: ApplicationCreationConfirmation) =
        controller.getApplicationDetails(confirmation.applicationId)
}
