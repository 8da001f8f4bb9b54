/*
 * Saves the list from a successful emirates lookup on the shared controller as emiratesLookUp; any
 * other Result returns early and keeps the previous value.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.local.entity.lookup.Emirate
import ae.mitevel.dari.core.remote.Result

class EmiratesLookupHandler(private val controller: AddCompanyApplicationController) {
    suspend operator fun invoke(result: Result<List<Emirate>>) {
        if (result !is Result.Success) return
        result.data.let {
            controller.emiratesLookUp = it
        }
    }
}
