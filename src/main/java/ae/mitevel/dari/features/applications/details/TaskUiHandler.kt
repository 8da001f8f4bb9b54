/*
 * Stores as task the first non-notification task for the given application, mapped to its local
 * and then its UI form in the current language. If nothing matches, or the task list is null, task
 * becomes null.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.response.TaskResponseContainer
import ae.mitevel.dari.commons.ui.mapper.toUI
import ae.mitevel.dari.core.mappers.toLocal

fun ApplicationDetailsViewModel.handleTaskResponse(
    taskResponseContainer: TaskResponseContainer,
    applicationId: Long
) {
    task = taskResponseContainer.tasks?.firstOrNull {
        it.applicationId == applicationId
                && it.type != ApplicationStep.NOTIFICATION.value
    }?.let { it.toLocal().toUI(isEnglish) }
}
