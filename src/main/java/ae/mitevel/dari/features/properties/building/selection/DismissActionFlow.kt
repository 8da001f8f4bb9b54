/*
 * Narrows the screen's action flow to Dismiss actions only. Collecting it collects the source
 * through an anonymous collector that type-checks each value, forwards matches downstream and
 * drops every other action.
 */
package ae.mitevel.dari.features.properties.building.selection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DismissActionFlow(
    private val flow: Flow<BuildingUnitSelectionAction>,
) : Flow<BuildingUnitSelectionAction.Dismiss> {
    override suspend fun collect(collector: FlowCollector<BuildingUnitSelectionAction.Dismiss>) {
        flow.collect(object : FlowCollector<BuildingUnitSelectionAction> {
            override suspend fun emit(value: BuildingUnitSelectionAction) {
                // The is-check smart-casts value to Dismiss, so it can go to the typed collector.
                if (value is BuildingUnitSelectionAction.Dismiss) {
                    collector.emit(value)
                }
            }
        })
    }
}
