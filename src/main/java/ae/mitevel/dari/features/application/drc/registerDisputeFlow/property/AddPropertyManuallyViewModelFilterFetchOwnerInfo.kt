/*
 * Keeps only FetchOwnerInfo actions from an action flow, typed as that subtype, dropping the rest.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

fun Flow<AddPropertyManuallyAction>.filterFetchOwnerInfo() =
    filterIsInstance<AddPropertyManuallyAction.FetchOwnerInfo>()
