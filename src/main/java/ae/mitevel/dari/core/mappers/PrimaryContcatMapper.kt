/*
 * Maps a primary contact response to its local entity.
 */
package ae.mitevel.dari.core.mappers

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse

/**
 * A null id becomes -1L and null text fields become "". isDefault drives isSelected, with null
 * treated as false.
 */
fun PrimaryContactResponse.toPrimaryContact() = PrimaryContact(
    id = id ?: -1L,
    eid = eidOrUnified ?: "",
    nameAr = nameAr ?: "",
    nameEn = nameEn ?: "",
    email = email ?: "",
    phone = mobile ?: "",
    isSelected = isDefault ?: false,
    nationalityEn = nationalityEn,
    nationalityAr = nationalityAr,
    dateOfBirth = dateOfBirth,
    type = type,
    userId = userId,
)
