/*
 * Replaces the locally stored dispute categories with those in a remote response, mapped to the
 * local entity.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.lookup.DisputeCategory
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeCategoryResponse

suspend fun storeDisputeCategories(
    repo: DRCRepoImpl,
    response: RemoteResponse<List<DisputeCategoryResponse>>
) {
    // A null or empty result returns early, so existing categories are kept.
    val responseList = response.result.orEmpty().takeIf { it.isNotEmpty() } ?: return
    val list = responseList.map {
        DisputeCategory(
            id = it.id,
            nameAr = it.nameAr.orEmpty(),
            nameEn = it.nameEn.orEmpty(),
            sectorId = it.sectorId
        )
    }

    // Deleting first leaves the table holding exactly the latest list.
    repo.disputeTypeDao.deleteDisputeCategories()
    repo.disputeTypeDao.insertDisputeCategories(list)
}
