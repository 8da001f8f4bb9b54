/*
 * Asks the remote source to start a request execution stamp for one application id, and returns a
 * Result whose payload has the CreateApplicationResponse type.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

suspend fun DRCRepoImpl.fetchRequestExecutionStamp(applicationID: Long):
        Result<RemoteResponse<CreateApplicationResponse>> =
        remote.initiateRequestExecutionStamp(applicationID)
