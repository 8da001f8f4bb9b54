/*
 * Handles the document upload result that comes before a step is submitted. On success it clears
 * the cached inputs of the uploaded document fields. It then submits the step data without the
 * returned keys, reusing the same mediator. Errors and loading only set the view state.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import java.util.ArrayList

internal class UploadDocumentsResultHandler(
	private val mediator: MediatorLiveData<CreateApplicationEvent?>,
	private val request: LiveData<*>,
	private val documentFields: ArrayList<DocumentUploadField>,
	private val model: CreateApplicationViewModel,
	private val event: CreateApplicationEvent.SubmitStepData,
) : (Result<List<Any>>) -> Unit {

	override fun invoke(result: Result<List<Any>>) {
		if (result !is Result.Loading) {
			// A final result detaches the upload request from the mediator.
			mediator.removeSource(request)
		}
		when (result) {
			is Result.Success -> {
				// A missing cache entry for a field is skipped.
				documentFields.forEach {
					model.multipleFieldsInputMap[it.cacheKey]?.clear()
				}
				// Keep only the entries whose keys the upload did not return
				model.submitStepData(
					event.copy(data = event.data.filter { !result.data.contains(it.key) }),
					mediator
				)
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
