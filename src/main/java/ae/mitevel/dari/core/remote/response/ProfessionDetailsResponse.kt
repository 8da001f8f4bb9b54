/*
 * Declares the profession details payload with a Moshi-generated adapter. No parameter has a
 * default, and id, ownerId, ownerType, professionType and employees are non-null, so under Moshi
 * codegen JSON lacking any of those five, or holding null for one, fails to parse. The four Date
 * fields need a registered Date adapter.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProfessionDetailsResponse(
    val id: Long,
    val ownerId: Long,
    val tradeLicenseNumber: String?,
    val ownerType: String,

    val imageUrl: String?,

    val phoneWork: String?,
    val phoneMobile: String?,
    val address: String?,
    val contactEmail: String?,

    val companyNameEn: String?,
    val companyNameAr: String?,
    val nameEn: String?,
    val nameAr: String?,

    val companyTradeLicenseNumber: String?,
    val companyTradeLicenseStartDate: Date?,
    val companyTradeLicenseEndDate: Date?,

    val professionType: String,
    val professionTypeAr: String?,
    val startDate: Date?,
    val endDate: Date?,

    val licenseNumber: String?,
    val email: String?,
    val mobile: String?,

    val isCertified: Boolean?,
    val isEmployee: Boolean?,

    val employees: List<ProfessionEmployeeResponse>,
)
