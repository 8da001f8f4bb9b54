/*
 * Implements the transactions repository on top of the remote data source and the local database.
 * Listing wires a remote mediator and a DAO query into createPagingFlow, both keyed by a hash of
 * the filter list, together with the total-count DAO. Details are read only from the database.
 */
package ae.mitevel.dari.core.repos.transactions

import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.transaction.Transaction
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.TransactionsDataSource
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.repos.transactions.paging.TransactionsListRemoteMediator
import ae.mitevel.dari.core.utils.filter
import ae.mitevel.dari.core.utils.hashCodeString
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class TransactionsRepoImpl @Inject constructor(
    private val remote: TransactionsDataSource,
    private val db: DariDatabase,
) : TransactionsRepo {

    private val transactionsDao = db.transactionDao()

    override fun listTransactions(
        filters: List<FilterItem>,
        scope: CoroutineScope?
    ): Flow<PagingDataWithSource<Transaction>> {

        // The same hash serves as the mediator's source and as the query key, so equal filter
        // lists read the same cached rows.
        val listHash = filters.hashCodeString()

        val remoteMediator = TransactionsListRemoteMediator(
            remote = remote,
            database = db,
            filters = filters,
            source = listHash
        )

        return db.totalCountDao().let { totalCountDao ->
            createPagingFlow(
                remoteMediator,
                {
                    transactionsDao.listTransactions(remoteMediator.classHash, listHash)
                },
                totalCountDao,
                scope,
                listHash
            )
        }
    }

    /**
     * Null emissions are dropped before mapping, and the !! relies on that. No error Result is
     * ever emitted, and nothing is emitted until the row exists.
     */
    override fun getTransactionDetails(id: Long): LiveData<Result<Transaction>> =
        transactionsDao.getTransactionByIdLiveData(id).filter { it != null}.map { Result.success(it!!) }

}
