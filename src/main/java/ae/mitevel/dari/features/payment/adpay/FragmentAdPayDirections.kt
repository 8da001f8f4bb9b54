/*
 * Has a private constructor and an empty companion, so it defines no navigation actions.
 */
package ae.mitevel.dari.features.payment.adpay

class FragmentAdPayDirections private constructor() {
    companion object {
    }
}
