/*
 * Keeps only Discard actions from an action flow, typed as Discard, dropping all others.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

fun Flow<AddPropertyManuallyAction>.filterDiscard() =
    filterIsInstance<AddPropertyManuallyAction.Discard>()
