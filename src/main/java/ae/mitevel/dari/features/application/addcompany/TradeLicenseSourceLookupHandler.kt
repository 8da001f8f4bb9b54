/*
 * Copies the list from a successful trade license source lookup onto the controller's
 * tradeLicenseSourceLookUp; any other Result returns early without changing it.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.local.entity.lookup.TradeLicenseSource
import ae.mitevel.dari.core.remote.Result

class TradeLicenseSourceLookupHandler(private val controller: AddCompanyApplicationController) {
    suspend operator fun invoke(result: Result<List<TradeLicenseSource>>) {
        if (result !is Result.Success) return
        result.data.let {
            controller.tradeLicenseSourceLookUp = it
        }
    }
}
