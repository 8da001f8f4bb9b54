/*
 * Turns a create-application remote response into the local ApplicationCreationConfirmation entity
 * through the toLocal mapper.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * Requires a non-null result, because the !! operator throws NullPointerException otherwise.
 */
suspend fun RemoteResponse<CreateApplicationResponse>.toApplicationCreationConfirmation(): ApplicationCreationConfirmation =
        result!!.toLocal()
