/*
 * Defines the states a wallet top-up screen moves through: whether the amount is acceptable,
 * loading with the amount and currency being charged, success holding a confirmation, and failure.
 */
package ae.mitevel.dari.features.wallet.topup

import ae.mitevel.dari.core.local.entity.TopUpConfirmation

sealed class WalletTopUpViewState {
    object AmountCorrect : WalletTopUpViewState()
    object AmountInCorrect : WalletTopUpViewState()
    data class TopUpLoading(val amount: Double, val currency: String) : WalletTopUpViewState()
    data class TopUpSuccess(val confirmation: TopUpConfirmation) : WalletTopUpViewState()
    object TopUpFailure : WalletTopUpViewState()

}
