/*
 * Loads every given property id concurrently and returns the loaded entities in the order of the
 * ids.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class PropertyDetailsMerger(private val controller: DRCController, private val propertyIds: List<Long>) {
    /**
     * coroutineScope returns only after every async load finishes.
     */
    suspend fun merge() = coroutineScope {
        val deferredList = propertyIds.map { propertyID ->
            async { PropertyDetailsLoader(controller, propertyID).load() }
        }
        // awaitAll keeps id order; loads that returned null are filtered out.
        deferredList.awaitAll().filterNotNull()
    }
}
