/*
 * Filters a mixed stream of values down to OpenUnitDetails actions, re-emitting each match in
 * source order.
 */
package ae.mitevel.dari.features.properties.building.selection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenUnitDetailsFlow(private val flow: Flow<Any>) : Flow<BuildingUnitSelectionAction.OpenUnitDetails> {
    override suspend fun collect(collector: FlowCollector<BuildingUnitSelectionAction.OpenUnitDetails>) {
        flow.collect {
            // Other values are dropped silently.
            if (it is BuildingUnitSelectionAction.OpenUnitDetails) {
                collector.emit(it)
            }
        }
    }
}
