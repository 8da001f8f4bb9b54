/*
 * Builds a one-shot observer for the current step's groups and fields. It detaches itself, then
 * filters and fills the data through the application controller using all user inputs. It caches
 * the flattened fields for the step index and publishes state, groups, fields and call-to-action
 * text, then validates. stepList must be a Success for its cast to hold.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Handler function for the loaded groups and fields of the current step.
 */
internal fun StepFieldsLoadedHandler(
    mediator: MediatorLiveData<*>,
    request: LiveData<Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>>,
    model: CreateApplicationViewModel,
    key: String,
    stepList: Result<List<String?>>
) = { (groups, fields):  Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> ->
    mediator.removeSource(request)

    val (filteredGroups, filteredFields) = model.applicationController.filterAndFillFields(
        key, groups, fields, model.allUserInputs
    )
    val stepFieldsList = filteredFields.values.flatten()
    model.loadFieldsInput(stepFieldsList)
    model.fieldsPerStep[model.currentStepIndex] = stepFieldsList
    model._state.value = CreateApplicationViewState.LoadingFieldsSuccess
    model._stepGroups.value = filteredGroups
    model._stepFields.value = filteredFields
    // run after stepGroups and stepFields are populated
    val steps = (stepList as Result.Success).data
    model._stepCTAText.value = model.applicationController.getStepCTAText(steps,
        model.currentStepIndex, model.resourcesLoader)
    model.validateAllFields()
    val stepIndex = model.currentStepIndex
    if (model.lastAnalyticsStepIndex != stepIndex && stepIndex >= 0 && stepIndex < steps.size) {
        // The index is stored before the screen view is sent, so reloading the same step sends no
        // second view.
        model.lastAnalyticsStepIndex = stepIndex
        val commonAnalyticsData = model.getAnalyticsCommonData()
        // The screen view carries the common analytics data gathered just above.
        model.workflowAnalytics.workflowScreenView(commonAnalyticsData)
    }

}
