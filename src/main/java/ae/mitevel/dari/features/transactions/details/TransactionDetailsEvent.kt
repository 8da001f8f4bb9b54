/*
 * One-off actions the transaction details screen handles; Dismiss pops the back stack.
 */
package ae.mitevel.dari.features.transactions.details

sealed class TransactionDetailsEvent {

    object Dismiss : TransactionDetailsEvent()

}
