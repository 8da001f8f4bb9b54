/*
 * Maps a remote employee item to a local employee entity, reading each date's time value and
 * keeping null when a date is absent.
 */
package ae.mitevel.dari.core.mappers

import ae.mitevel.dari.core.local.entity.employee.EmployeeEntity
import ae.mitevel.dari.core.remote.response.employee.EmployeeItem

/**
 * nameEn defaults to an empty string. The positional 0L fills the constructor parameter that
 * follows nationalityId.
 */
fun EmployeeItem.toLocal() = EmployeeEntity(
    userId = this.userId,
    nameEn = this.nameEn.orEmpty(),
    nameAr = this.nameAr,
    nationalityEn = this.nationalityEn,
    nationalityAr = this.nationalityAr,
    nationalityId = this.nationalityId,
    0L,
    passportIssueDate = this.passportIssueDate?.time,
    passportExpiryDate = this.passportExpiryDate?.time,
    birthDate = this.birthDate?.time,
    email = this.email,
    phoneNumber = this.phoneNumber,
    eid = this.eid,
    unified = this.unified,
    userRole = this.userRole,
    isActive = this.isActive,
    isAdmin = this.isAdmin
)
