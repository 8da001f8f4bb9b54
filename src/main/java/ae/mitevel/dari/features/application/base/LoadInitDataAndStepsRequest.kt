/*
 * Request function that sets the view state to allow dismissing on the first step, or going back
 * on later steps, both carrying the delete flag. It then returns the repository's step list for
 * the workflow, group and optional step key.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData

internal class LoadInitDataAndStepsRequest(
	private val model: CreateApplicationViewModel,
	private val stepKey: String?,
) : (Any) -> LiveData<Result<List<ApplicationStep>>> {

	override fun invoke(it: Any): LiveData<Result<List<ApplicationStep>>> {
		model._state.value = if(model.currentStepIndex == 0) {
			CreateApplicationViewState.CanDismiss(model._canDelete)
		} else {
			CreateApplicationViewState.CanGoBack(model._canDelete)
		}
		return model.applicationRepo.getApplicationSteps(model.applicationWorkflow, model.applicationWorkflowGroup, stepKey)
	}
}
