/*
 * Wraps an upstream flow of DisputeUserType lists so that every emission passes through
 * DisputeUserTypeFilterCollector, meaning the caller's collector only ever receives non-empty
 * lists.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.lookup.DisputeUserType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DisputeUserTypeFilterFlow(
        private val `$this_disputeUserTypeFilter`: Flow<List<DisputeUserType>>) :
        Flow<List<DisputeUserType>> {
    override suspend fun collect(collector: FlowCollector<List<DisputeUserType>>) {
        // Each call to collect starts a new collection of the wrapped upstream flow.
        `$this_disputeUserTypeFilter`.collect(DisputeUserTypeFilterCollector(collector))
    }
}
