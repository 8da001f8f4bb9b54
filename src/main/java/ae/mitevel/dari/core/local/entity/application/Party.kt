/*
 * Holds one party to an application, a person or a company, as a parcelable value that list
 * screens can mark through the Selectable members.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Party(
    val id: String,
    val userId: Long? = null,
    val companyId: Long? = null,
    val partyName: String,
    val infoText: String? = null,
    override var isSelected: Boolean = false,
    val isEnabled: Boolean = true,
    val isCompany: Boolean = false,
    val nationality: String? = null,
    val eid: String? = null,
    val passportNumber: String? = null,
    val licenceNumber: String? = null,
    val phoneNumber: String? = null,
    val errorMSg: String? = null,
    val isManuallyAdded: Boolean = false,
    val representative: LawFirmDetails? = null,
    override val selectedId: String = id,
    val email: String? = null,
) : Parcelable, Selectable {
    companion object {
        /**
         * EMPTY is a placeholder with a blank id and name, and its selectedId is also blank
         * because it defaults to id.
         */
        @JvmField
        val EMPTY: Party = Party(id = "", partyName = "")
    }
}
