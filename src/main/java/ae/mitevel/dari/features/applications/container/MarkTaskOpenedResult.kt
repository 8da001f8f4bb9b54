package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.commons.ui.model.`Service$$ExternalSyntheticOutline0`
import ae.mitevel.dari.core.remote.Result

suspend fun ApplicationsContainerViewModel.markTaskOpenedResult(
    event: ApplicationEvent
) : Result<*> = with(event as ApplicationEvent.MarkTaskOpened) {
        // Without a task id, fall back to the single pending task of the application
        val resolvedTaskId = when (taskId) {
            -1L -> (tasksRepo.getPendingTasksByApplicationId(applicationId).takeIf { it.size == 1 })?.first()?.id ?: -1L
            else -> taskId
        }
        // -1 means no task was resolved, including when the application has zero or several
        // pending tasks; the repo is not called then.
        if (resolvedTaskId == -1L) `Service$$ExternalSyntheticOutline0`.m(Result.Companion)
        else tasksRepo.markTaskAsOpened(taskId = resolvedTaskId)
    }
