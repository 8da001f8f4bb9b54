package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.local.entity.user.getSelectedCompany
import ae.mitevel.dari.core.repos.UserRepo

suspend fun ApplicationsContainerViewModel.loadSelectedCompany(
    userRepo: UserRepo
) {
    // With no local user or selected company, nothing changes; a null isBank counts as false.
    userRepo.getUserFromLocal()?.let { userEntity ->
        userEntity.getSelectedCompany()?.let {
            isBankUser = it.isBank == true
            currentCompanyId = it.id
        }
    }
}
