/*
 * Loads the local user, national status and company selection into the controller in that order,
 * then returns a success result once all three are set.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.remote.Result

internal suspend fun loadInitialUserState(controller: AddEmployeeController): Result<String> {
    controller.currentSelectedUser = controller.userRepo.getUserFromLocal()
    controller.isNational = controller.userUseCases.isNational()
    controller.isCompanySelected = controller.userUseCases.isCompanySelectedUseCase()
    return Result.success("")
}
