/*
 * Loads a lease registration application review. When the review names a positive plot id, it also
 * loads that plot's property details and the application's uploaded documents, and bundles all
 * three into one successful result.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result

internal suspend fun ApplicationReviewRepoImpl.fetchApplicationDetails(
    applicationID: Long,
    applicationType: ApplicationType
): Result<LeasePropertyDetailsAndPropertyAndDocument> {
    val applicationResponse = remote.getLeaseRegistrationApplicationReview(applicationID, applicationType)
    if (applicationResponse is Result.Success) {

        val application = applicationResponse.data.result
        // A null application or a plotId of zero or below skips both extra calls, so the bundle
        // carries only the application.
        return if (application != null && application.plotId > 0) {
            // Sell-and-purchase plots are looked up in ELMS, and every other application type uses
            // TAWTHEEQ.
            val propertySystemType = if (applicationType == SellAndPurchase) {
                PropertySystemType.ELMS
            } else {
                PropertySystemType.TAWTHEEQ
            }

            // The property and document results are stored without a success check;
            // mapToLeaseDetailsResponse later keeps only the successful ones.
            val property = propertyDataSource.getPropertyDetails(application.plotId, propertySystemType, null)
            val documents = documentRemote.getUploadedDocuments(applicationID)

            Result.success(
                LeasePropertyDetailsAndPropertyAndDocument(
                    application,
                    documents,
                    property
                )
            )
        } else {
            Result.success(
                LeasePropertyDetailsAndPropertyAndDocument(
                    application
                )
            )
        }
    }
    // A failed review call keeps its error through copy, and any other non-success result becomes
    // a generic error.
    return if (applicationResponse is Result.Error) applicationResponse.copy()
    else Result.error()
}
