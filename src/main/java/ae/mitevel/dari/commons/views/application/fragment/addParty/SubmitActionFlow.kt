/*
 * Filters a nullable action flow, so each collect re-collects the source through
 * SubmitActionCollector and downstream sees only Submit actions.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitActionFlow(private val flow: Flow<AddPartyAction?>) : Flow<AddPartyAction?> {
    override suspend fun collect(collector: FlowCollector<AddPartyAction?>) {
        flow.collect(SubmitActionCollector(collector))
    }
}
