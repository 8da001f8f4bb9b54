/*
 * Streams the stored dispute types, skipping empty lists so collectors see only populated lookups.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.lookup.DisputeType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

fun DRCRepoImpl.disputeTypeLookupFlow(): Flow<List<DisputeType>> =
    disputeTypeDao.getDisputeTypesFlow()
        .filter { it.isNotEmpty() }
