/*
 * Holds one contract party read from JSON, with person fields (names, identity and passport data)
 * and company fields; every property is nullable, so absent keys decode as null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi codegen builds the adapter, but the three Date properties still need a Date adapter
 * registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class Party(
    val nameEn: String?,
    val nameAr: String?,
    val mobileNumber: String?,
    val eid: String?,
    val nationalityNameAr: String?,
    val nationalityNameEn: String?,
    val birthDate: Date?,
    val passportNumber: String?,
    val passportIssueDate: Date?,
    val passportExpiryDate: Date?,
    val unifiedNo: String?,
    val companyEmail: String?,
    val companyNameEn: String?,
    val companyNameAr: String?,
    val companyLicenseNumber: String?
)
