/*
 * Loads the application's units as a property list from the controller's property repository,
 * keyed by its applicationID.
 */
package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.remote.Result

class LoadApplicationUnitsRequest(private val controller: MortgageModificationDetailsController) {
    suspend operator fun invoke(): Result<List<ApplicationProperty>> =
        controller.applicationPropertyRepo.getApplicationUnits(controller.applicationID)
}
