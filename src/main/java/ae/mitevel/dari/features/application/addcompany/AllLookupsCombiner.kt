/*
 * Joins the already combined legal form, trade license source and emirate lookups with the city
 * lookup into one Result, using the infix and imported from the remote package.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.local.entity.lookup.City
import ae.mitevel.dari.core.local.entity.lookup.Emirate
import ae.mitevel.dari.core.local.entity.lookup.LegalForm
import ae.mitevel.dari.core.local.entity.lookup.TradeLicenseSource
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

class AllLookupsCombiner {
    operator fun invoke(
        first: Result<Pair<Pair<List<LegalForm>, List<TradeLicenseSource>>, List<Emirate>>>,
        second: Result<List<City>>
    ): Result<Pair<Pair<Pair<List<LegalForm>, List<TradeLicenseSource>>, List<Emirate>>, List<City>>> {
        // The result nests from the left, so legal forms sit at first.first.first and cities at
        // second.
        return (first and second)
    }

}
