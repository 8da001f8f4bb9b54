/*
 * Wraps a downstream FlowCollector so that only non-empty lists of DisputeUserType are passed on,
 * and empty emissions are dropped without error.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.lookup.DisputeUserType
import kotlinx.coroutines.flow.FlowCollector

internal class DisputeUserTypeFilterCollector(
        private val `$collector`: FlowCollector<List<DisputeUserType>>) :
        FlowCollector<List<DisputeUserType>> {
    override suspend fun emit(value: List<DisputeUserType>) {
        if(value.isNotEmpty()) {
            `$collector`.emit(value)
        }
    }
}
