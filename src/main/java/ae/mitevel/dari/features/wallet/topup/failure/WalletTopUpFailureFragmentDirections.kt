/*
 * Navigation actions out of the failure screen. The only action goes to the wallet overview and
 * takes no arguments, so wrapping its action id in ActionOnlyNavDirections is enough.
 */
package ae.mitevel.dari.features.wallet.topup.failure

import ae.mitevel.dari.features.wallet.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class WalletTopUpFailureFragmentDirections private constructor() {
    companion object {
        fun actionWalletTopUpFailureFragmentToWalletOverviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_walletTopUpFailureFragment_to_walletOverviewFragment)
    }
}
