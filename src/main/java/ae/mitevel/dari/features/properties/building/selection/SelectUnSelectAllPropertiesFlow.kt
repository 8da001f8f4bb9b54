/*
 * Passes through only SelectUnSelectAllProperties actions from an untyped source flow, so a
 * collector receives just that action type.
 */
package ae.mitevel.dari.features.properties.building.selection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectUnSelectAllPropertiesFlow(private val flow: Flow<Any>) : Flow<BuildingUnitSelectionAction.SelectUnSelectAllProperties> {
    override suspend fun collect(collector: FlowCollector<BuildingUnitSelectionAction.SelectUnSelectAllProperties>) {
        flow.collect {
            // Each value that does not match is skipped without ending the flow.
            if (it is BuildingUnitSelectionAction.SelectUnSelectAllProperties) {
                collector.emit(it)
            }
        }
    }
}
