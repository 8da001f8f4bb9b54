/*
 * Exposes the locally stored occupant relationships as observable LiveData read from the
 * repository's DAO, as a function object that takes no arguments.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import androidx.lifecycle.LiveData

internal class OccupantRelationsLiveDataProvider(
	private val repo: LeasingRepoImpl
) : () -> LiveData<List<OccupantRelationship>> {
	override fun invoke(): LiveData<List<OccupantRelationship>> {
		return repo.occupantRelationshipDao.getAllOccupantRelationshipsLiveData()
	}
}
