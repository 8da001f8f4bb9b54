/*
 * Checks out through the bank maker when the controller was opened from review; otherwise it
 * checks out the application itself.
 */
package ae.mitevel.dari.features.application.mortgage.release

internal class CheckoutApplicationAction(
    private val controller: MortgageReleaseController
) {
    suspend operator fun invoke() = if (controller.openFromReview) {
        controller.mortgageRepo.checkoutBankMaker()
    } else {
        controller.mortgageRepo.checkoutApplication()
    }
}
