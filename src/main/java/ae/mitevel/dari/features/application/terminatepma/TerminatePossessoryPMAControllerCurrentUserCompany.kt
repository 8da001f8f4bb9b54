/*
 * Looks up the locally stored user and maps the first selected company flagged as bank, PMC or
 * investor into a CompanyInfo. It then stores that company and the user's signatory and individual
 * flags on the controller, and returns the company as success or an error when none matched.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.user.isIndividual
import ae.mitevel.dari.core.local.entity.user.isSignatory
import ae.mitevel.dari.core.remote.Result

internal class TerminatePossessoryPMAControllerCurrentUserCompany(
    private val controller: TerminatePossessoryPMAController
) : suspend () -> Result<CompanyInfo> {

    override suspend fun invoke(): Result<CompanyInfo> {

        val user = controller.userRepo.getUserFromLocal()
        // Ids that are not numeric, such as "12a", become null instead of throwing.
        val companyInfo: CompanyInfo? =
            user?.companies?.find {
                // isBank and isPMC are nullable, so only an explicit true counts.
                it.selected && (it.isBank == true || it.isPMC == true ||
                        it.isInvestor)
            }?.let { companyData ->
                CompanyInfo(
                    tradeLicenseNumber = companyData.tradeLicenseNumber,
                    licenseSourceId = companyData.licenseSourceId?.toLongOrNull(),
                    companyNameEn = companyData.companyName,
                    companyNameAr = companyData.companyNameArabic,
                    legalFormId = companyData.legalFormId?.toLongOrNull(),
                    licenseIssueDate = companyData.licenseIssueDate,
                    licenseExpiryDate = companyData.licenseExpiryDate,
                    companyEmail = companyData.companyEmail,
                    companyPhone = companyData.mobileNumber,
                    taxRegistrationNumber = companyData.trn
                )
            }

        // This is written even when nothing matched, which clears any company stored earlier to
        // null.
        controller.currentLoggedInCompany = companyInfo
        controller.isUserSignatory = user?.isSignatory == true
        // A null user leaves both flags false.
        controller.isUserIndividual = user?.isIndividual == true

        // An error comes back for a null user, no companies, or no selected company with one of
        // those flags.
        return controller.currentLoggedInCompany?.let { Result.success(it) } ?: Result.error()
    }
}
