package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Each property is requested in its own child coroutine; results are added as the requests complete.
internal suspend fun CoroutineScope.collectPropertyDetails(
    propertyIds: List<Number>,
    controller: AddEmployeeController
): List<Result<PropertyDetailsResponse>> {
    val results = ArrayList<Result<PropertyDetailsResponse>>()
    for (propertyId in propertyIds) {
        // Each Number is narrowed to Long before launching, so any fractional part is dropped from
        // the id.
        val id = propertyId.toLong()
        launch {
            results.add(controller.fetchPropertyDetails(id))
        }
    }
    return results
}
