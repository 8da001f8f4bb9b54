/*
 * Holds the full detail record for one profession: owner, licence and trade-licence numbers and
 * dates, contact data, and its employees as a list of Profession values.
 */
package ae.mitevel.dari.core.local.entity.profession

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class ProfessionDetails(
    val id : Long,
    val ownerId : Long,
    val tradeLicenseNumber: String?,
    val ownerType : OwnerType,
    val imageUrl: String?,
    val phoneWork: String?,
    val phoneMobile: String?,
    val address: String?,
    val contactEmail: String?,
    val companyName: String?,
    val individualName: String?,
    val companyTradeLicenseNumber: String?,
    val professionType : String,
    val startDate : Date?,
    val endDate : Date?,
    val licenseNumber : String?,
    val email : String?,
    val mobile : String?,
    val isTPCertified: Boolean?,
    val employees : List<Profession>,
    val companyTradeLicenseEndDate: Date?,
    val companyTradeLicenseStartDate: Date?,
    val isEmployee : Boolean?
):Parcelable
