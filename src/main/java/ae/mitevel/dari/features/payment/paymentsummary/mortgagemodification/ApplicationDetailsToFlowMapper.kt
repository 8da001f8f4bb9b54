/*
 * Turns the combined details-and-documents result into the next flow of the payment summary. A
 * success is copied onto the shared MortgageModificationPaymentController fields, and then a
 * follow-up flow is chosen: multi-property applications fetch their units through
 * MappedApplicationUnitsFlow, and others get CompanionResultProvider's single Success. An error is
 * passed on as a copy, and any other result becomes Loading.
 */
package ae.mitevel.dari.features.payment.paymentsummary.mortgagemodification

import ae.mitevel.dari.R
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails
import ae.mitevel.dari.core.utils.flowOF

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ApplicationDetailsToFlowMapper(private val controller: MortgageModificationPaymentController) :
    suspend (Result<Pair<MortgageModificationApplicationDetails, List<DocumentUploadResponse>>>) -> Flow<Result<*>> {
    override
    suspend operator fun invoke(result: Result<Pair<MortgageModificationApplicationDetails, List<DocumentUploadResponse>>>): Flow<Result<*>> =
        when (result) {
            is Result.Success -> {
                controller.applicationData = result.data.first
                // String resource for the checkout button label
                controller.checkoutButtonTxt =
                    controller.resourcesLoader.getStringOrDefault(
                        R.string.pay_now,
                        ""
                    )
                controller.documents = result.data.second
                controller.applicationNumber =
                    result.data.first.applicationDetails?.applicationNumber
                // Only an explicit true for cancelApplication marks the payment as not done, so
                // null or false gives paymentDone = true.
                controller.paymentDone =
                    result.data.first.cancelApplication != true
                controller.totalAmount =
                    result.data.first.paymentBreakDown?.total

                // This check reads the applicationData assigned above, so that assignment must
                // stay first; a null multiProperties takes the else branch.
                if (controller.applicationData?.multiProperties == true) {
                    val d =
                        flowOF(controller.let(::FetchApplicationUnits))
                    MappedApplicationUnitsFlow(d, controller)
                } else flowOF(CompanionResultProvider())
            }

            is Result.Error -> flowOf(result.copy())
            else -> flowOf(Result.Loading)
        }
}
