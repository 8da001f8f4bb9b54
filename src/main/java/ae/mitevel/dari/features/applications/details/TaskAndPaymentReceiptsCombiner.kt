/*
 * Pairs the combined task-and-history result with the receipts result, unchanged, in that order.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.remote.Result

val TaskAndPaymentReceiptsCombiner: (Result<*>, Result<*>) -> Pair<Result<*>, Result<*>>
    get() = { taskAndHistory, receipts ->
        Pair(taskAndHistory, receipts)
    }
