/*
 * Replaces the stored mortgage types with a remote response's types, turning missing names into
 * empty strings.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.remote.response.lookups.MortgageTypeLookupsContainer

internal suspend fun LookUpsRepoImpl.storeMortgageTypes(
    response: MortgageTypeLookupsContainer
) {
    // Null types leave the existing rows untouched; an empty list clears them and inserts nothing.
    response.types?.map {
        MortgageType(
            id = it.id,
            nameAr = it.nameAr.orEmpty(),
            nameEn = it.nameEn.orEmpty()
        )
    }?.let {
        mortgageTypeDao.deleteAll()
        mortgageTypeDao.insertAll(it)
    }
}
