/*
 * Exposes stored dispute categories from the repository's DAO as a flow, invoked like a function.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.lookup.DisputeCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class DisputeCategoryLookupFlow(private val repo: DRCRepoImpl) :
    (() -> Flow<List<DisputeCategory>>) {

    override fun invoke(): Flow<List<DisputeCategory>> {
        // Empty emissions are dropped, so collectors wait until categories exist.
        return repo.disputeTypeDao.getDisputeCategoryFlow().filter { it.isNotEmpty() }
    }
}
