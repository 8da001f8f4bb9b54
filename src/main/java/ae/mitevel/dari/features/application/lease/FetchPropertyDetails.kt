/*
 * Fetches details for several properties at once inside the receiver scope, using the controller's
 * property system type, and collects every result into one shared mutable list.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches one details request per property; each result is added to the list when it arrives.
internal suspend operator fun CoroutineScope.invoke(controller: LeaseController, propertyIds: List<Long>): MutableList<Result<PropertyDetailsResponse>> {
    val propertiesDetails: MutableList<Result<PropertyDetailsResponse>> = mutableListOf()
    // Results land in the order the requests finish, not in propertyIds order; an empty id list
    // gives an empty list.
    propertyIds.forEach { propertyId ->
        launch {
            propertiesDetails.add(
                controller.propertyRepo.getPropertyDetailsResult(
                    propertyId,
                    controller.propertySystemType
                )
            )
        }
    }
    return propertiesDetails
}
