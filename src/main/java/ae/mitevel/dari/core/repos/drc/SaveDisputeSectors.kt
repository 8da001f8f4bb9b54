/*
 * Replaces the cached dispute sectors with a server response, turning null names into empty
 * strings and a null type id into -1.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.lookup.DisputeSectorType
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeSectorResponse

suspend fun DRCRepoImpl.saveDisputeSectors(response: RemoteResponse<List<DisputeSectorResponse>>) {
    // A null or empty result returns early, so the existing cached sectors stay as they are.
    val disputeSectors = response.result?.takeIf { it.isNotEmpty() } ?: return
    val lookupData = disputeSectors.map {
        DisputeSectorType(
            id = it.id,
            nameAr = it.nameAr.orEmpty(),
            nameEn = it.nameEn.orEmpty(),
            disputeTypeId = it.disputeTypeId ?: -1L
        )
    }
    // Clearing first means sectors missing from the new response do not remain.
    disputeTypeDao.deleteDisputeSector()
    disputeTypeDao.insertDisputeSector(lookupData)
}
