package ae.mitevel.dari.commons.views.filter.fragment

import ae.mitevel.dari.core.local.entity.filter.FilterItem

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Emits the view model's current filter items for each applied filter.
val FiltersViewModel.FilterItemsLatestTransform: suspend FlowCollector<List<FilterItem>>.(FilterAction.ApplyFilter) -> Unit
    get() = { _ ->
        emitAll(flowOf(filterItems))
    }
