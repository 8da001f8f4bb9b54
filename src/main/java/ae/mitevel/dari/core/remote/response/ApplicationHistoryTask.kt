/*
 * Holds one application history task: a required numeric id, plus optional status, types, start
 * and end dates and assignee names.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class ApplicationHistoryTask(
    val taskId: Long,
    val taskStatus: String?,
    val taskActionType: String?,
    val taskType: String?,
    val taskStartDate: Date?,
    val taskEndDate: Date?,
    val taskAssigneeNameEn: String?,
    val taskAssigneeNameAr: String?
)
