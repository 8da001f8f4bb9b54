/*
 * Turns the combined application-and-documents result into a flow that carries the property
 * details together with that result. Only a Success runs applyApplicationDetails; an Error is
 * emitted again as a copy, and any other state is emitted as Loading.
 */
package ae.mitevel.dari.features.applications.details.mortgage

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails
import ae.mitevel.dari.core.utils.flowOF
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal suspend fun MortgageDetailsController.mapApplicationAndDocs(result: Result<Pair<MortgageApplicationDetails?, List<DocumentUploadResponse>?>>): Flow<Result<Pair<PropertyDetailsResponse?, Pair<MortgageApplicationDetails?, List<DocumentUploadResponse>?>>>> {
    return when (result) {
        is Result.Success -> {
            // The property-details result from applyApplicationDetails is joined with the incoming
            // pair through and, which gives the nested pair of the return type.
            flowOF { applyApplicationDetails(result) }.map { res -> res and result }
        }

        is Result.Error -> flowOf(result.copy())
        else -> flowOf(Result.Loading)
    }
}
