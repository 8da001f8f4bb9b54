/*
 * Pairs one wallet with a list of transactions, and is not a Room entity itself.
 */
package ae.mitevel.dari.core.local.entity

import ae.mitevel.dari.core.local.entity.transaction.Transaction

data class WalletDashboard(
    val wallet: Wallet,
    val transactions: List<Transaction>
)
