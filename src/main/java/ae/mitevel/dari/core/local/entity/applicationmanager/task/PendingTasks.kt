package ae.mitevel.dari.core.local.entity.applicationmanager.task

import androidx.room.Entity

/**
 * As a data class, equality and hashCode use id, applicationId and totalCount together.
 */
@Entity
data class PendingTasks(
    val id: Long,
    val applicationId: Long,
    val totalCount : Int
)
