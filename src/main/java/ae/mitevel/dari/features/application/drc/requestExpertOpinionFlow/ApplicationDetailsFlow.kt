/*
 * Wraps an application-details result and the property entities looked up for its dispute plot IDs
 * into a single-value Flow, joining the two with `and`.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class ApplicationDetailsFlow(private val controller: RequestExpertOpinionController) {

    /**
     * Any non-success details result is paired with an empty property list instead of a lookup.
     */
    suspend operator fun invoke(result: Result<DRCApplicationDetails>): Flow<Result<Pair<DRCApplicationDetails, List<PropertyEntity>>>> =
        flowOf(result and when (result) {
            is Result.Success -> {
                // Missing dispute properties or plot IDs give an empty ID list, so the merged
                // lookup still runs on success.
                val merged = controller.getPropertyDetailsMerged(result.data.disputeProperties?.plotIds.orEmpty())
                Result.success(merged)
            }

            else -> Result.success(listOf<PropertyEntity>())
        })
}
