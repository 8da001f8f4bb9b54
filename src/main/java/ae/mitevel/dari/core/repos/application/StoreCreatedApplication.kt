/*
 * Maps a create-application response to its local confirmation, stores its id, number and status
 * on the repository, and returns it.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse

internal fun ApplicationRepoImp.storeCreatedApplication(
    response: CreateApplicationResponse
): ApplicationCreationConfirmation {
    val data = response.toLocal()
    // The checkout, delete and download calls read the id stored here.
    _applicationId = data.applicationId
    _applicationNumber = data.applicationNumber
    _applicationStatus = data.applicationStatus
    return data
}
