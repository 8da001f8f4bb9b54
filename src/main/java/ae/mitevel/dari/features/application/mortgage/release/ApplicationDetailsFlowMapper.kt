/*
 * Maps a fetched mortgage-release details result to the next flow. A success is stored on the
 * controller before branching, while loading and error states become single-value flows, with the
 * error keeping only its code.
 */
package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.features.application.mortgage.modification.FetchApplicationDetailsFallback
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageReleaseApplicationDetails
import ae.mitevel.dari.core.utils.flowOF

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class ApplicationDetailsFlowMapper(
    private val controller: MortgageReleaseController,
    private val applicationId: Long
) {
    operator fun invoke(result: Result<MortgageReleaseApplicationDetails>): Flow<Result<*>> =
        when (result) {
            is Result.Success -> {
                val details = result.data
                controller.applicationDetails = details
                // A null flag counts as not multi-property, so only an explicit true loads the
                // application's units, whose results then pass through PropertiesMappedFlow.
                if (details.multiProperties == true) {
                    PropertiesMappedFlow(
                        flowOF {
                            controller.applicationPropertyRepo.getApplicationUnits(applicationId)
                        },
                        controller
                    )
                } else {
                    // In the single-property case, the fallback's result is emitted instead of a
                    // units lookup.
                    flowOF { FetchApplicationDetailsFallback()() as Result<Any> }
                }
            }
            Result.Loading -> flowOf(Result.Loading)
            is Result.Error -> flowOf(Result.Error(result.errorCode))
        }
}
