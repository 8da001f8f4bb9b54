package ae.mitevel.dari.features.application.addpma.propertyselection

import kotlinx.coroutines.CoroutineScope

/**
 * Does nothing when the property lookup returns null.
 */
suspend fun PropertySelectionViewModel.removeUnSelectedProperty(scope: CoroutineScope, propertyId: Long) {
    scope.getPropertySuspend(propertyId)?.let { property ->
        _event.value = PropertySelectionEvent.RemoveProperty(property)
    }
}
