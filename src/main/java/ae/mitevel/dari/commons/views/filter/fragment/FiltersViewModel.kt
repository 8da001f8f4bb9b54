/*
 * Holds the filter list behind a filter screen and turns user actions into new UI states. Callers
 * send FilterAction values through processAction, and each action type has its own collector set
 * up in init. Most collectors replace filterItems, and the filterItems setter then recomputes the
 * mandatory and clear flags and pushes a new FilterUIState into state. Some actions go to handler
 * classes that receive this view model, text edits are debounced per filter id, and ApplyFilter
 * actions come out on onApplyFilter with the list held at that moment.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterValue
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.MultiOptionFilterItem
import ae.mitevel.dari.core.local.entity.filter.canClear
import ae.mitevel.dari.core.local.entity.filter.copyThenClear
import ae.mitevel.dari.core.local.entity.filter.copyThenSetValue
import ae.mitevel.dari.core.local.entity.filter.firstOrNull
import ae.mitevel.dari.core.local.entity.filter.isAllMandatorySelected
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FiltersViewModel : ViewModel() {
    /**
     * Emission runs in a launched coroutine, so state.value may not yet show the pushed state when
     * this returns.
     */
    private val pushNewState: (FilterUIState) -> Unit = {
        viewModelScope.launch { _state.emit(it) }
    }

    internal val _state = CustomMutableSharedFlow<FilterUIState>(0)
    
    /**
     * Collects eagerly, starting from an empty FilterUIState, so state.value can be read before
     * the first push.
     */
    val state = _state.stateIn(viewModelScope, SharingStarted.Eagerly, FilterUIState())
    
    var filterItems: List<FilterItem> = emptyList()
        set(value) {
            field = value
            // Title and clearAllVisible are carried over from the current state; only the fields
            // derived from the list are recomputed.
            val currentState = state.value
            pushNewState(
                currentState.copy(
                    value,
                    currentState.title,
                    value.isAllMandatorySelected(),
                    currentState.clearAllVisible,
                    value.canClear()
                )
            )
        }

    val processAction: (FilterAction) -> Unit

    val onApplyFilter: Flow<List<FilterItem>>

    init {
        // With no replay, an action reaches only collectors that are already running, which the
        // launchIn calls below start during construction.
        val actionFlow = MutableSharedFlow<FilterAction>()
        processAction = { action ->
            viewModelScope.launch { actionFlow.emit(action) }
        }

        actionFlow.filterIsInstance<FilterAction.ClearAll>()
            .onEach {
                filterItems = filterItems.copyThenClear()
            }
            .launchIn(viewModelScope)

        actionFlow.filterIsInstance<FilterAction.SelectDate>()
            .distinctUntilChanged()
            .onEach {
                filterItems = filterItems.copyThenSetValue(it.item.id, it.date)
            }
            .launchIn(viewModelScope)

        actionFlow.filterIsInstance<FilterAction.SelectDateRange>()
            .distinctUntilChanged()
            .onEach {
                filterItems = filterItems.copyThenSetValue(it.item.id, DateRangeFilterValue(it.fromDate, it.toDate))
            }
            .launchIn(viewModelScope)

        actionFlow.filterIsInstance<FilterAction.UpdateSoftFilterValue>()
            .onEach {
                // Changes the item in place without reassigning filterItems, so no new UI state is
                // pushed.
                it.item.selectedValue = it.option.value
            }
            .launchIn(viewModelScope)

        actionFlow.filterIsInstance<FilterAction.CheckSwitchFilterItem>()
            .onEach { CheckSwitchFilterItemHandler()(it) }
            .launchIn(viewModelScope)

        actionFlow.filterIsInstance<FilterAction.SelectSingleOption>()
            .onEach { SelectSingleOptionHandler(this@FiltersViewModel)(it) }
            .launchIn(viewModelScope)

        actionFlow.filterIsInstance<FilterAction.SelectMultiOption>()
            .onEach { SelectMultiOptionHandler(this@FiltersViewModel)(it) }
            .launchIn(viewModelScope)

        actionFlow.filterIsInstance<FilterAction.UpdateMultiOptionFilterItem>()
            .onEach { UpdateMultiOptionFilterItemHandler(this@FiltersViewModel)(it) }
            .launchIn(viewModelScope)

        // Text input is debounced per filter so typing does not rebuild the filters on every key stroke
        val pendingTextUpdates = mutableMapOf<Any?, Job>()
        actionFlow.filterIsInstance<FilterAction.UpdateTextFilterValue>()
            .distinctUntilChanged()
            .onEach { action ->
                pendingTextUpdates[action.item.id]?.cancel()
                // Any pending update for the same id was cancelled just above. For example, typing
                // a and then ab within 300 ms applies only ab, while other filters keep their own
                // timers.
                pendingTextUpdates[action.item.id] = viewModelScope.launch {
                    delay(300L)
                    val item = action.item
                    item.value = action.value
                    // The item is given a copied mutable list of the current filters before the
                    // list is replaced and a new state is pushed.
                    item.onFieldValueChanged(action.value, filterItems.toMutableList<Any?>())
                    filterItems = filterItems.copyThenSetValue(action.item.id, action.value)
                }
            }
            .launchIn(viewModelScope)

        actionFlow.filterIsInstance<FilterAction.ApplyFilterOnDismiss>()
            .filter { filterItems.isAllMandatorySelected() }
            .onEach {
                // Goes back through processAction, so the apply is emitted asynchronously, and
                // only when every mandatory filter is selected.
                processAction(FilterAction.ApplyFilter)
            }
            .launchIn(viewModelScope)

        // Each ApplyFilter emits the filterItems held at that moment. Sharing starts lazily with
        // no replay, so applies sent before the first subscriber are not delivered.
        onApplyFilter = actionFlow.filterIsInstance<FilterAction.ApplyFilter>()
            .flatMapLatest { flowOf(filterItems) }
            .shareIn(viewModelScope, SharingStarted.Lazily, 0)
    }

    // Copies the checked state of each option of [item] onto the matching multi option item in [filters]
    fun overrideFromMultiOptionFilterItem(filters: List<FilterItem>, item: MultiOptionFilterItem) {
        val filterItem = filters.firstOrNull { it.id == item.id }
        // The match is cast to MultiOptionFilterItem and options are paired by index. An option
        // past the end of item's options becomes unchecked, so 3 options against 2 leaves the
        // third false. No state is pushed.
        if (filterItem != null) {
            (filterItem as MultiOptionFilterItem).options.forEachIndexed { index, option ->
                option.isChecked = item.options.getOrNull(index)?.isChecked ?: false
            }
        }
    }

    internal fun updateFilters(title: String, filters: List<FilterItem>, clearAllVisible: Boolean){
        // This assignment already pushes a state with the old title and clearAllVisible; the push
        // below follows it with the new values.
        filterItems = filters
        pushNewState(
            FilterUIState(
                filters,
                title,
                filters.isAllMandatorySelected(),
                clearAllVisible,
                filters.canClear()
            )
        )
    }
}
