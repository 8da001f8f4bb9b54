/*
 * Stores one application as a Room table row keyed by id, and is parcelable so whole rows can
 * travel in Android bundles or intents. Every column except id is nullable. @JvmField exposes the
 * columns to Java code as plain fields instead of getters.
 */
package ae.mitevel.dari.core.local.entity.applicationmanager

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class ApplicationEntity(
    @PrimaryKey @JvmField val id: String,
    @JvmField val updateTimestamp: Long?,
    @JvmField val elmsApplicationNumber: String?,
    @JvmField val applicationType: String?,
    @JvmField val applicationStatus: String?,
    @JvmField val progressStatus: String?,
    @JvmField val initiatorNameEn: String?,
    @JvmField val initiatorNameAr: String?,
    @JvmField val submittedDate: Long?,
    @JvmField val propertyId: Long?,
    @JvmField val applicationNumber: String?,
    @JvmField val isMultipleUnits: Boolean?,
    @JvmField val flowType: String?,
    @JvmField val currentAssigneeCompanyId: Long?,
) : Parcelable {
    /**
     * The empty companion gives extension functions a receiver, callable as
     * ApplicationEntity.name(...).
     */
    companion object
}
