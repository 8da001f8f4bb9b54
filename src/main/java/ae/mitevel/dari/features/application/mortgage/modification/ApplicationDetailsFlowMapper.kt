/*
 * Turns the outcome of an application details request into a flow of results. Errors and loading
 * pass through as single-item flows. On success it first stores the details, payment breakdown and
 * valuation company license number on the shared controller. It then continues with either a
 * follow-up request mapped through the controller or a fallback fetch.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails
import ae.mitevel.dari.core.utils.flowOF

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ApplicationDetailsFlowMapper(
    private val controller: MortgageModificationController,
    private val applicationId: Long,
) {
    suspend operator fun invoke(
        posResult: Result<Pair<MortgageModificationApplicationDetails, Any?>>
    ): Flow<Result<Any?>> {
        return when (posResult) {
            is Result.Error -> flowOf(Result.Error(posResult.errorCode))
            Result.Loading -> flowOf(Result.Loading)
            is Result.Success -> {
                // This runs before the branch below, so both branches start with the controller
                // already filled from this response.
                posResult.data.first.also {
                    controller.applicationDetails = it
                    controller.paymentBreakDownResponse = it?.paymentBreakDown
                    controller.selectedTradeLicenseNumber = it?.newMortgageDetails?.valuationCompanyLicenseNumber
                }
                // Multi-property applications need an extra request before the details are complete
                if (posResult.data.first.multiProperties == true)
                    flowOF { controller.applicationDetailsRequest(applicationId) }
                        .map { controller.mapApplicationDetails(it) }
                else
                    flowOF { FetchApplicationDetailsFallback()() as Result<Any> }
            }
        }
    }
}
