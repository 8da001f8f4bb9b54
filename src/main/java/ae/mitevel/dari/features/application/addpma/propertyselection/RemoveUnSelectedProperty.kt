/*
 * Looks up a property by id in the given scope's context and posts a RemoveProperty event; if the
 * lookup returns null, no event is sent.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun PropertySelectionViewModel.removeUnSelectedProperty(scope: CoroutineScope, propertyId: Long) {
    withContext(scope.coroutineContext) { repo.getPropertyById(propertyId) }?.let { property ->
        _event.value = PropertySelectionEvent.RemoveProperty(property)
    }
}
