package ae.mitevel.dari.core.local.entity.applicationmanager.task

import androidx.room.Entity

/**
 * Initiator names, startDate and applicationNumber are nullable and may be absent; the other
 * fields are required.
 */
@Entity
data class Task(
    val id: Long,
    val applicationId: Long,
    val applicationType: String,
    val type: String,
    val status: String,
    val initiatorNameEn: String?,
    val initiatorNameAr: String?,
    val startDate: Long?,
    val applicationNumber: String?
)
