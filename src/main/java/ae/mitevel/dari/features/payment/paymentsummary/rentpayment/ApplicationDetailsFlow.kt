/*
 * Turns the combined application-and-documents result into a flow that also carries the property
 * details, so the summary can hold the plot data next to the application.
 */
package ae.mitevel.dari.features.payment.paymentsummary.rentpayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import ae.mitevel.dari.core.utils.flowOF

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

fun RentPaymentPaymentSummaryController.applicationDetailsFlow(
    applicationDetailsResult: Result<Pair<RentPaymentApplicationDetailsResponse, List<DocumentUploadResponse>>>
): Flow<Result<Pair<PropertyDetailsResponse, Pair<RentPaymentApplicationDetailsResponse, List<DocumentUploadResponse>>>>> {
    // Only a success reaches loadPropertyDetails, which casts its argument to Result.Success. An
    // error is emitted again as a copy, and any other state becomes a single Loading emission,
    // with no property request.
    return when (applicationDetailsResult) {
        is Result.Success -> flowOF { loadPropertyDetails(applicationDetailsResult) }
            .map { it.and(applicationDetailsResult) }
        is Result.Error -> flowOf(applicationDetailsResult.copy())
        else -> flowOf(Result.Loading)
    }
}
