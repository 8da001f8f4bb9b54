/*
 * Loads PropertyEntity records for many ids at once, with one async task per id in the caller's
 * scope. It then waits for all of them and drops nulls, keeping input order; if any load throws,
 * awaitAll throws.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadMergedPropertyDetails(
    controller: RequestExpertOpinionController,
    propertyIds: List<Number>
): List<PropertyEntity> {

    return propertyIds
        .map { id ->
            async {
                PropertyEntityLoader(controller, id.toLong())()
            }
        }
        .awaitAll()
        .filterNotNull()
}
