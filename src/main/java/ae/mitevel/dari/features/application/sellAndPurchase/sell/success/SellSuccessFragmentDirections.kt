/*
 * Defines no navigation actions from the sell success screen, and the class cannot be
 * instantiated.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell.success

class SellSuccessFragmentDirections private constructor() {
    companion object {
    }
}
