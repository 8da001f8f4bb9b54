/*
 * Stores the list from a successful city lookup on the shared controller; any other Result leaves
 * cityLookUp as it was.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.local.entity.lookup.City
import ae.mitevel.dari.core.remote.Result

class CityLookupHandler(private val controller: AddCompanyApplicationController) {
    suspend operator fun invoke(result: Result<List<City>>) {
        if (result !is Result.Success) return
        result.data.let {
            controller.cityLookUp = it
        }
    }
}
