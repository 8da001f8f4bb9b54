/*
 * Records on the controller whether the user is a bank user, passes the same flag to the
 * repository's bank flow, and then returns success with an empty string.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.remote.Result

class InitUserDataStep(
    private val controller: MortgageModificationController,
) {
    suspend operator fun invoke(): Result<String> {
        controller.userIsBank = controller.userUseCases.isBankUser()
        // The result is not used
        controller.userUseCases.isCompanySelectedUseCase()
        controller.mortgageRepo.setBankFlow(controller.userIsBank)
        return Result.success("")
    }

}
