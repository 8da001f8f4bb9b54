/*
 * Streams paged tasks for the given filters into the collector, using the view model's tasks
 * repository, scope and notification flag.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.local.entity.applicationmanager.filter.ApplicationsFiltersData
import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<PagingDataWithSource<Task>>.emitTasks(
    data: ApplicationsFiltersData,
    model: ApplicationsContainerViewModel,
) {
    // takeIf turns false into null, so the repository receives either true or null and never
    // false; a false flag is passed as null.
    val isNotificationTasks = model.isNotificationTasks.takeIf { it }
    emitAll(
        model.tasksRepo.listTasks(
            data,
            model.viewModelScope,
            isNotificationTasks,
        )
    )
}
