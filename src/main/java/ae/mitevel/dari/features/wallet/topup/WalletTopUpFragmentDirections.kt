/*
 * Builds the navigation actions that lead away from the top-up screen. Success carries the
 * confirmation as a Parcelable under "confirmationData". Failure is a bare action with no
 * arguments.
 */
package ae.mitevel.dari.features.wallet.topup

import ae.mitevel.dari.core.local.entity.TopUpConfirmation
import ae.mitevel.dari.features.wallet.R

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Private constructor: only the companion's factory methods are meant to be used.
 */
class WalletTopUpFragmentDirections private constructor() {
    data class ToWalletTopUpSuccess(val confirmationData: TopUpConfirmation) : NavDirections {
        override val actionId: Int = R.id.action_walletTopUpFragment_to_walletTopUpSuccessFragment

        /**
         * A new Bundle is built on each read, so callers never share one instance.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("confirmationData", confirmationData) }
    }

    companion object {
        fun toWalletTopUpSuccess(confirmationData: TopUpConfirmation): NavDirections =
            ToWalletTopUpSuccess(confirmationData)

        fun toWalletTopUpFailure(): NavDirections =
            ActionOnlyNavDirections(R.id.action_walletTopUpFragment_to_walletTopUpFailureFragment)
    }
}
