/*
 * Filters a nullable action flow, so each collect re-collects the source through
 * UpdateSelectedPartyTypeCollector and downstream sees only party-type updates.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateSelectedPartyTypeFlow(private val flow: Flow<AddPartyAction?>) :
    Flow<AddPartyAction?> {
    override suspend fun collect(collector: FlowCollector<AddPartyAction?>) {
        flow.collect(UpdateSelectedPartyTypeCollector(collector))
    }
}
