/*
 * Handles the result of submitting a step: on success it advances the step index and emits the
 * next-step or dismiss event through the mediator. Errors and loading only set the view state.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class SubmitStepDataResultHandler(
	private val model: CreateApplicationViewModel,
	private val event: CreateApplicationEvent.SubmitStepData,
	private val mediator: MediatorLiveData<CreateApplicationEvent?>,
	private val request: LiveData<*>,
) : (Result<*>) -> Unit {

	override fun invoke(result: Result<*>) {
		// A final result records analytics and detaches the request, so it delivers nothing more.
		if (result !is Result.Loading) {
			model.submitStepAnalytics(event, result)
			mediator.removeSource(request)
		}
		when (result) {
			is Result.Success -> {
				model.currentStepIndex++
				model._currentStepIndexLiveData.value = model.currentStepIndex
				// With 3 steps lastIndex is 2, so moving to index 2 goes to the next step and
				// moving to 3 dismisses.
				mediator.value =
					if (model.currentStepIndex <= model.steps.value.orEmpty().lastIndex)
						CreateApplicationEvent.GoToNextStep
					else
						CreateApplicationEvent.Dismiss
			}

			is Result.Error -> {
				model._state.value = CreateApplicationViewState.SubmittingFieldsError(result)
			}

			Result.Loading -> {
				model._state.value = CreateApplicationViewState.SubmittingFields
			}
		}
	}
}
