/*
 * Collects the source flow and forwards only Submit actions, one emission per matching value, in
 * arrival order.
 */
package ae.mitevel.dari.features.properties.building.selection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitFlow(private val flow: Flow<Any>) : Flow<BuildingUnitSelectionAction.Submit> {
    override suspend fun collect(collector: FlowCollector<BuildingUnitSelectionAction.Submit>) {
        flow.collect {
            // Other action types are ignored.
            if (it is BuildingUnitSelectionAction.Submit) {
                collector.emit(it)
            }
        }
    }
}
