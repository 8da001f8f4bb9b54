/*
 * Fetches one property's details with the controller's property system type and appends the
 * result, whatever its outcome, to the caller's list.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

internal suspend fun fetchPropertyDetails(
    controller: AddEmployeeController,
    propertyId: Long,
    results: MutableList<Result<PropertyDetailsResponse>>
) {
    val result = controller.propertyRepo.getPropertyDetailsResult(propertyId, controller.propertySystemType)
    results.add(result)
}
