/*
 * Passes through only Proceed actions, typed as Proceed; every other action is dropped.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

fun Flow<AddPropertyManuallyAction>.filterProceed() =
    filterIsInstance<AddPropertyManuallyAction.Proceed>()
