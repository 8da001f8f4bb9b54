/*
 * Passes a result holding property details, mortgage details and uploaded documents through a
 * pipeline step, and stores the given user on the shared controller as a side effect.
 */
package ae.mitevel.dari.features.applications.details.mortgage

import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails

/**
 * The user is set on the controller before the result is returned, so later steps that read
 * controller.currentUser see it; a null user overwrites any earlier value.
 */
class UserApplicationDetailsCombiner(
    private val controller: MortgageDetailsController,
) {
    // Remembers the current user on the controller and passes the details result through unchanged.
    suspend operator fun invoke(
        user: User?,
        details: Result<Pair<PropertyDetailsResponse?, Pair<MortgageApplicationDetails, List<DocumentUploadResponse>>>>,
    ): Result<Pair<PropertyDetailsResponse?, Pair<MortgageApplicationDetails, List<DocumentUploadResponse>>>> =
        details.apply { controller.currentUser = user }
}
