/*
 * Handles the result of a cancel-application request fed through a MediatorLiveData: success sends
 * the screen home with a cleared task stack and logs screen details, an error becomes a failure
 * state, and loading shows the loading state.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class CancelApplicationResultHandler(
    private val mediator: MediatorLiveData<*>,
    private val request: LiveData<*>,
    private val model: ApplicationReviewViewModel
) : kotlin.jvm.functions.Function1<Result<*>, Unit> {

    override fun invoke(result: Result<*>) {
        // The request is detached once it settles, so no later emissions from it reach this
        // handler.
        if (result !is Result.Loading) {
            mediator.removeSource(request)
        }

        when (result) {
            is Result.Success -> {
                model._event.value = ApplicationReviewEvent.ToHomeWithClearTask
                model.logScreenDetailsAndStatus(true)
            }
            is Result.Error -> model._state.value = ApplicationReviewViewState.Failure(result)
            Result.Loading -> model._state.value = ApplicationReviewViewState.Loading
        }
    }
}
