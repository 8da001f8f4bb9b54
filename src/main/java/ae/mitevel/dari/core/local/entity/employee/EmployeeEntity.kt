/*
 * Describes a Room-stored employee record keyed by user id, where the English name is required and
 * every other personal, document and role field may be null.
 */
package ae.mitevel.dari.core.local.entity.employee

import androidx.room.Entity

/**
 * A row is identified by userId alone.
 */
@Entity(primaryKeys = ["userId"])
data class EmployeeEntity(
    val userId: Long,
    val nameEn: String,
    val nameAr: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val nationalityId: Long?,
    val creationTimestamp: Long?,
    val passportIssueDate: Long?,
    val passportExpiryDate: Long?,
    val birthDate: Long?,
    val email: String?,
    val phoneNumber: String?,
    val eid: String?,
    val unified: String?,
    val userRole: String?,
    val isActive: Boolean?,
    val isAdmin: Boolean?,
)
