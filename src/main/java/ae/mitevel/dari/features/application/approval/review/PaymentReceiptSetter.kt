/*
 * Success callback that copies the wrapper's receipt onto the view model, where
 * loadApplicationDetails checks it for null.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.repos.contract.review.PaymentReceiptWrapper

internal class PaymentReceiptSetter(
    private val model: ApplicationReviewViewModel
) : (PaymentReceiptWrapper) -> Unit {
    override fun invoke(it: PaymentReceiptWrapper) {
        model.paymentReceipt = it.receipt
    }

}
