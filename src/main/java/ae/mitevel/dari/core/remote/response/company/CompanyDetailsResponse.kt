/*
 * Holds the company licence, contact, tax and location details that Moshi reads from a JSON
 * response, with English and Arabic name pairs side by side. Every property is nullable, so a key
 * that is missing or null in the JSON becomes null instead of failing the parse.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi's code generator builds this class's adapter at compile time. The Date properties still
 * need a Date adapter registered on the Moshi instance, because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class CompanyDetailsResponse(
    val tradeLicenseNumber: String?,
    val licenseSourceId: Long?,
    val licenseSourceNameEn: String?,
    val licenseSourceNameAr: String?,
    val companyNameEn: String?,
    val companyNameAr: String?,
    val companyOrigin: String?,
    val legalFormId: Long?,
    val legalFormNameEn: String?,
    val legalFormNameAr: String?,
    val companyLicenseType: String?,
    val licenseIssueDate: Date?,
    val licenseExpiryDate: Date?,
    val firstIssuanceDate: Date?,
    val establishmentDate: Date?,
    val companyEmail: String?,
    val mobileNumber: String?,
    val companyAddressEn: String?,
    val companyAddressAr: String?,
    val companyFax: String?,
    val taxRegistrationNumber: String?,
    val companyLandline: String?,
    val applicantType: String?,
    val companyType: String?,
    val adcciNumber: String?,
    val ownerId: Long?,
    val companyId: Long?,
    val emirateId: Long?,
    val emirateNameEn: String?,
    val emirateNameAr: String?,
    val cityId: Long?,
    val cityNameAr: String?,
    val cityNameEn: String?,
    val authorizedBy: String?,
    val businessFlags: List<String>?

)
