/*
 * One-shot events the success screen handles; Dismiss is the only one.
 */
package ae.mitevel.dari.features.wallet.topup.success

sealed class WalletTopUpSuccessEvent {
    object Dismiss : WalletTopUpSuccessEvent()
}
