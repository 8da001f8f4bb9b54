/*
 * Loads review data for an application, choosing one of two endpoints by its workflow type, and
 * returns either result under one shared Response type.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.remote.response.ApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

// Sell-and-purchase applications are reviewed through their own endpoint.
internal suspend fun ApplicationReviewDataSource.getLeaseRegistrationApplicationReviewCall(
    applicationWorkflowKey: ApplicationType,
    applicationID: Long
): Response<out RemoteResponse<out ApplicationReviewResponse>> =
    if (applicationWorkflowKey == SellAndPurchase)
        /**
         * The out projections on the return type let either endpoint's response fit it when its
         * body is a subtype of ApplicationReviewResponse; for example, SellAndPurchase with ID 42
         * calls getSellApplicationReview(42).
         */
        apiServices.getSellApplicationReview(applicationID)
    else
        apiServices.getLeaseRegistrationApplicationReview(applicationID)
