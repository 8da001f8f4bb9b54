/*
 * Screen states for transaction details: loading, or a failure carrying the result error.
 */
package ae.mitevel.dari.features.transactions.details

import ae.mitevel.dari.core.remote.Result

sealed class TransactionDetailsViewState {
    object Loading : TransactionDetailsViewState()
    data class Failure(val error: Result.Error) : TransactionDetailsViewState()
}
