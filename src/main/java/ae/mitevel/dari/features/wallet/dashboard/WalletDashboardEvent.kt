/*
 * Closed set of events the wallet dashboard can emit, so a `when` over them can be exhaustive.
 * Events without data are singleton objects, and the others carry the filters, card or transaction
 * they act on.
 */
package ae.mitevel.dari.features.wallet.dashboard

import ae.mitevel.dari.core.local.entity.PaymentCard
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.transaction.Transaction

sealed class WalletDashboardEvent {
    object AddNewPaymentCard: WalletDashboardEvent()
    object OpenWalletTopUpScreen: WalletDashboardEvent()
    object Dismiss : WalletDashboardEvent()
    data class OpenFiltersScreen(val filters: List<FilterItem>) : WalletDashboardEvent()
    data class RemovePaymentCard(val card: PaymentCard): WalletDashboardEvent()
    data class OpenTransactionDetails(val transaction: Transaction): WalletDashboardEvent()
}
