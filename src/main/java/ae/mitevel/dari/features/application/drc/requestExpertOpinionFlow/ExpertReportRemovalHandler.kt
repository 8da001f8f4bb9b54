/*
 * Reacts to each result of an expert-report removal request that a MediatorLiveData observes. On
 * success it drops matching reports from the controller's expertReports, renumbers the rest and
 * writes them into the expert-report step field, then announces the change and a success view
 * state. Loading and error results are forwarded as view states through
 * DefaultApplicationController's shared senders.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.local.entity.NumberedTextItemData
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.NumberedTextListField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Handles the mapping logic inside the `Observer` lambda.
 */
internal class ExpertReportRemovalHandler(
    private val mediatorLiveData: MediatorLiveData<Result<*>>,
    private val removeRequest: LiveData<Result<*>>,
    private val controller: RequestExpertOpinionController,
    private val applicationField: ApplicationField,
    private val applicationViewState: MutableLiveData<CreateApplicationViewState>,
    private val applicationID: Long
) : (Result<*>) -> Unit {
    override fun invoke(requestResult: Result<*>): Unit = with(requestResult) {
        // Once the request settles, the source is detached so removeRequest no longer feeds this
        // handler; while loading it stays attached to receive the final result.
        if (this !is Result.Loading) mediatorLiveData.removeSource(removeRequest)
        when (this) {
            is Result.Success<*> -> {
                // Removes every report whose id equals applicationID, using WorkTermIdMatcher.
                controller.expertReports.removeAll(WorkTermIdMatcher(applicationID))
                // Orders are 1-based list positions, so three remaining reports get 1, 2 and 3; a
                // report without an id gets -1.
                val listData = controller.expertReports.mapIndexed { index, workTerm ->
                    NumberedTextItemData(
                        id = workTerm.id
                            ?: -1L,
                        order = index.plus(1),
                        text = workTerm.text
                    )
                }

                (controller.stepFields?.find {
                    // Only a NumberedTextListField with this key is updated; if stepFields is null
                    // or no such field exists, nothing is written.
                    it.key == "FIELD_EXPERT_REPORT"
                            && it is NumberedTextListField
                } as? NumberedTextListField)?.values = listData

                // The event carries applicationField's key, not the FIELD_EXPERT_REPORT key; if no
                // sender is set, the event is skipped.
                DefaultApplicationController.sendApplicationEvent?.invoke(
                    CreateApplicationEvent.NotifyMultipleFieldValueChanged(
                        applicationField.key,
                        listData,
                    )
                )

                // Assigning value directly needs the main thread.
                applicationViewState.value = CreateApplicationViewState.FetchingFieldDataSuccess
            }

            is Result.Error -> {
                // A failure goes through the shared state sender rather than applicationViewState,
                // and is dropped if no sender is set.
                DefaultApplicationController.sendApplicationState?.invoke(
                    CreateApplicationViewState.FetchingFieldDataFailed(
                        this
                    )
                )
            }

            Result.Loading -> {
                DefaultApplicationController.sendApplicationState?.invoke(
                    CreateApplicationViewState.FetchingFieldData
                )
            }

            else -> {}
        }
    }
}
