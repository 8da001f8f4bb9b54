/*
 * Room table of service charges per sub-project, tied to a project and a groupId.
 */
package ae.mitevel.dari.core.local.entity.project

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Dates and reportUlr are nullable; names, category, type and amount are required.
 */
@Entity
data class ProjectServiceCharges(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val projectId: Long,
    val groupId: Long,
    val subProjectNameAr: String,
    val subProjectNameEn: String,
    val subProjectCategory: String,
    val subProjectType: String,
    val serviceCharges: Double,
    val startDate: Date?,
    val endDate: Date?,
    val reportUlr: String?,
)
