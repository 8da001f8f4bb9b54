/*
 * Maps a task response container to a LiveData of the pending tasks count from the tasks
 * repository; the input container is not used. Equal consecutive counts are dropped before each
 * value is converted with toInt and wrapped as a success result.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.TaskResponseContainer

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

class BendingTasksCountTransform(
    private val viewModel: ApplicationsContainerViewModel
) : Function1<TaskResponseContainer, LiveData<Result<Int>>> {
    override fun invoke(p1: TaskResponseContainer): LiveData<Result<Int>> {
        return viewModel.tasksRepo.getBendingTasksCount().distinctUntilChanged().map {
            Result.success(it.toInt())
        }
    }
}
