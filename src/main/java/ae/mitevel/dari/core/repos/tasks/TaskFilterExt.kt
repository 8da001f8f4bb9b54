/*
 * Converts the selected filter items into the remote task query and adds the notification flag
 * that the caller passes in.
 */
package ae.mitevel.dari.core.repos.tasks

import ae.mitevel.dari.core.local.entity.applicationmanager.filter.FilterConstants.Key
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.TaskStatus
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterValue
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.remote.request.TaskServiceRequest

internal fun List<FilterItem>.toFilterRequest(isNotification: Boolean?): TaskServiceRequest {
    // A Long id is matched against each TaskStatus id and sent by its enum name; a non-Long value
    // or an unknown id leaves the status null.
    val status = (getValue(Key.TASK_STATUS) as? Long)?.let { id ->
        TaskStatus.values().firstOrNull { it.id == id }
    }?.name
    val applicationType = getValue(Key.APPLICATION_TYPE) as? String
    val initiatorName = getValue(Key.INITIATOR_NAME) as? String
    // Without a date range, both fromDate and toDate stay null.
    val dateRange = getValue(key = Key.DATE_RANGE) as? DateRangeFilterValue
    return TaskServiceRequest(
        taskStatus = status,
        applicationType = applicationType,
        initiatorName = initiatorName,
        fromDate = dateRange?.fromDate,
        toDate = dateRange?.toDate,
        isNotification = isNotification
    )
}
