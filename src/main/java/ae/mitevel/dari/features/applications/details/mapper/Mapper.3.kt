package ae.mitevel.dari.features.applications.details.mapper

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel
import java.text.SimpleDateFormat

/**
 * Must be assigned before addApplicationHistory runs, or reading it throws
 * UninitializedPropertyAccessException.
 */
lateinit var applicationHistoryDateSDF: SimpleDateFormat
lateinit var applicationHistoryTimeSDF: SimpleDateFormat
lateinit var applicationHistoryTaskTimeSDF: SimpleDateFormat

fun addApplicationHistory(resources: ResourcesLoader, historySteps: List<ApplicationHistoryStep>): ArrayList<HistoryField> {
    val applicationHistoryList = arrayListOf<HistoryField>()
    var headerField = HistoryField(
        key = ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY.key,
        header = resources.getStringOrDefault(R.string.application_history, ""),
        headerSquareImg = ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY.key
    )
    val applicationHistoryItems = arrayListOf<HistoryFieldOption>()
    historySteps.forEachIndexed { index, details ->
        val title = resources.getStringOrDefault(details.stageKey, details.stageKey)
        val lastModifiedMonth =
            applicationHistoryDateSDF.format(details.lastUpdatedDate)
        val lastUpdatedTime =
            applicationHistoryTimeSDF.format(details.lastUpdatedDate)
        val initiatorName =
            details.initiatorNameAr.ifArabic(resources.isAr).then(details.initiatorName)
        val stepKey = details.stepType
        val isCompleted =
            details.stageStatus == ApplicationProgressStatus.COMPLETED.state

        // Only the final step is flagged. For three steps, index 2 is last.
        val isLastStep = (index == historySteps.size - 1)
        val taskHistoryList = details.applicationTaskHistoryList
        applicationHistoryItems.add(
            HistoryFieldOption(
                title = title,
                date = "$lastModifiedMonth",
                time = "$lastUpdatedTime",
                name = initiatorName,
                stageKey = stepKey,
                isCompleted = isCompleted,
                isLastStep = isLastStep,
                isTaskAvailable = taskHistoryList.isNotEmpty(),
                history = taskHistoryList.map {
                    val taskName =
                        it.taskAssigneeNameAr.ifArabic(resources.isAr)
                            .then(it.taskAssigneeNameEn)
                    // A missing start or end date stays null instead of being formatted.
                    val startTime =it.taskStartDate?.let { date ->
                        applicationHistoryTaskTimeSDF.format(date) }
                    val endTime = it.taskEndDate?.let { date ->
                        applicationHistoryTaskTimeSDF.format(date)
                    }
                    val taskActionType = ApplicationStepStatus.getValue(it.taskActionType)
                    HistoryTask(taskName, startTime, endTime, taskActionType)
                }
            )
        )
    }

    // The header is copied with its options only after the loop, so it is always added even when
    // historySteps is empty; the result then holds one header with no options.
    headerField = headerField.copy(
        fieldOptions = applicationHistoryItems
    )
    applicationHistoryList.add(headerField)

    return applicationHistoryList
}

fun getPartyDetailsTextField(
    title: String, partyValue: String
) = TextField("", title, partyValue, "", 0)
