/*
 * Chooses which checkout call to make on the controller's mortgage repository from its
 * openFromReview flag and current applicationStep, returning whatever that call returns.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep

class CheckoutApplicationRequest(private val controller: MortgageModificationController) {

    suspend operator fun invoke() = with(controller) {
        // The step is read only when openFromReview is true, so CHECKER_RETURN_RELEASE with
        // openFromReview false still calls checkoutApplication.
        if (openFromReview) when (applicationStep) {
            ApplicationStep.MAKER_REVIEW,
            ApplicationStep.CHECKER_RETURN,
            ApplicationStep.MAKER_RETURN_RELEASE -> mortgageRepo.checkoutBankMaker()

            ApplicationStep.MAKER_REVIEW_RELEASE,
            ApplicationStep.CHECKER_RETURN_RELEASE -> mortgageRepo.checkoutMakerRelease()

            else -> mortgageRepo.checkoutApplication()
        }
        else
            mortgageRepo.checkoutApplication()
    }
}
