/*
 * Parcelable record of a representative for one party side.
 */
package ae.mitevel.dari.core.local.entity.drc

import ae.mitevel.dari.core.local.entity.Party

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LawFirmDetails(
    val partySide: AddDRCPartyMode,
    val lawyerEID: String = "",
    val representativeType: RepresentativeType = RepresentativeType.None,
    val ownerUserId: Long? = null,
    val ownerCompanyId: Long? = null,
    val userId: Long? = null,
    val representative: Party? = null
): Parcelable
