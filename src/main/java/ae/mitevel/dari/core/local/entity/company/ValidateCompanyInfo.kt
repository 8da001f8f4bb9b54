/*
 * Holds a company check result: two existence flags and optional company details.
 */
package ae.mitevel.dari.core.local.entity.company

import ae.mitevel.dari.core.local.entity.CompanyInfo

data class ValidateCompanyInfo(
    val companyExists: Boolean,
    val companyUserExists: Boolean,
    val companyInfo: CompanyInfo?,
)
