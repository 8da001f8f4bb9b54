/*
 * Carries two required boolean flags, companyExists and companyUserExists, plus optional company
 * details.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCompanyResponse(
    val companyExists: Boolean,
    val companyUserExists: Boolean,
    val companyDetails: CompanyDetailsResponse?,
)
