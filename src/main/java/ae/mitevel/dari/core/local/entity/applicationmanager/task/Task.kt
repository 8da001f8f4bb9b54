/*
 * Room entity for one task row: numeric ids, type and status strings, and nullable initiator names
 * in English and Arabic, start date and application number.
 */
package ae.mitevel.dari.core.local.entity.applicationmanager.task

import androidx.room.Entity

@Entity
data class Task(
    @JvmField val id: Long,
    @JvmField val applicationId: Long,
    @JvmField val applicationType: String,
    @JvmField val type: String,
    @JvmField val status: String,
    @JvmField val initiatorNameEn: String?,
    @JvmField val initiatorNameAr: String?,
    @JvmField val startDate: Long?,
    @JvmField val applicationNumber: String?
)
