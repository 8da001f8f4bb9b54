/*
 * Reacts to the step list result. On success it fills the step titles and loads the chosen step's
 * fields and groups. It combines them and hands that LiveData to the mediator through
 * StepFieldsLoadedHandler. On error it shows an error state and may close the flow, and on loading
 * it shows the loading state.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.zip

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map

internal class LoadStepFieldsResultHandler(
	private val model: CreateApplicationViewModel,
	private val mediator: MediatorLiveData<*>,
	private val applicationId: Long?,
	private val stepKey: String?,
	private val fromRestart: Boolean,
) : (Result<List<ApplicationStep>>) -> Unit {

	override fun invoke(result: Result<List<ApplicationStep>>) {
		when (result) {
			is Result.Success<List<ApplicationStep>> -> {
				model._applicationNumber.value = model.applicationRepo.applicationNumber
				if (!model.applicationController.isShowSuccessOnly) {
					// Steps are set only when empty, so a reload keeps the existing list. Each
					// title comes from localized resources, with the server name as the fallback.
					if (model.steps.value.isNullOrEmpty()) {
						model.steps.value = result.data.map {
							ApplicationStep(
								it.key,
								model.resourcesLoader.getStringOrDefault(it.key, it.name)
							)
						}
					}
				}
				// Uses the given step key, else the first step's key, else an empty string when
				// the list is empty.
				val key = stepKey ?: result.data.firstOrNull()?.key ?: ""
				val request = zip(
					model.applicationRepo.getApplicationStepFields(key).data()
						.map { LocalizedFieldsMapper(model).apply(it).orEmpty() },
					model.applicationRepo.getApplicationGroups(key).data()
						.map { LocalizedGroupsMapper(model).apply(it).orEmpty() },
					FieldsByGroupCombiner
				)
				mediator.addSource(
					request,
					StepFieldsLoadedHandler(mediator, request, model, key, Result.success(result.data.map { it.key }))
				)
				model.applicationDetailsEvents("screen_application_details_view")
			}

			is Result.Error -> {
				model._state.value = CreateApplicationViewState.LoadingFieldsError(result)
				// A failure without an existing application closes the flow
				if (applicationId == null || applicationId == -1L) {
					model.prevSavedStateHandle?.set(
						"CREATE_APPLICATION_FAILED",
						model.applicationController.applicationType
					)
					model._event.value = CreateApplicationEvent.Dismiss
				}
				// A restart dismisses even when an application exists. With no id and a restart,
				// Dismiss is set twice.
				if (fromRestart)
					model._event.value = CreateApplicationEvent.Dismiss
			}

			Result.Loading -> {
				// Only the state changes here, and the mediator keeps its sources.
				model._state.value = CreateApplicationViewState.LoadingFields
			}
		}
	}
}
