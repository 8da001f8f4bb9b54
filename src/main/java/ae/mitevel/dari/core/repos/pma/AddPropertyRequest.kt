/*
 * Sends one property to the remote data source under the application id held by applicationRepo,
 * mapped with the given certificate type and number.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.mappers.toAddPMAPropertyRequest
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun PMARepoImpl.addPropertyRequest(
    property: PropertyEntity, certificateType: Long?, certificateNumber: String?
): Result<RemoteResponse<Any>> {
    // The id comes from applicationRepo, not from the caller.
    val applicationId = applicationRepo.applicationId
    return dataSource.addProperty(
        applicationId,
        property.toAddPMAPropertyRequest(certificateType, certificateNumber)
    )
}
