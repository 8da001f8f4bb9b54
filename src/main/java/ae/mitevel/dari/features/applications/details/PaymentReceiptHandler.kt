/*
 * Stores the wrapper's receipt, which later enables the receipt download when details load.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.repos.contract.review.PaymentReceiptWrapper

fun ApplicationDetailsViewModel.handlePaymentReceipt(wrapper: PaymentReceiptWrapper) {
    paymentReceipt = wrapper.receipt
}
