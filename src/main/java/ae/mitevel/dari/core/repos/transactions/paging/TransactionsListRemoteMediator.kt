/*
 * Pages transaction records from the remote data source into the local database through the hooks
 * of BaseRemoteMediator for the Transaction entity. The filter list is turned once, lazily, into a
 * map of query parameters. Each loadPage call writes page and size into that same map, sends it,
 * and maps each response item to a Transaction. savePage inserts a mapped page through the
 * transaction DAO, and deleteAllSavedPages clears every stored transaction whatever the source;
 * when these hooks run is up to the base mediator.
 */
package ae.mitevel.dari.core.repos.transactions.paging

import ae.mitevel.dari.core.local.dao.TransactionDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterValue
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.transaction.Transaction
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.TransactionsDataSource
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator
import ae.mitevel.dari.core.repos.payment.enums.PaymentMethod

import java.text.SimpleDateFormat
import java.util.Locale

class TransactionsListRemoteMediator(
    private val remote: TransactionsDataSource,
    database: DariDatabase,
    source: String,
    val filters: List<FilterItem>,
) : BaseRemoteMediator<Transaction>(
    clazz = Transaction::class,
    database = database,
    source = source
) {
    /**
     * DAO used both to store fetched pages and to clear them.
     */
    private val transactionsDao: TransactionDao = database.transactionDao()

    // Request query parameters built from the filters; entries without a value are left out.
    private val filterRequest: MutableMap<String, String?> by lazy {
        val filters = filters
        // Dates are sent as year-month-day with US locale digits, so the device locale cannot
        // change the query text.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Each value is read by key and kept only if it has the expected type; a wrong type gives
        // null and the key is left out.
        val applicationType = filters.getValue(FilterConstants.Key.APPLICATION_TYPE) as? String
        val applicationNumber = filters.getValue(FilterConstants.Key.APPLICATION_NUMBER) as? String
        val transactionId =
            filters.getValue(FilterConstants.Key.TRANSACTION_ID) as? String
        val dateRange =
            filters.getValue(FilterConstants.Key.DATE_RANGE) as? DateRangeFilterValue
        val paymentMethod =
            filters.getValue(FilterConstants.Key.PAYMENT_METHOD) as? String
        // The value under the NAME key must be a Long, and it is sent as its decimal string under
        // the paidByEid parameter.
        val eid =
            filters.getValue(FilterConstants.Key.NAME) as? Long

        val fromDate = dateRange?.fromDate?.let { formatter.format(it) }
        val toDate = dateRange?.toDate?.let { formatter.format(it) }
        // The raw filter string is mapped to the method value of the matching PaymentMethod; when
        // the lookup returns null, the parameter is dropped.
        val paymentMode = paymentMethod?.let { PaymentMethod.getPaymentMethod(it)?.method }
        val eidString = eid?.toString()
        mapOf(
            FROM_DATE to fromDate,
            TO_DATE to toDate,
            APPLICATION_TYPE to applicationType,
            APPLICATION_NUMBER to applicationNumber,
            TRANSACTION_ID to transactionId,
            PAYMENT_MODE to paymentMode,
            PAID_FOR_BY_EID to eidString,
        ).filterValues { it != null }.toMutableMap()
    }

    /**
     * Key for an item is the string form of its id, so an id of 42 gives "42".
     */
    override fun getId(item: Transaction): String = item.id.toString()

    /**
     * The source argument is not used, so every stored transaction is deleted, not only those of
     * one source.
     */
    override suspend fun deleteAllSavedPages(source: String) {
        transactionsDao.deleteAllTransactions()
    }

    override suspend fun loadPage(
        page: Int,
        size: Int
    ): Result<Pair<Int, List<Transaction>>> {
        // The lazy map is shared across calls, so these entries overwrite the previous page's
        // values; loading page 3 with size 20 sets "3" and "20" next to the filter entries.
        filterRequest["page"] = page.toString()
        filterRequest["size"] = size.toString()

        // Unset filters (null values) are left out of the query.
        val query = filterRequest.filterValues { it != null }.mapValues { it.value.orEmpty() }
        return when (val result = remote.getTransactionsList(query)) {
            is Result.Success -> {
                val data = result.data.result
                // The first element of the returned pair is taken from totalTransactions, and is 0
                // when the response has no result.
                val totalPages = data?.totalTransactions ?: 0
                // A missing transaction list gives an empty page rather than an error; a null
                // amount becomes 0.0.
                val transactions = data?.transactions?.map { transactionResponse ->
                    Transaction(
                        id = transactionResponse.id,
                        userId = transactionResponse.userId,
                        applicationId = transactionResponse.applicationId,
                        applicationNumber = transactionResponse.applicationNumber,
                        paymentType = transactionResponse.paymentType,
                        applicationType = transactionResponse.applicationType,
                        correlationId = transactionResponse.correlationId,
                        status = transactionResponse.status,
                        adPayStatus = transactionResponse.adPayStatus,
                        paymentMode = transactionResponse.paymentMode,
                        dariAmount = transactionResponse.dariAmount ?: 0.0,
                        dmtAmount = transactionResponse.dmtAmount ?: 0.0,
                        totalAmount = transactionResponse.totalAmount ?: 0.0,
                        trxCompletionDate = transactionResponse.trxCompletionDate,
                        noOfAttempts = transactionResponse.noOfAttempts,
                        errorText = transactionResponse.errorText,
                        errorCode = transactionResponse.errorCode,
                        adPaymentId = transactionResponse.adPaymentId,
                        adTrxId = transactionResponse.adTrxId,
                        transactionId = transactionResponse.transactionId,
                        companyId = transactionResponse.companyId,
                        transactionType = transactionResponse.transactionType,
                        eid = transactionResponse.eid,
                        unified = transactionResponse.unified,
                        surchargeFixedFee = transactionResponse.surchargeFixedFee,
                        vatOnSurchargeFixedFee = transactionResponse.vatOnSurchargeFixedFee,
                        paidForNameEn = transactionResponse.paidForNameEn,
                        paidForNameAr = transactionResponse.paidForNameAr
                    )
                } ?: emptyList()
                // Pair holds the count from the response first and the mapped transactions second.
                Result.success(data = Pair(totalPages, transactions))
            }

            is Result.Error -> result
            else -> Result.error()
        }
    }
    /**
     * The source argument is not used; the whole page is inserted through the DAO.
     */
    override suspend fun savePage(
        apiResponse: List<Transaction>,
        source: String
    ) {
        transactionsDao.insertTransactions(apiResponse)
    }
}
