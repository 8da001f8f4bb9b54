package ae.mitevel.dari.core.local.entity.applicationmanager

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Room table keyed by id; every other column is nullable, so a row may carry nothing but its id.
 */
@Entity
@Parcelize
data class ApplicationEntity(
    @PrimaryKey val id: String,
    val updateTimestamp: Long?,
    val elmsApplicationNumber: String?,
    val applicationType: String?,
    val applicationStatus: String?,
    val progressStatus: String?,
    val initiatorNameEn: String?,
    val initiatorNameAr: String?,
    val submittedDate: Long?,
    val propertyId: Long?,
    val applicationNumber: String?,
    val isMultipleUnits: Boolean?,
    val flowType: String?,
    val currentAssigneeCompanyId: Long?,
) : Parcelable {
    companion object
}
