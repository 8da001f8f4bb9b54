package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.PropertiesValidationResponse

/**
 * Converts the validation result into the local model. It is joined with the locally stored
 * properties for the same ids.
 */
internal suspend fun PMARepoImpl.validatePropertiesResponse(
    response: RemoteResponse<PropertiesValidationResponse>,
    propertiesIds: List<String>
): PropertiesValidation {
    val properties = propertyDao.getAllPropertiesByIds(propertiesIds)
    // Local properties keyed by their id as a string.
    return response.result!!.toLocal(
        propertyMap = properties.associateBy { it.id.toString() },
        isSuccess = true
    )
}
