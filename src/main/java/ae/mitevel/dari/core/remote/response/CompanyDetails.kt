/*
 * Holds a company's contact, representative and approval or rejection details, with its dates kept
 * as strings.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fails to decode when tradeLicenseNo, the only non-null field, is
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class CompanyDetails(
    val tradeLicenseNo: String,
    val companyName: String?,
    val companyNameAr: String?,
    val phone: String?,
    val email: String?,
    val representativeName: String?,
    val representativeID: String?,
    val rejectionDate: String?,
    val approved: Boolean?,
    val approvalDate: String?,
    val rejectionReason: String?,

)
