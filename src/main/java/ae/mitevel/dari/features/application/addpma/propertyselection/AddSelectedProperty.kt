/*
 * Loads a property by id from the view model's repository and, if one is found, emits it as an
 * AddProperty event; a null result emits nothing.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.addSelectedProperty(
    model: PropertySelectionViewModel,
    propertyId: Long
) {
    withContext(coroutineContext) {
        model.repo.getPropertyById(propertyId)
    }?.let {
        model._event.value = PropertySelectionEvent.AddProperty(it)
    }
}
