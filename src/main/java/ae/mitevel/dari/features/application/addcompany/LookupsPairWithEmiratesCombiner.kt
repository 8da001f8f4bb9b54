/*
 * Adds the emirates lookup to the pair of legal forms and trade license sources, giving a nested
 * pair whose type matches the first parameter of AllLookupsCombiner.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.local.entity.lookup.Emirate
import ae.mitevel.dari.core.local.entity.lookup.LegalForm
import ae.mitevel.dari.core.local.entity.lookup.TradeLicenseSource
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

class LookupsPairWithEmiratesCombiner {
    operator fun invoke(
        first: Result<Pair<List<LegalForm>, List<TradeLicenseSource>>>,
        second: Result<List<Emirate>>
    ): Result<Pair<Pair<List<LegalForm>, List<TradeLicenseSource>>, List<Emirate>>> {
        // The existing pair stays as first and the emirates become the outer second.
        return (first and second)
    }

}
