/*
 * Room entity that stores a total count against an id and an application id.
 */
package ae.mitevel.dari.core.local.entity.applicationmanager.task

import androidx.room.Entity

@Entity
data class PendingTasks(
    @JvmField val id: Long,
    @JvmField val applicationId: Long,
    @JvmField val totalCount : Int
)
