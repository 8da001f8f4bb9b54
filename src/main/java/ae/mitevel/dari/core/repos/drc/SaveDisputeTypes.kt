/*
 * Replaces the dispute types stored on the device with the items of a remote response, each one
 * mapped to a DisputeType entity.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.lookup.DisputeType
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeTypeResponse

suspend fun DRCRepoImpl.saveDisputeTypes(response: RemoteResponse<List<DisputeTypeResponse>>) {
    val items = response.result
    // If the result is null or empty, the stored table is left as it is instead of being cleared.
    if (items.isNullOrEmpty()) return
    val local = items.map { disputeType ->
        DisputeType(
            disputeType.id,
            disputeType.nameAr.orEmpty(),
            disputeType.nameEn.orEmpty()
        )
    }
    // Rows are deleted before the insert, so types no longer in the response are removed.
    disputeTypeDao.deleteDisputeTypes()
    disputeTypeDao.insertDisputeTypes(local)
}
