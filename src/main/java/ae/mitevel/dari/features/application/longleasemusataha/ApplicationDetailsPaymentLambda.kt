/*
 * Turns loaded application details into a payment-breakdown request for the application id given
 * at construction. The period comes from the controller's contract details, with defaults, and the
 * argument itself is not used.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeasePaymentBreakdown
import androidx.lifecycle.LiveData
import java.util.Date

internal class ApplicationDetailsPaymentLambda(val controller: LongLeaseToMusatahaController, val applicationId: Long) :
    Function1<LongLeaseMusatahaApplicationDetailsResponse, LiveData<Result<LongLeasePaymentBreakdown>>> {
    override fun invoke(it: LongLeaseMusatahaApplicationDetailsResponse): LiveData<Result<LongLeasePaymentBreakdown>> {
        // getContractDetails is called once per value, and each missing value falls back on its
        // own: 1 year, the current date, or a computed end date.
        val numberOfYears = controller.getContractDetails()?.paidInAdvanceYears ?: 1
        val startDate = controller.getContractDetails()?.contStartDate ?: Date()
        // Example: with no contract details, years is 1 and start is now, so the end comes from
        // getContractEndDate(1, now). A stored end date is used as is, whatever the year count.
        val endDate = controller.getContractDetails()?.contEndDate ?: LongLeaseToMusatahaController.getContractEndDate(numberOfYears, startDate)
        return controller.fetchPaymentBreakdown(applicationId, startDate, endDate, numberOfYears)
    }
}
