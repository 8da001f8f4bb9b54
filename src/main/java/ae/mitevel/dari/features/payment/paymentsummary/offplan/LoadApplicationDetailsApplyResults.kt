/*
 * Finishes the controller update for an off-plan payment summary by storing the loaded units and
 * fee charges and deriving the checkout button text and total amount. It is built around one
 * application result and called for each pair of unit and fee results.
 */
package ae.mitevel.dari.features.payment.paymentsummary.offplan

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.offplan.FeeCharges
import ae.mitevel.dari.core.local.entity.offplan.OffPlanApplicationDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.features.payment.R

/** Applies units + fee breakdown to the controller and recomputes the checkout text. */
class LoadApplicationDetailsApplyResults(
    private val controller: OffPlanPaymentController,
    private val applicationAndDocs: Result<Pair<OffPlanApplicationDetails, List<DocumentUploadResponse>>>,
) {
    /**
     * Returns the application result it was built with, unchanged, whatever the unit and fee
     * results are.
     */
    @Suppress("CyclomaticComplexMethod")
    suspend operator fun invoke(
        cachedPropertiesResult: Result<List<ApplicationProperty>>,
        feeResult: Result<FeeCharges>,
    ) = applicationAndDocs.also {
        // If either result is an error or still loading, the controller is left as it was.
        if (cachedPropertiesResult is Result.Success && feeResult is Result.Success) {
            // Keeps units whose isDeleted is false or null.
            controller.properties = cachedPropertiesResult.data.filter { it.isDeleted != true }
            controller.applicationData?.feeCharges = feeResult.data
            val totalAmount = controller.applicationData?.feeCharges?.totalPayment
            // Builds the total title, currency label and formatted total joined by spaces, or uses
            // the plain checkout string when there are no fee charges on applicationData.
            val checkout = controller.applicationData?.feeCharges?.let {
                "${controller.resourcesLoader.getStringOrDefault(R.string.total_title,"")} ${controller.resourcesLoader.getStringOrDefault(R.string.aed,"")} ${it.totalPayment.formatCurrency()}"
            } ?: controller.resourcesLoader.getString(R.string.checkout)
            controller.checkoutButtonTxt = checkout
            controller.totalAmount = totalAmount
        }
    }
}
