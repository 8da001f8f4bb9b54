/*
 * Carries six nullable request fields for Moshi; taskStatus defaults to
 * ApplicationStepStatus.PENDING.value, and every other field defaults to null.
 */
package ae.mitevel.dari.core.remote.request

import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TaskServiceRequest(
    val taskStatus: String? = ApplicationStepStatus.PENDING.value,
    val applicationType: String? = null,
    val initiatorName: String? = null,
    val fromDate: Date? = null,
    val toDate: Date? = null,
    val isNotification: Boolean? = null,
)
