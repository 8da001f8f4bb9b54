/*
 * Fetches details for several properties and returns the first Error or Loading it meets.
 * Otherwise it puts the responses in requested-id order, stores them in the controller's shared
 * propertiesDetails list and returns that list as success.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

suspend fun LeaseController.getPropertyDetails(propertyIds: List<Long>): Result<*> {
    val result = mutableListOf<PropertyDetailsResponse>()
    getPropertyDetailsMerged(propertyIds).forEach {
        when (it) {
            is Result.Error -> return it
            Result.Loading -> return it
            is Result.Success -> result.add(it.data)
        }
    }
    // Keep the details in the order of the requested ids
    val orderedResult = mutableListOf<PropertyDetailsResponse>()
    // Ids with no matching response are skipped, and a repeated id adds the same response twice.
    propertyIds.forEach { propertyId ->
        result.find { details -> details.propertyID == propertyId }?.let(orderedResult::add)
    }
    return Result.success(
        propertiesDetails.apply {
            // Clearing first keeps only this call's results; an early return leaves the earlier
            // contents untouched.
            clear()
            addAll(
                orderedResult
            )
        }
    )
}
