/*
 * Unwraps an application-details response and copies its id, number and mapped progress status
 * onto the repository, then returns the same response object.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse

internal fun applicationDetailsResultHandler(
    impl: PMARepoImpl,
    response: RemoteResponse<AddPMAApplicationDetailsResponse>,
): AddPMAApplicationDetailsResponse {
    // A null result throws NullPointerException, so only responses that carry a result may reach
    // here.
    val applicationResponse: AddPMAApplicationDetailsResponse = response.result!!
    applicationResponse.apply {
        impl.applicationId = applicationId
        impl.applicationNumber = applicationDetails?.applicationNumber
        // A null details block gives null status input to getTaskState.
        impl.applicationStatus = ApplicationProgressStatus.getTaskState(applicationDetails?.applicationStatus)
    }
    return applicationResponse
}
