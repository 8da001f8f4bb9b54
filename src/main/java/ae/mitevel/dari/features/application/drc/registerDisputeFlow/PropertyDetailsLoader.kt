/*
 * Fetches one property's details using the controller's propertySystemType and converts a
 * successful result into a PropertyEntity.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.toPropertyEntity

class PropertyDetailsLoader(private val controller: DRCController, private val propertyId: Long) {
    suspend fun load(): PropertyEntity? {
        val result = controller.propertyRepo
            .getPropertyDetailsResult(propertyId, controller.propertySystemType)
        // Any non-success result becomes null, which PropertyDetailsMerger drops instead of
        // failing the whole merge.
        return if (result is Result.Success) result.data.toPropertyEntity() else null
    }
}
