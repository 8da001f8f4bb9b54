/*
 * Loads the units of one application id from the controller's application property repository when
 * invoked.
 */
package ae.mitevel.dari.features.application.mortgage.modification

class ApplicationUnitsRequest(private val controller: MortgageModificationController, private val applicationId: Long) {

    suspend operator fun invoke() = with(controller) { applicationPropertyRepo.getApplicationUnits(applicationId) }

}
