/*
 * Acts as a suspend block that answers one government-entity search request with paged results,
 * emitting everything the view model's parties repository returns for it.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.core.remote.response.GovEntity
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class GovEntitiesSearchLambda (
    private val model: AddPartyViewModel
) : suspend (FlowCollector<PagingDataWithSource<GovEntity>>, AddPartyViewModel.GovEntitiesSearchData) -> Unit {

    /**
     * emitAll suspends until the repository flow finishes, passing the English name, Arabic name
     * and entity number unchanged together with viewModelScope.
     */
    override suspend fun invoke(
        collector: FlowCollector<PagingDataWithSource<GovEntity>>,
        data: AddPartyViewModel.GovEntitiesSearchData,
    ) = collector.emitAll(
        model.partiesRepo.searchGovEntities(
            model.viewModelScope,
            data.nameEn,
            data.nameAr,
            data.entityNumber
        )
    )
}
