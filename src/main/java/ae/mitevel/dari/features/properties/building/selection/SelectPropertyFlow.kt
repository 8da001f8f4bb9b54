/*
 * Narrows a Flow<Any> to SelectProperty actions; nothing runs until collect is called, because the
 * source is collected only then.
 */
package ae.mitevel.dari.features.properties.building.selection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectPropertyFlow(private val flow: Flow<Any>) : Flow<BuildingUnitSelectionAction.SelectProperty> {
    override suspend fun collect(collector: FlowCollector<BuildingUnitSelectionAction.SelectProperty>) {
        flow.collect {
            if (it is BuildingUnitSelectionAction.SelectProperty) {
                // The smart cast allows the typed emission.
                collector.emit(it)
            }
        }
    }
}
