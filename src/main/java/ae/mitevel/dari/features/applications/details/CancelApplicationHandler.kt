/*
 * Handles each Result of a cancel-application request. Success dismisses the screen, records a
 * success event and logs screen details. An error records a failure event and exposes a Failure
 * state. Any other value, null included, shows Loading.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import kotlin.jvm.internal.Lambda

class CancelApplicationHandler(
    private val mediator: MediatorLiveData<ApplicationDetailsEvent>,
    private val request: LiveData<Result<String>>,
    private val viewModel: ApplicationDetailsViewModel,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Unit {
    val result: Result<Any?>? = p1 as Result<Any?>?
    if (result !is Result.Loading) mediator.removeSource(request)

    // The state is set before Dismiss is emitted. The success event is then reported, and
    // logScreenDetailsAndStatus is called with true.
    if (result is Result.Success) {
      viewModel._state.value = ApplicationDetailsViewState.Success
      viewModel._event.value = ApplicationDetailsEvent.Dismiss
      viewModel.applicationDetailsEvents("application_details_cancel_application_success")
      viewModel.logScreenDetailsAndStatus(true)
    } else if (result is Result.Error) {
      viewModel.applicationDetailsEvents("application_details_cancel_application_failure")
      viewModel._state.value = ApplicationDetailsViewState.Failure(result)
    } else viewModel._state.value = ApplicationDetailsViewState.Loading
  }
}
