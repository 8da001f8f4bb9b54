/*
 * Loads the mortgage modification details from the controller's repository for
 * controller.applicationId, which is read on every call, and returns the repository's Result
 * unchanged.
 */
package ae.mitevel.dari.features.payment.paymentsummary.mortgagemodification

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails

class FetchApplicationDetails(private val controller: MortgageModificationPaymentController) :
    suspend () -> Result<MortgageModificationApplicationDetails> {
    override
    suspend operator fun invoke(): Result<MortgageModificationApplicationDetails> =
        controller.mortgageModificationRepo.getApplicationDetails(controller.applicationId)
}
