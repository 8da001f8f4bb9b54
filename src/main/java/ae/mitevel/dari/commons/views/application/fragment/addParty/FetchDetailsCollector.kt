/*
 * Forwards only FetchDetails actions to the wrapped collector; nulls and every other action are
 * dropped without being emitted.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import kotlinx.coroutines.flow.FlowCollector

class FetchDetailsCollector(private val collector: FlowCollector<AddPartyAction?>) :
    FlowCollector<AddPartyAction?> {
    override suspend fun emit(value: AddPartyAction?) {
        if (value is AddPartyAction.FetchDetails) {
            collector.emit(value)
        }
    }
}
