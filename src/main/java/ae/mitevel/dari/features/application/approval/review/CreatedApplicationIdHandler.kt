/*
 * Handles the result of a request that creates an application. On success it stores the returned
 * ID in the view model and the details controller, then emits an event to load that application's
 * review. An error becomes a failure state, and loading shows the loading state.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class CreatedApplicationIdHandler(
    private val mediator: MediatorLiveData<*>,
    private val applicationIDRequest: LiveData<*>,
    private val model: ApplicationReviewViewModel
) : kotlin.jvm.functions.Function1<Result<*>, Unit> {

    override fun invoke(it: Result<*>) {
        if (it !is Result.Loading) {
            mediator.removeSource(applicationIDRequest)
        }

        when (it) {
            is Result.Success -> {
                // The ID is stored first, so both the controller call and the load event below
                // read the new value from model.applicationID.
                model.applicationID = (it.data as ApplicationCreationConfirmation).applicationId
                model.applicationDetailsController.setApplicationID(model.applicationID)
                model._event.value = ApplicationReviewEvent.LoadApplicationReview(model.applicationID)
            }
            is Result.Error -> model._state.value = ApplicationReviewViewState.Failure(it)
            Result.Loading -> model._state.value = ApplicationReviewViewState.Loading
        }
    }
}
