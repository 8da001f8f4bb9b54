/*
 * Holds no navigation directions; its companion object is empty.
 */
package ae.mitevel.dari.features.wallet.topup.success

class WalletTopUpSuccessFragmentDirections {
    companion object {
    }
}
