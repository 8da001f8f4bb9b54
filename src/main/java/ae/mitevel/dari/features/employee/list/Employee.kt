/*
 * Employee record shown in the list. The adapter uses userId alone to tell whether two rows are
 * the same employee, and uses the generated equality over all fields to decide whether a row must
 * be redrawn.
 */
package ae.mitevel.dari.features.employee.list

import ae.mitevel.dari.core.local.entity.user.UserRole

data class Employee(
    val userId: Long,
    val nameEn: String,
    val nameAr: String,
    val nationality: String?,
    val nationalityId: Long?,
    val passportIssueDate: Long?,
    val passportExpiryDate: Long?,
    val birthDate: Long?,
    val email: String?,
    val phoneNumber: String?,
    val eid: String?,
    val unified: String?,
    val userRole: UserRole?,
    val isActive: Boolean?,
    val isAdmin: Boolean?
)
