/*
 * Parcelable holder for a contact number and first and second party names in Arabic and English.
 */
package ae.mitevel.dari.core.local.entity.pma

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubPMA(
    val contactNumber: String,
    val firstPartyAr: String,
    val firstPartyEn: String,
    val secondPartyAr: String,
    val secondPartyEn: String,
): Parcelable
