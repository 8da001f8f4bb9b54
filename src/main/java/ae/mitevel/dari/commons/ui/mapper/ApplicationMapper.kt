/*
 * Maps a Task entity to TaskUI, copying ids, type, status, dates and numbers, and fills
 * assigneeName from the initiator name pair picked by isArabic.
 */
package ae.mitevel.dari.commons.ui.mapper

import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task

fun Task.toUI(isArabic: Boolean): TaskUI {
    return TaskUI(
        id = id,
        applicationId = applicationId,
        type = type,
        status = status,
        assigneeName = getTextByLocal(initiatorNameEn, initiatorNameAr, isArabic),
        startDate = startDate,
        applicationType = applicationType,
        applicationNumber = applicationNumber
    )
}
