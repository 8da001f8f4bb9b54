/*
 * Room table row for one project report, keyed by an id the caller must supply because it is not
 * generated.
 */
package ae.mitevel.dari.core.local.entity.project

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class ProjectReport(
    @PrimaryKey val id: Long,
    val projectId: Long,
    val reportUrl: String?,
    val date: Date?,
    val requestedBy: String?,
    val inspectionCompany: String?,
    val images: List<String>?,
)
