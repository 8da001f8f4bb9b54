/*
 * Toggles selection of all units: if anything is selected it clears the selection, otherwise it
 * fetches all properties and selects every unleased one.
 */
package ae.mitevel.dari.features.properties.building.selection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext

internal class SelectUnSelectAllHandler(private val model: BuildingUnitSelectionViewModel) :
    suspend (BuildingUnitSelectionAction.SelectUnSelectAllProperties) -> Unit {
    override suspend fun invoke(properties: BuildingUnitSelectionAction.SelectUnSelectAllProperties) {
        // Even a single selected id makes this act as unselect-all.
        if (model.selectedProperties.isNotEmpty()) {
            model.selectedProperties.clear()
            model.pushEffect(BuildingUnitSelectionEffect.UnSelectAllProperties)
            model.updateSelectedCount()
        } else {
            val fetchedProperties = properties.fetchedProperties
            // Fetches the full list in the view model scope's context, and the handler suspends
            // until it returns.
            val list = withContext(model.viewModelScope.coroutineContext) {
                FetchAllPropertiesLambda(model, fetchedProperties).invoke(this)
            }
            // Any ids added while the fetch was suspended are dropped here.
            model.selectedProperties.clear()
            // Leased units cannot be selected
            model.selectedProperties.addAll(list.filterNot { it.isLeased }.map { it.id })
            // The effect carries the whole list, leased units included: with three fetched and one
            // leased, two ids are selected but all three are sent.
            model.pushEffect(BuildingUnitSelectionEffect.SelectAllProperties(list))
            model.updateSelectedCount()
        }
    }
}
