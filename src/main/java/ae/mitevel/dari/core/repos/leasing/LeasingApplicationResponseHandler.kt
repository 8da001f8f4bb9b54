/*
 * Records on the repository which leasing application is currently loaded, then returns the
 * fetched lease registration payload.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class LeasingApplicationResponseHandler(
    private val impl: LeasingRepoImpl,
    private val applicationId: Long,
) {

    operator fun invoke(response: RemoteResponse<LeaseRegistrationRequest>): LeaseRegistrationRequest {
        val leaseRegistrationRequestDetails: LeaseRegistrationRequest? = response.result
        // These writes happen before the non-null assertion on the last line. So even a null
        // result sets applicationId on the repository and leaves applicationNumber null.
        impl.applicationId = applicationId
        impl.applicationNumber = leaseRegistrationRequestDetails?.applicationDetails?.applicationNumber
        impl.applicationStatus = ApplicationProgressStatus.getTaskState(
            leaseRegistrationRequestDetails?.applicationDetails?.applicationStatus
        )
        return response.result!!
    }
}
