/*
 * Loads one property's details with the controller's property system type and converts a
 * successful response to a PropertyEntity.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.utils.toPropertyEntity

internal class PropertyEntityLoader(
    private val controller: RequestExpertOpinionController,
    private val propertyId: Long
) {

    /**
     * Any non-Success result, or null data, yields null rather than an error.
     */
    suspend operator fun invoke(): PropertyEntity? =
        (controller.propertyRepo.getPropertyDetailsResult(
            propertyId,
            controller.propertySystemType
        ) as? Result.Success<PropertyDetailsResponse>)?.data?.toPropertyEntity()
}
