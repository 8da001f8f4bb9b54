/*
 * Forwards only Submit actions to the wrapped collector; nulls and every other action kind are
 * silently dropped.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import kotlinx.coroutines.flow.FlowCollector

class SubmitActionCollector(private val collector: FlowCollector<AddPartyAction?>) :
    FlowCollector<AddPartyAction?> {
    override suspend fun emit(value: AddPartyAction?) {
        if (value is AddPartyAction.Submit) {
            collector.emit(value)
        }
    }
}
