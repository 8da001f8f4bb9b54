/*
 * Holder class whose private constructor blocks instances and whose companion object declares
 * nothing.
 */
package ae.mitevel.dari.features.wallet.dashboard

class WalletDashboardFragmentDirections private constructor() {
  companion object {
  }
}
