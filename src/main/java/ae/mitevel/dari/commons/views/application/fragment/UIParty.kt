/*
 * Holds a party's details, with every field nullable. @Parcelize generates the Parcelable code, so
 * it can be passed in Bundles. PartyAdapter reads every field except unifiedNo.
 */
package ae.mitevel.dari.commons.views.application.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIParty(
    val ownerNameEn: String?,
    val ownerNameAr: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val emiratesID: String?,
    val unifiedNo: String?,
    val licenseNumber: String?,
    val phoneNumber: String?
) : Parcelable
