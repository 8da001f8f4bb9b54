/*
 * Combines two lookup results into one. The POA classifications paired with cities and the country
 * list are merged with the Result `and` operator into a nested pair, whose first half keeps the
 * incoming classification and city pair.
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.local.entity.lookup.City
import ae.mitevel.dari.core.local.entity.lookup.Country
import ae.mitevel.dari.core.local.entity.lookup.POAClassification
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal class FetchLookupsCombiner :
    suspend (
        Result<Pair<List<POAClassification>, List<City>>>,
        Result<List<Country>>,
    ) -> Result<Pair<Pair<List<POAClassification>, List<City>>, List<Country>>> {
    override suspend fun invoke(
        typeAndEmirates: Result<Pair<List<POAClassification>, List<City>>>,
        countries: Result<List<Country>>,
    ) =
        typeAndEmirates and countries
}
