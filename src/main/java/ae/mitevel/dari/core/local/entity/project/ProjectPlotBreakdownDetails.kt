/*
 * Room table of plot areas per project; leaving id at 0 lets Room generate the key on insert.
 */
package ae.mitevel.dari.core.local.entity.project

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ProjectPlotBreakdownDetails(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val projectId: Long,
    val usageType: ProjectPlotUsageType?,
    val breakdownType: ProjectPlotBreakdownType?,
    val area: Double?,
)
