/*
 * Exposes stored dispute sectors from the repository's DAO as a flow, invoked like a function.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.lookup.DisputeSectorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class DisputeSectorLookupFlow(private val repo: DRCRepoImpl) :
    (() -> Flow<List<DisputeSectorType>>) {

    override fun invoke(): Flow<List<DisputeSectorType>> {
        // Empty emissions are dropped, so collectors wait until sectors exist.
        return repo.disputeTypeDao.getDisputeSectorFlow().filter { it.isNotEmpty() }
    }
}
