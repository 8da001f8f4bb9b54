package ae.mitevel.dari.features.applications.details.releasemortgage

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Keeps the loaded units on the controller and passes the result on unchanged.
fun Flow<Result<List<ApplicationProperty>>>.storeProperties(controller: ReleaseMortgageDetailsController): Flow<Result<List<ApplicationProperty>>> {
    return map { result ->
        if (result is Result.Success) {
            // Only a success overwrites controller.properties; any other result leaves the earlier
            // units in place.
            controller.properties = result.data
        }
        // The same result goes on downstream, so collectors still see failures.
        result
    }
}
