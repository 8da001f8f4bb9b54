/*
 * Fetches mortgage-release application details for the id fixed at construction, using the
 * controller's mortgage repository.
 */
package ae.mitevel.dari.features.application.mortgage.release

internal class FetchApplicationDetailsAction(
    private val controller: MortgageReleaseController,
    private val applicationId: Long
) {
    suspend operator fun invoke() = controller.mortgageRepo.getApplicationDetails(applicationId)
}
