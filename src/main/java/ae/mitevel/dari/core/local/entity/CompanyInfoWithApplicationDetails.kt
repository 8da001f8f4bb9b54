/*
 * Pairs a CompanyInfo with its application details, which may be null.
 */
package ae.mitevel.dari.core.local.entity

data class CompanyInfoWithApplicationDetails(
    val companyInfo: CompanyInfo,
    val applicationDetails: CompanyApplicationDetails?,
)
