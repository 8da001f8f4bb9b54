/*
 * Maps each Result of a cancel-with-feedback request onto the view model. Success emits
 * SuccessFeedback and sets the Success state. An error becomes a Failure state that carries it,
 * and Loading shows the loading state.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import kotlin.jvm.internal.Lambda

class CancelApplicationFeedbackHandler(
    private val mediator: MediatorLiveData<ApplicationDetailsEvent>,
    private val request: LiveData<Result<String>>,
    private val viewModel: ApplicationDetailsViewModel,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Unit {
    val result: Result<Any?>? = p1 as Result<Any?>?
    val isLoading: Boolean = result is Result.Loading
    // Only a final value detaches the request, so no emissions after a success or an error are
    // observed.
    if (!isLoading) mediator.removeSource(request)

    if (result is Result.Success) {
      viewModel._event.value = ApplicationDetailsEvent.SuccessFeedback
      viewModel._state.value = ApplicationDetailsViewState.Success
    } else if (result is Result.Error) {
      viewModel._state.value = ApplicationDetailsViewState.Failure(result)
    } else if (isLoading) viewModel._state.value = ApplicationDetailsViewState.Loading
  }
}
