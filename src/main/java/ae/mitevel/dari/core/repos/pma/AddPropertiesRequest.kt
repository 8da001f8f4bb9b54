/*
 * Sends a batch of properties to the remote data source under the application id held by
 * applicationRepo, mapping each entity with the same certificate type and number.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.mappers.toAddPMAPropertyRequest
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun PMARepoImpl.addPropertiesRequest(
    properties: List<PropertyEntity>,
    certificateType: Long?,
    certificateNumber: String?
): Result<RemoteResponse<Any>> {
    // The id is read at call time, not passed in by the caller.
    val applicationId = applicationRepo.applicationId
    return dataSource.addProperties(
        applicationId,
        properties.map { it.toAddPMAPropertyRequest(certificateType, certificateNumber) })
}
