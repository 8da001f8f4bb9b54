/*
 * One-off events of the top-up failure screen; only Dismiss is declared.
 */
package ae.mitevel.dari.features.wallet.topup.failure

sealed class WalletTopUpFailureEvent {
    object Dismiss: WalletTopUpFailureEvent()
}
