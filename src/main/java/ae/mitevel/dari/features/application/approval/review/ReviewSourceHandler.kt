/*
 * Reacts to a review source. Once it settles, on success or error alike, it triggers loading of
 * the application details through ApplicationReviewEventHandler. While it is loading, it shows the
 * loading state.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.MediatorLiveData

internal class ReviewSourceHandler(
    private val model: ApplicationReviewViewModel,
    private val mediator: MediatorLiveData<*>
) : kotlin.jvm.functions.Function1<Result<*>, Unit> {

    override fun invoke(result: Result<*>) {
        when (result) {
            is Result.Success, is Result.Error -> ApplicationReviewEventHandler.loadApplicationDetails(model, mediator)
            Result.Loading -> model._state.value = ApplicationReviewViewState.Loading
        }
    }
}
