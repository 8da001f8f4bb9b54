/*
 * Turns the screen's action flow into a flow of RequestUnits actions by collecting the source
 * through BuildingUnitSelectionActionCollector, which receives the downstream collector.
 */
package ae.mitevel.dari.features.properties.building.selection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BuildingUnitSelectionActionFlow5(
    private val flow: Flow<BuildingUnitSelectionAction>,
) : Flow<BuildingUnitSelectionAction.RequestUnits> {
    override suspend fun collect(collector: FlowCollector<BuildingUnitSelectionAction.RequestUnits>) {
        // Each collect call starts a fresh collection of the source flow.
        flow.collect(BuildingUnitSelectionActionCollector(collector))
    }
}
