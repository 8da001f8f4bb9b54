/*
 * Exposes the task endpoints of TaskService as suspend functions, each handing its service call as
 * a block to the inherited getResult, so all results come out of that shared BaseDataSource
 * helper. Moshi and the token-expiration flow are only passed on to the base class.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.TaskServiceRequest
import ae.mitevel.dari.core.remote.service.TaskService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class TaskDataSource(
    private val apiService: TaskService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
): BaseDataSource(moshi, tokenExpirationFlow) {
    suspend fun getApplicationPendingTasks(
        status: String,
        applicationId:Long,) = getResult {
        // Page 0 and size 1 are fixed here, so callers cannot page through pending tasks; only
        // status and applicationId vary.
        apiService.getApplicationPendingTasks(
            page = 0,
            size = 1,
            status = status,
            applicationId = applicationId,
        )
    }

    suspend fun getTasks(page: Int, size: Int, request: TaskServiceRequest) =
        getResult {
            // isNotification is read from the request and sent as its own argument, alongside the
            // whole request.
            apiService.getTasks(
                page = page,
                size = size,
                isNotification = request.isNotification,
                request = request,
            )
        }
    suspend fun markTaskAsOpened(taskId: Long) =
        getResult {
            apiService.markTaskAsOpened(
            taskId = taskId,
        )
    }
}
