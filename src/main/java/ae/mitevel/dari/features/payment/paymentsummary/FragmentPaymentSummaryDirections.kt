/*
 * Offers no navigation actions, since its companion object is empty.
 */
package ae.mitevel.dari.features.payment.paymentsummary

class FragmentPaymentSummaryDirections {
    companion object {
    }
}
