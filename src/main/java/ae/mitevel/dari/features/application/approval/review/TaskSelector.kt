/*
 * Stores on the model the first pending task whose type is not NOTIFICATION, mapped to local and
 * then UI form. The negation of resourcesLoader.isAr() is passed to toUI. The task becomes null
 * when tasks is null or every task is a notification.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.commons.ui.mapper.toUI
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.TaskResponseContainer

internal class TaskSelector(
    private val model: ApplicationReviewViewModel
) : (TaskResponseContainer) -> Unit {
    override fun invoke(it: TaskResponseContainer) {
        // First pending task that is not a notification
        model.task = it.tasks?.firstOrNull {
            it.type != ApplicationStep.NOTIFICATION.value
        }?.toLocal()?.toUI(!model.resourcesLoader.isAr())
    }

}
