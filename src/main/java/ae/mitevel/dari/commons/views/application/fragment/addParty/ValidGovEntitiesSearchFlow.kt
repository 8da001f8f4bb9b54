/*
 * Passes on only the GovEntitiesSearchData values whose isValid() returns true, in source order,
 * so downstream collectors never see a search that fails that check.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ValidGovEntitiesSearchFlow(
    private val source: Flow<AddPartyViewModel.GovEntitiesSearchData>
) : Flow<AddPartyViewModel.GovEntitiesSearchData> {
    override suspend fun collect(collector: FlowCollector<AddPartyViewModel.GovEntitiesSearchData>) {
        source.collect {
            if (it.isValid()) {
                collector.emit(it)
            }
        }
    }
}
