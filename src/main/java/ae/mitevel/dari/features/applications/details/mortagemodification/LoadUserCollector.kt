/*
 * Emits the locally stored user, then sets the controller's step from the task type.
 */
package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.user.User
import kotlinx.coroutines.flow.FlowCollector

class LoadUserCollector(
    private val controller: MortgageModificationDetailsController,
    private val taskUI: TaskUI?
) {
    suspend fun collect(collector: FlowCollector<User?>) {
        val user = controller.userRepo.getUserFromLocal()
        collector.emit(user)
        // Set after emit returns, so the collector handling the user still sees the old step; a
        // null taskUI passes null to getValue.
        controller.applicationStep = ApplicationStep.getValue(taskUI?.type)

    }
}
