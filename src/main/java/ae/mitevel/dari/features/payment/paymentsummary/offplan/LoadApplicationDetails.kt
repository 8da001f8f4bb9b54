/*
 * Turns a combined application-and-documents result into a flow that re-emits that same result,
 * while copying its fields onto the shared OffPlanPaymentController. On success it also starts the
 * unit and fee-breakdown loads and hands each pair of their results to
 * LoadApplicationDetailsApplyResults, which finishes the controller update.
 */
package ae.mitevel.dari.features.payment.paymentsummary.offplan

import ae.mitevel.dari.core.local.entity.offplan.OffPlanApplicationDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.utils.flowOF
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

internal class LoadApplicationDetails(private val controller: OffPlanPaymentController) {
    suspend operator fun invoke(
        applicationAndDocs: Result<Pair<OffPlanApplicationDetails, List<DocumentUploadResponse>>>
    ) = when (applicationAndDocs) {
        is Result.Success -> {
            val data = applicationAndDocs.data
            val application = data.first
            controller.applicationData = application
            // Fee charges are cleared here and only set again once a successful fee breakdown
            // reaches the apply step.
            application.feeCharges = null
            controller.documents = data.second
            val appDetails = application.applicationDetails
            controller.applicationNumber = appDetails?.applicationNumber
            // When applicationDetails or its paymentDone is null, the payment is treated as
            // already done.
            controller.paymentDone = appDetails?.paymentDone ?: true
            // Load units and the fee breakdown, then combine both results
            val unitsFlow = flowOF { LoadApplicationDetailsUnits(controller).invoke() }
            val feeFlow = flowOF { LoadApplicationDetailsBreakdown(controller).invoke() }
            val applyResults =
                LoadApplicationDetailsApplyResults(
                    controller = controller,
                    applicationAndDocs = applicationAndDocs,
                )
            // combine emits only after both flows have emitted once, then again on each later
            // emission; every emission is the original success result.
            unitsFlow.combine(feeFlow) { cachedPropertiesResult, feeResult ->
                applyResults(
                    cachedPropertiesResult = cachedPropertiesResult,
                    feeResult = feeResult,
                )
            }
        }

        is Result.Error -> flowOf(applicationAndDocs.copy())
        Result.Loading -> flowOf(Result.Loading)
    }
}
