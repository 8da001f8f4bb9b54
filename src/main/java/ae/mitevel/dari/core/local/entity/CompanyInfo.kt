package ae.mitevel.dari.core.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A company as the company-details and trade-licence calls give it, and as the application flows
 * fill it for a party. Every field may be absent.
 */
@Parcelize
data class CompanyInfo(
    val tradeLicenseNumber: String? = null,
    val licenseSourceId: Long? = null,
    val companyNameEn: String? = null,
    val companyNameAr: String? = null,
    val companyOrigin: String? = null,
    val legalFormId: Long? = null,
    val companyLicenseType: String? = null,
    val licenseIssueDate: Date? = null,
    val licenseExpiryDate: Date? = null,
    val firstIssuanceDate: Date? = null,
    val establishmentDate: Date? = null,
    val companyEmail: String? = null,
    val companyLandline: String? = null,
    val companyPhone: String? = null,
    val companyFax: String? = null,
    val companyAddressEn: String? = null,
    val companyAddressAr: String? = null,
    val taxRegistrationNumber: String? = null,
    val adcciNumber: String? = null,
    val companyType: String? = null,
    val ownerId: Long? = null,
    val companyId: Long? = null,
    val emirateId: Long? = null,
    val cityId: Long? = null,
    val authorizedBy: String? = null,
    val applicantType: String? = null,
    val licenseSourceNameEn: String? = null,
    val licenseSourceNameAr: String? = null,
    val legalFormNameEn: String? = null,
    val legalFormNameAr: String? = null,
    val emirateNameEn: String? = null,
    val emirateNameAr: String? = null,
    val cityNameEn: String? = null,
    val cityNameAr: String? = null,
    val businessFlags: List<String>? = null,
    val userRole: String? = null,
    val requestInitiatorId: Long? = null,
    val isDCCIExists: Boolean = false,
    val isPACIExists: Boolean = false,
) : Parcelable
