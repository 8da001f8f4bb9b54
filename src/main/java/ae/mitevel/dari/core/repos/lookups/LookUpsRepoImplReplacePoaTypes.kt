/*
 * Replaces every cached POA type with local entities mapped from the remote lookups.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.POAType
import ae.mitevel.dari.core.remote.response.poa.POATypeLookup

internal suspend fun LookUpsRepoImpl.replacePOATypes(lookUps: List<POATypeLookup>) {
    poaTypeDao.deleteAllPOATypes()
    poaTypeDao.insertPOATypes(ArrayList(
        lookUps.map {
            // Null Arabic name, English name or key is stored as an empty string.
            POAType(
                it.id,
                it.nameAr.orEmpty(),
                it.nameEn.orEmpty(),
                it.key.orEmpty()
            )
        }
    ))
}
