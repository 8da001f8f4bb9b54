/*
 * Loads property details for the given id from propertyRepo, always requesting the ELMS property
 * system type rather than letting callers choose one.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

internal suspend fun WaiverMusatahaDetailsController.loadPropertyDetailsResult(propertyId: Long): Result<PropertyDetailsResponse> =
    propertyRepo.getPropertyDetailsResult(
        id = propertyId,
        propertySystemType = PropertySystemType.ELMS
    )
