/*
 * Fetches mortgage details for one application id from the controller's mortgage repository when
 * invoked.
 */
package ae.mitevel.dari.features.application.mortgage.modification

class ApplicationDetailsRequest(private val controller: MortgageModificationController, private val applicationId: Long) {
    
    suspend operator fun invoke() = with(controller) { mortgageRepo.getApplicationDetails(applicationId) }

}
