package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.POAClassification
import ae.mitevel.dari.core.remote.response.poa.POATypeLookup

/**
 * Deletes every row for poaType before inserting, so stored classifications for that type match
 * lookUps exactly.
 */
internal suspend fun LookUpsRepoImpl.replacePOAClassifications(poaType: String, lookUps: List<POATypeLookup>) {
    poaClassification.deleteAllByPOAType(poaType)
    lookUps.map {
        POAClassification(
            id = it.id,
            nameAr = it.nameAr.orEmpty(),
            nameEn = it.nameEn.orEmpty(),
            key = it.key.orEmpty(),
            poaType = poaType,
        )
    }.also { poaClassification.insertAll(it) }
}
