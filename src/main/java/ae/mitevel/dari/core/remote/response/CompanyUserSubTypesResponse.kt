/*
 * Holds one company record as decoded from JSON: identity, licence numbers and dates, contact
 * fields, role flags and a list of customer types.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Only companyId, companyName and selected are non-null without a default, so the generated
 * adapter requires them. A missing isInvestor becomes false, and the Date fields need a Date
 * adapter registered on the Moshi instance, since Moshi core has none.
 */
@JsonClass(generateAdapter = true)
data class CompanyUserSubTypesResponse(
    val badgeCount: Int?,
    val companyId: Long,
    val companyName: String,
    val companyNameArabic: String?,
    val imageUrl: String?,
    val selected: Boolean,
    val subUserType: String?,
    val tradeLicenseNumber: String?,
    val legalFormId: String?,
    val licenseSourceId: String?,
    val trn: String?,
    val companyOrigin: String?,
    val licenseIssueDate: Date?,
    val licenseExpiryDate: Date?,
    val firstIssuanceDate: Date?,
    val companyEmail: String?,
    val mobileNumber: String?,
    val companyLandline: String?,
    val signatoryType: String?,
    val superAdmin: Boolean?,
    val customerType: List<String>?,
    val isBank: Boolean?,
    val isDeveloper: Boolean?,
    val isPMC: Boolean?,
    val isInvestor: Boolean = false
)
