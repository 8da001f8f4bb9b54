/*
 * Handles results from a mark-task-opened source attached to a mediator, mirroring each into the
 * view model's state. On success or error it then opens the task with the event's fields and false
 * as the last argument; only the state set beforehand differs. Loading only updates the state, and
 * null does nothing further.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class EventResultHandler(
    private val mediator: MediatorLiveData<Result<*>>,
    private val source: LiveData<Result<*>>,
    private val viewModel: ApplicationsContainerViewModel,
    private val event: ApplicationEvent
) : Function1<Result<*>?, Unit> {
    override fun invoke(result: Result<*>?) {
        // The source is detached on the first value that is not Loading, null included, so each
        // attachment handles one final result.
        if (result != Result.Loading) mediator.removeSource(source)
        when (result) {
            is Result.Success -> {
                viewModel._state.value = ApplicationsViewState.Success
                // The event must be MarkTaskOpened; any other ApplicationEvent throws
                // ClassCastException in both branches.
                with(receiver = event as ApplicationEvent.MarkTaskOpened) {
                    viewModel.openTask(
                        taskId,
                        applicationId,
                        appType,
                        appStep,
                        appStatus,
                        false
                    )
                }
            }

            is Result.Error -> {
                viewModel._state.value = ApplicationsViewState.Failure(error = result)
                with(receiver = event as ApplicationEvent.MarkTaskOpened) {
                    viewModel.openTask(
                        taskId,
                        applicationId,
                        appType,
                        appStep,
                        appStatus,
                        false
                    )
                }
            }

            Result.Loading -> viewModel._state.value = ApplicationsViewState.Loading
            null -> Unit
        }
    }
}
