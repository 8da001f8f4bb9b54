/*
 * Turns emirate lookups from a response into Emirate rows and inserts them through the emirate
 * DAO.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Emirate
import ae.mitevel.dari.core.remote.response.EmirateLookup
import ae.mitevel.dari.core.remote.response.RemoteResponse

class EmiratesSave(private val impl: LookUpsRepoImpl) {
    suspend operator fun invoke(response: RemoteResponse<List<EmirateLookup>>) {
        response.result
            ?.map {
                Emirate(
                    id = it.id,
                    nameAr = it.nameAr ?: "",
                    nameEn = it.nameEn ?: ""
                )
            }
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let { impl.emirateDao.insertAll(ArrayList(it)) }
    }
}
