/*
 * Maps a task response to the local Task entity.
 */
package ae.mitevel.dari.core.mappers

import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task
import ae.mitevel.dari.core.remote.response.TaskResponse

/**
 * startDate is stored as its time value, and a null date stays null.
 */
fun TaskResponse.toLocal() = Task(
    id = id,
    applicationId = applicationId,
    applicationType = applicationType,
    type = type,
    status = status,
    initiatorNameEn = initiatorNameEn,
    initiatorNameAr = initiatorNameAr,
    startDate = startDate?.time,
    applicationNumber = applicationNumber,
)
