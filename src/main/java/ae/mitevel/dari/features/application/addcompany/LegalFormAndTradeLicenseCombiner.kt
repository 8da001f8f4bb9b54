/*
 * Merges the legal form and trade license source lookup Results into one Result that holds both
 * lists as a pair, using the imported infix and; the output type matches the first parameter of
 * LookupsPairWithEmiratesCombiner.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.local.entity.lookup.LegalForm
import ae.mitevel.dari.core.local.entity.lookup.TradeLicenseSource
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

class LegalFormAndTradeLicenseCombiner {
    operator fun invoke(
        first: Result<List<LegalForm>>,
        second: Result<List<TradeLicenseSource>>
    ): Result<Pair<List<LegalForm>, List<TradeLicenseSource>>> {
        return (first and second)
    }
}
