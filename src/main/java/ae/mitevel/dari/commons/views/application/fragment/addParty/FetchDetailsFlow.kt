/*
 * Filters a nullable action flow, so each collect re-collects the source through
 * FetchDetailsCollector and downstream sees only FetchDetails actions.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchDetailsFlow(private val flow: Flow<AddPartyAction?>) : Flow<AddPartyAction?> {
    override suspend fun collect(collector: FlowCollector<AddPartyAction?>) {
        flow.collect(FetchDetailsCollector(collector))
    }
}
