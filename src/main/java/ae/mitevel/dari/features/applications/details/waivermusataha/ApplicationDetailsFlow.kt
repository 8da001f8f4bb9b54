/*
 * Turns the loaded application-and-fee result into a flow of the combined details model. On
 * success with a plot ID, it runs the property lookup and the uploaded-documents fetch as two
 * flows and merges their latest values through combineApplicationDetails. Without a plot ID it
 * emits one success with property and documents left null. Error and loading inputs pass through
 * as single-value flows.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

import ae.mitevel.dari.core.local.entity.WaiverMusatahaRegistrationFee
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaApplicationResponse
import ae.mitevel.dari.core.utils.flowOF

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

internal fun WaiverMusatahaDetailsController.applicationDetailsFlow(
    result: Result<Pair<WaiverMusatahaApplicationResponse, WaiverMusatahaRegistrationFee?>>
): Flow<Result<WaiverMusatahaApplicationAndPropertyDetailsAndDocuments>> {
    return when (result) {
        is Result.Success -> {
            val applicationDetailsResponse = result.data.first
            val registrationFees = result.data.second
            result.data.first.applicationDetails?.plotID?.let {
                // combine emits only after both sources have emitted once, then again on each
                // later emission from either one.
                combine(
                    flowOF {
                        loadPropertyDetailsResult(it)
                    },
                    flowOF { fetchUploadedDocuments() },
                ) { result1, result2 ->
                    combineApplicationDetails(
                        applicationDetailsResponse,
                        registrationFees,
                        result1,
                        result2
                    )
                }
            } ?: flowOf(
                Result.success(
                    WaiverMusatahaApplicationAndPropertyDetailsAndDocuments(
                        applicationDetailsResponse,
                        registrationFees,
                        null, null
                    )
                )
            )
        }

        is Result.Error -> flowOf(result.copy())
        is Result.Loading -> flowOf(Result.Loading)
    }
}
