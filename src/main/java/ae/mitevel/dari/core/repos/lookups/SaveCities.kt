/*
 * Maps a remote city lookup response to City entities and inserts them through the city DAO,
 * writing nothing when the result is null or empty.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.City
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lookups.CityLookup

internal suspend fun saveCities(repo: LookUpsRepoImpl, response: RemoteResponse<List<CityLookup>>) {
    // A null result leaves the database untouched, and existing city rows are never cleared here.
    response.result?.let { cities ->
        // Nothing is written when the mapped list is empty
        cities.map {
            // Missing Arabic or English names become empty strings, while id and emirateId are
            // copied across as they are.
            City(
                id = it.id,
                emirateId = it.emirateId,
                nameAr = it.nameAr ?: "",
                nameEn = it.nameEn ?: ""
            )
        }.takeIf { it.isNotEmpty() }?.let { repo.cityDao.insertAll(ArrayList(it)) }
    }
}
