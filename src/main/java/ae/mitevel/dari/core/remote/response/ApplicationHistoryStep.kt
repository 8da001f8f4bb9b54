/*
 * Holds one stage of an application's history. stageStatus, stepType and
 * applicationTaskHistoryList have no Json annotation, so they use their own names as JSON keys.
 * The two dates, applicationId, stageKey, stageStatus and the task list are required.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(
    generateAdapter = true
)
data class ApplicationHistoryStep(
    @field:Json(name = "stageCreationTimestamp")
    val creationTimestamp: Date,
    @field:Json(name = "lastUpdatedDate")
    val lastUpdatedDate: Date,
    @field:Json(name = "applicationId")
    val applicationId: Long,
    @field:Json(name = "initiatorName")
    val initiatorName: String?,
    @field:Json(name = "initiatorNameAr")
    val initiatorNameAr: String?,
    @field:Json(name = "stage")
    val stageKey: String,
    val stageStatus: String,
    @field:Json(name = "applicationStatus")
    val status: String?,
    val stepType: String?,
    val applicationTaskHistoryList: List<ApplicationHistoryTask>
)
