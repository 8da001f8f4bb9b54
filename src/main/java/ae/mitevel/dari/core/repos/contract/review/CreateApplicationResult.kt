/*
 * Maps a create-application response to its local confirmation model, throwing
 * NullPointerException when the response carries no result.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun createApplicationResult(
    response: RemoteResponse<CreateApplicationResponse>
): ApplicationCreationConfirmation {
    return response.result!!.toLocal()
}
