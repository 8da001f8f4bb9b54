package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.remote.Result

suspend fun ApplicationsContainerViewModel.markTaskOpenedResult(
    event: ApplicationEvent
) : Result<Any> = with(event as ApplicationEvent.MarkTaskOpened) {
        // Without a task id, fall back to the stored pending task of the application
        val resolvedTaskId = when (taskId) {
            -1L -> tasksRepo.getPendingTasksByApplicationId(applicationId)?.id ?: -1L
            else -> taskId
        }
        // -1 means no task was resolved (the application has no stored pending task); the repo is
        // not called then.
        if (resolvedTaskId == -1L) Result.error()
        else tasksRepo.markTaskAsOpened(taskId = resolvedTaskId)
    }
