/*
 * Records the current user and, on success, the fetched company info and its DED flag on the
 * controller.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.remote.Result

class CompanyDetailsResultHandler(
    private val controller: AddCompanyApplicationController
) {
    suspend operator fun invoke(result: Result<CompanyInfo>) {
        // The user is reloaded before the success check, so it is refreshed even when the company
        // request did not succeed.
        controller.currentUser = controller.userRepo.getUserFromLocal()
        if (result !is Result.Success) return

        // If the data is null, the safe call leaves isDEDCompany false.
        result.data.let {
            controller.fetchedCompanyInfo = it
            // Companies whose trade license source id is 1020 are flagged as DED companies
            controller.isDEDCompany = it?.licenseSourceId == 1020L
        }
    }
}
