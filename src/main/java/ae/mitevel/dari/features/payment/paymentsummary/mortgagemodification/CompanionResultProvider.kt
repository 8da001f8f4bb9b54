/*
 * Supplies an immediate Success(Unit) for single-property applications, where no units need
 * fetching.
 */
package ae.mitevel.dari.features.payment.paymentsummary.mortgagemodification

import ae.mitevel.dari.core.remote.Result

class CompanionResultProvider : suspend () -> Result<Any> {
    override
    suspend operator fun invoke(): Result<Any> = Result.Success(Unit)
}
