/*
 * Filters a source flow down to its AddPartyAction.Dismiss items, passing each one on in source
 * order and dropping every other value.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DismissActionFlow(
    private val source: Flow<Any?>
) : Flow<AddPartyAction.Dismiss> {
    override suspend fun collect(collector: FlowCollector<AddPartyAction.Dismiss>) {
        source.collect {
            if (it is AddPartyAction.Dismiss) {
                collector.emit(it)
            }
        }
    }
}
