/*
 * After an application is created, ignores the confirmation and requests a one-year payment
 * breakdown, starting now, for the repository's current application id.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeasePaymentBreakdown
import androidx.lifecycle.LiveData
import java.util.Date

internal class CreateNewApplicationLambda(val controller: LongLeaseToMusatahaController) :
    Function1<ApplicationCreationConfirmation, LiveData<Result<LongLeasePaymentBreakdown>>> {
    override fun invoke(it: ApplicationCreationConfirmation): LiveData<Result<LongLeasePaymentBreakdown>> {
        // The id comes from the repository, not from the confirmation.
        val appId = controller.repo.applicationId
        val startDate = Date()
        // A second Date() is taken here, so the end date's base can be a few milliseconds later
        // than startDate.
        val endDate = LongLeaseToMusatahaController.getContractEndDate(1, Date())
        return controller.fetchPaymentBreakdown(appId, startDate, endDate, 1)
    }
}
