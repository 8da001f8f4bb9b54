/*
 * Combines the tasks-and-payment-receipts result with the history result into a single Result
 * using the imported and function. Each source is detached from the mediator as soon as its own
 * result is no longer loading.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class TasksAndHistoryJoiner(
    private val mediator: MediatorLiveData<*>,
    private val tasksAndPaymentsReceiptsRequest: LiveData<*>,
    private val historyRequest: LiveData<*>
) : kotlin.jvm.functions.Function2<Result<*>, Result<*>?, Result<*>> {

    override fun invoke(
        tasksAndPaymentsReceiptsRequest: Result<*>,
        historyRequest: Result<*>?
    ): Result<*> {
        if (tasksAndPaymentsReceiptsRequest !is Result.Loading) {
            mediator.removeSource(this.tasksAndPaymentsReceiptsRequest)
        }

        if (historyRequest !is Result.Loading) {
            mediator.removeSource(this.historyRequest)
        }

        // The history result is forced non-null here, so a null value throws NullPointerException
        // instead of being combined.
        return tasksAndPaymentsReceiptsRequest.and(historyRequest!!)
    }
}
