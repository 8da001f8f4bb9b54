/*
 * Replaces the stored occupant relationship lookup with the list from a remote response. Each item
 * is mapped to the local entity, with missing names stored as empty strings.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lease.OccupantRelationshipResponse

internal class OccupantRelationsStorer(
	private val repo: LeasingRepoImpl
) {
	suspend operator fun invoke(response: RemoteResponse<List<OccupantRelationshipResponse>>) {
		// A null or empty result returns early, so the existing rows are kept rather than deleted.
		if (response.result.isNullOrEmpty()) return
		val occupantRelations = response.result?.map {
			OccupantRelationship(it.id, it.nameAr.orEmpty(), it.nameEn.orEmpty())
		}.orEmpty()

		repo.occupantRelationshipDao.run {
			deleteAllOccupantRelationships()
			insertOccupantRelationships(occupantRelations)
		}
	}
}
