/*
 * Stores the application from a successful application-and-documents result on the controller and
 * updates its applicationNumber. It then requests the plot's property details under the ELMS
 * system type.
 */
package ae.mitevel.dari.features.payment.paymentsummary.rentpayment

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse

suspend fun RentPaymentPaymentSummaryController.loadPropertyDetails(
    applicationAndDocs: Result<Pair<RentPaymentApplicationDetailsResponse, List<DocumentUploadResponse>>>
): Result<PropertyDetailsResponse> {
    // The caller must pass a Result.Success, or the cast throws; applicationDetailsFlow only calls
    // this on success. The stored applicationData is what the plot lookup below reads.
    applicationData = (applicationAndDocs as Result.Success).data.first
    val application = applicationAndDocs.data.first
    // The application number is only replaced when details are present
    if (application != null) {
        applicationNumber = application.applicationDetails?.applicationNumber
    }
    // -1 is used when the application carries no plot id
    return propertyRepo.getPropertyDetailsResult(
        applicationData?.applicationDetails?.plotID ?: -1L,
        PropertySystemType.ELMS
    )
}
