/*
 * Asks the data source to validate the given property ids for the current application and returns
 * its typed validation Result.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.PropertiesValidationResponse

internal suspend fun PMARepoImpl.validatePropertiesRequest(propertiesIds: List<Long>): Result<RemoteResponse<PropertiesValidationResponse>> =
    dataSource.validateProperties(
        applicationId = applicationRepo.applicationId,
        propertiesIds = propertiesIds
    )
