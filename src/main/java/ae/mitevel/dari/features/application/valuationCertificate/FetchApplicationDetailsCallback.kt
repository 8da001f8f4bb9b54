/*
 * Handles the application-details response. It stores the details on the controller and copies the
 * application id and number into the certificate repository. When a plot is known, it then
 * continues to the property lookup.
 */
package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.valuationCertificate.ValuationCertificateApplicationDetails
import ae.mitevel.dari.core.utils.LiveDataResultSuccess

internal class FetchApplicationDetailsCallback(
    private val controller: ValuationCertificateApplicationController,
    private val applicationId: Long
) : Function1<RemoteResponse<*>, Any> {
    override fun invoke(remoteResponse: RemoteResponse<*>): Any {
        @Suppress("UNCHECKED_CAST")
        controller.valuationApplicationDetails =
            remoteResponse.result as ValuationCertificateApplicationDetails?
        val plotID = controller.valuationApplicationDetails?.applicationDetails?.plotID
        // The repository gets the id passed to this callback, not one read from the response.
        controller.certificateRepo.applicationId = applicationId
        controller.certificateRepo.applicationNumber = controller.valuationApplicationDetails?.applicationDetails?.applicationNumber
        return if (plotID != null) {
            controller.fetchPropertyDetails(plotID.toLong())
        } else {
            // Without a plot ID the chain ends here with LiveDataResultSuccess and no property
            // fetch.
            LiveDataResultSuccess
        }
    }
}
