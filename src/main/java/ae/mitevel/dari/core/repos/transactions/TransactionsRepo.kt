/*
 * Declares the transactions repository: a paged list built from filter items, optionally within a
 * caller's coroutine scope, and a LiveData of one transaction's details looked up by id.
 */
package ae.mitevel.dari.core.repos.transactions

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.transaction.Transaction
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface TransactionsRepo {
    fun listTransactions(
        filters: List<FilterItem>,
        scope: CoroutineScope?
    ): Flow<PagingDataWithSource<Transaction>>
    fun getTransactionDetails(id: Long): LiveData<Result<Transaction>>
}
