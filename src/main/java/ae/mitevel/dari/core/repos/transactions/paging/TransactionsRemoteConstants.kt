/*
 * Query parameter names sent to the transactions endpoint, each paired with one filter value when
 * requests are built.
 */
package ae.mitevel.dari.core.repos.transactions.paging

internal const val FROM_DATE = "fromDate"
internal const val TO_DATE = "toDate"
internal const val APPLICATION_TYPE = "applicationType"
internal const val APPLICATION_NUMBER = "applicationNumber"
internal const val TRANSACTION_ID = "transactionId"
internal const val PAYMENT_MODE = "paymentMode"
internal const val PAID_FOR_BY_EID = "paidByEid"
