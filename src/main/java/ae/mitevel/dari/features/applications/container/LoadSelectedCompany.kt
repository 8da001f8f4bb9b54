/*
 * Copies the bank flag and company ID of the locally stored user's selected company onto the view
 * model, treating a null bank flag as false; with no user or no selected company, both stay
 * unchanged.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.repos.UserRepo

suspend fun ApplicationsContainerViewModel.loadSelectedCompany(
    userRepo: UserRepo
) {
    userRepo.getUserFromLocal()?.let { userEntity ->
        userEntity.selectedCompany?.let {
            isBankUser = it.isBank == true
            currentCompanyId = it.companyId
        }
    }
}
