package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.response.TaskResponseContainer
import ae.mitevel.dari.features.payment.R
import androidx.startup.StartupLogger

fun ApplicationDetailsViewModel.handleTaskResponse(
    taskResponseContainer: TaskResponseContainer,
    applicationId: Long
) {
    // Picks the first non-notification task for this application; null tasks or no match leave
    // task null.
    task = taskResponseContainer.tasks?.firstOrNull {
        it.applicationId == applicationId
                && it.type != ApplicationStep.NOTIFICATION.value
    }?.let { R.layout.toUI(StartupLogger.toLocal(it), isEnglish) }
}
