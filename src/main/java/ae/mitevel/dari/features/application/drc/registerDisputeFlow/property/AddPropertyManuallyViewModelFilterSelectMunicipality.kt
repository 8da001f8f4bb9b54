/*
 * Lets only SelectMunicipality actions through, typed as that subtype, so collectors need no cast
 * of their own.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

fun Flow<AddPropertyManuallyAction>.filterSelectMunicipality() =
    filterIsInstance<AddPropertyManuallyAction.SelectMunicipality>()
