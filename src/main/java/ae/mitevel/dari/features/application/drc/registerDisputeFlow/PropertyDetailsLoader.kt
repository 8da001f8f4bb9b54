package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.remote.Result

class PropertyDetailsLoader(private val controller: DRCController, private val propertyId: Long) {
    suspend fun load(): Property? {
        val result = controller.propertyRepo
            .getPropertyDetailsResult(propertyId, controller.propertySystemType)
        // Any non-success result becomes null, which PropertyDetailsMerger then drops.
        return if (result is Result.Success) result.data.toPropertyEntity() else null
    }
}
