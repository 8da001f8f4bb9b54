/*
 * Turns an application details result into a one-item flow that joins it, through and, with a
 * result holding the disputed properties. On success, the plot ids drive concurrent property loads
 * via PropertyDetailsMerger. Any other result gets an empty property list.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DrcApplicationFlowMapper(private val controller: DRCController) {
    suspend operator fun invoke(input: Result<DRCApplicationDetails>): Flow<Result<Pair<DRCApplicationDetails, List<PropertyEntity>>>> {
        return if (input is Result.Success) {
            val details = input.data
            // A null disputeProperties or null plotIds means no ids, so no loads run and the list
            // is empty.
            val ids = details.disputeProperties?.plotIds ?: emptyList()
            // Properties that failed to load are already dropped, so this list can be shorter than
            // ids.
            val properties = PropertyDetailsMerger(controller, ids).merge()
            flowOf(input.and(Result.success(properties)))
        } else {
            // Not a success: pair the result with an empty property list
            flowOf(input.and(Result.success(emptyList<PropertyEntity>())))
        }
    }
}
