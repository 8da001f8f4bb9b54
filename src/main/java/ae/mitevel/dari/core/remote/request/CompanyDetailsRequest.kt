/*
 * Holds company details as 23 nullable fields with no defaults, so every argument must be passed
 * when constructing it. The annotation has Moshi build its JSON adapter, covering text, Long id
 * and Date fields.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class CompanyDetailsRequest(
    val companyNameEn: String?,
    val companyNameAr: String?,
    val tradeLicenseNumber: String?,
    val licenseSourceId: Long?,
    val legalFormId: Long?,
    val licenseIssueDate: Date?,
    val licenseExpiryDate: Date?,
    val establishmentDate: Date?,
    val companyEmail: String?,
    val mobileNumber: String?,
    val companyType: String?,
    val adcciNumber: String?,
    val applicantType: String?,
    val authorizedBy: String?,
    val companyAddressEn: String?,
    val companyAddressAr: String?,
    val trn: String?,
    val taxRegistrationNumber : String?,
    val companyOrigin : String?,
    val emirateId : Long?,
    val cityId : Long?,
    val landline: String?,
    val fax: String?
)
