/*
 * Stores the loaded Musataha application details on the shared controller, together with the
 * application step derived from the task type.
 */
package ae.mitevel.dari.features.applications.details.musataharegistration

import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails

class MusatahaApplicationDataHandler(
    private val controller: MusatahaRegistrationDetailsController,
    private val taskUI: TaskUI?
) {
    suspend operator fun invoke(details: MusatahaApplicationDetails?) {
        // A null taskUI passes null to ApplicationStep.getValue, so the step is assigned even when
        // there is no task.
        controller.applicationStep = ApplicationStep.getValue(
            taskUI?.type
        )
        // Null details are stored as they are, replacing any earlier data.
        controller.applicationData = details
    }
}
