/*
 * Merges the pending-tasks result with the payment-receipt result using Result.and, giving the
 * single result the review load observes.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object ResultCombiner : (Result<*>, Result<*>) -> Result<*> {
    override fun invoke(
        taskAndHistory: Result<*>,
        paymentReceipts: Result<*>
    ): Result<*> {
        return taskAndHistory.and(paymentReceipts)
    }
}
