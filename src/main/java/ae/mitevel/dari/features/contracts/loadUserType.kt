/*
 * Decides whether the stored user counts as a developer, keeps that flag on the view model and
 * sends it to the screen as an event.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.user.selectedCompany

internal suspend fun ContractsViewModel.loadUserType() {
    val user = userRepo.getUserFromLocal()
    val selectedCompany = user?.selectedCompany
    // The selected company's flag takes priority over the user's own flag; if both are null, the
    // result is false.
    val isDeveloper = if (selectedCompany != null && selectedCompany.isDeveloper != null) {
        selectedCompany.isDeveloper
    } else {
        user?.userEntity?.isDeveloper
    }

    this.isDeveloper = isDeveloper == true
    _event.value = ContractsEvent.OnUpdateOffPlanViewType(this.isDeveloper)
}
