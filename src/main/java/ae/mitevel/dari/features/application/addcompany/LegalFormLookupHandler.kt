/*
 * Keeps the list from a successful legal form lookup on the shared controller as legalFormLookUp;
 * any other Result returns early and leaves the previous list untouched.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.local.entity.lookup.LegalForm
import ae.mitevel.dari.core.remote.Result

class LegalFormLookupHandler(private val controller: AddCompanyApplicationController) {
    suspend operator fun invoke(result: Result<List<LegalForm>>) {
        if (result !is Result.Success) return
        result.data.let {
            controller.legalFormLookUp = it
        }
    }
}
