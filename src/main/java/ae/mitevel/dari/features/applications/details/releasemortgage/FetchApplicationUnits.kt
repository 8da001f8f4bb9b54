/*
 * Fetches the property units of the controller's application through its applicationPropertyRepo.
 */
package ae.mitevel.dari.features.applications.details.releasemortgage

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.remote.Result

suspend fun fetchApplicationUnits(controller: ReleaseMortgageDetailsController): Result<List<ApplicationProperty>> {
    // Returned unchanged; storeProperties, applied to a flow of this Result, keeps successful
    // units on the controller.
    return controller.applicationPropertyRepo.getApplicationUnits(controller.applicationID)
}
