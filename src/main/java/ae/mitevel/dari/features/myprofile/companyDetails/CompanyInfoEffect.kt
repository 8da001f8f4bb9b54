/*
 * One-off effects: dismiss the screen, or start updating a license's company.
 */
package ae.mitevel.dari.features.myprofile.companyDetails

sealed class CompanyInfoEffect{

    object Dismiss : CompanyInfoEffect()
    data class StartUpdateCompanyFlow(
        val licenseNumber: String,
        val licenseSourceId: Long
    ) : CompanyInfoEffect()
}
