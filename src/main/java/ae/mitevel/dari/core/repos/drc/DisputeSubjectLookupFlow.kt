/*
 * Exposes the cached dispute subjects as a flow, dropping emissions while the stored list is
 * empty.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.lookup.DisputeSubject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

fun DRCRepoImpl.disputeSubjectLookupFlow(): Flow<List<DisputeSubject>> =
    disputeTypeDao.getDisputeSubjectFlow()
        .filter { it.isNotEmpty() }
