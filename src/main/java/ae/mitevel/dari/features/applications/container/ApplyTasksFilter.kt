/*
 * Emits the chosen filters into the task filter flow, then logs them to analytics, sending the
 * notification flag as null when it is false.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.local.entity.applicationmanager.filter.ApplicationsFiltersData

suspend fun ApplicationsContainerViewModel.applyTasksFilter(data: ApplicationsFiltersData) {
    applyTasksFilterFlow.emit(data)
    applicationsAnalytic.filterTask(
        isNotificationTasks.takeIf { it },
        data.filters
    )
}
