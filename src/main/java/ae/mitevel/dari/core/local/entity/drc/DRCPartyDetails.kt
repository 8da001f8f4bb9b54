/*
 * Parcelable description of one DRC party: its add mode, type and subtype, plus nullable
 * CompanyInfo and Party details.
 */
package ae.mitevel.dari.core.local.entity.drc

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.Party
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DRCPartyDetails(
    val addMode: AddDRCPartyMode,
    val type: DRCPartyType,
    val subType: DRCIndividualPartySubType,
    val companyInfo: CompanyInfo?,
    val individualInfo: Party?
): Parcelable
