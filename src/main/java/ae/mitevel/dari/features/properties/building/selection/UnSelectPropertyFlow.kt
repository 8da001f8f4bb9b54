/*
 * Filters an untyped flow down to UnSelectProperty actions, collecting the source afresh each time
 * this flow is collected.
 */
package ae.mitevel.dari.features.properties.building.selection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnSelectPropertyFlow(private val flow: Flow<Any>) : Flow<BuildingUnitSelectionAction.UnSelectProperty> {
    override suspend fun collect(collector: FlowCollector<BuildingUnitSelectionAction.UnSelectProperty>) {
        flow.collect {
            // Values that do not match produce no emission.
            if (it is BuildingUnitSelectionAction.UnSelectProperty) {
                collector.emit(it)
            }
        }
    }
}
