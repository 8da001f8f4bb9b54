/*
 * Replaces the dispute user types stored on the device with a remote response's items, mapped to
 * DisputeUserType entities and written through disputeTypeDao.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.lookup.DisputeUserType
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeUserTypeResponse

suspend fun DRCRepoImpl.saveDisputeUserTypes(response: RemoteResponse<List<DisputeUserTypeResponse>>) {
    val items = response.result
    // If the result is null or empty, the stored rows are kept instead of being wiped.
    if (items.isNullOrEmpty()) return
    val local = items.map { disputeUserType ->
        DisputeUserType(
            disputeUserType.id,
            disputeUserType.nameAr.orEmpty(),
            disputeUserType.nameEn.orEmpty(),
            disputeUserType.categoryId ?: -1L
        )
    }
    // Old rows are cleared first, so afterwards the table holds exactly the latest response's
    // items.
    disputeTypeDao.deleteDisputeUserType()
    disputeTypeDao.insertDisputeUserType(local)
}
