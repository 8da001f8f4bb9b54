/*
 * Holds the state of a filter dialog whose options can be searched, cleared, picked singly or
 * checked in groups, and turns user actions into new state and an apply effect. Actions passed to
 * processAction go onto one internal shared flow. Separate collectors pick out each action type
 * and each emits a new MultiOptionFilterUIState into _state. state exposes the latest of these,
 * starting from a copy of the given filter. defaultOptions keeps the unsearched option list with
 * its checked flags in step, so applying puts the whole list back rather than only the search
 * hits.
 */
package ae.mitevel.dari.commons.views.filter.fragment.mutlioption

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiOptionFilterItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class MultiOptionFilterViewModel(title: String, filter: MultiOptionFilterItem) : ViewModel() {


    /**
     * ArrayList copies only the list, so its items are the same option objects as in
     * filter.options. Search narrows the options in state, while this list stays full.
     */
    private val defaultOptions = ArrayList(filter.options)
    private val _state = CustomMutableSharedFlow<MultiOptionFilterUIState>(0)
    /**
     * With Lazily, upstream collection starts at the first subscriber; until then value is the
     * copied initial filter.
     */
    val state: StateFlow<MultiOptionFilterUIState> = _state.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        MultiOptionFilterUIState(title, filter.copyItem() as MultiOptionFilterItem)
    )
    /**
     * Replay of one keeps the latest effect for a late collector, and dropping the oldest means
     * emit never suspends.
     */
    private val _effect = MutableSharedFlow<MultiOptionFilterUIEffect>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Each collector skips an effect equal to the one before it.
     */
    val effect: Flow<MultiOptionFilterUIEffect> = _effect.distinctUntilChanged()

    val processAction: (MultiOptionFilterAction) -> Unit

    init {

        // No replay or buffer, so emit suspends until every collector has taken the action.
        val actionFlow = MutableSharedFlow<MultiOptionFilterAction>()

        actionFlow.filterIsInstance<MultiOptionFilterAction.ClearAll>().onEach {
            // Copies first so clear() does not change the filter held by the current state.
            val newFilterState = state.value.filter.copyItem()
            newFilterState.clear()
            _state.emit(
                MultiOptionFilterUIState(
                    title,
                    newFilterState as MultiOptionFilterItem
                )
            )
        }.launchIn(viewModelScope)

        actionFlow.filterIsInstance<MultiOptionFilterAction.ApplyFilter>().onEach {
            _effect.emit(
                MultiOptionFilterUIEffect.ApplyAndDismiss(
                    state.value.filter.overrideOptions(defaultOptions)
                )
            )
        }.launchIn(viewModelScope)

        // Identical consecutive searches are dropped, and only text left unchanged for 800 ms
        // runs. For example, typing "vi", "vil", "villa" quickly filters once, for "villa",
        // ignoring case.
        actionFlow.filterIsInstance<MultiOptionFilterAction.SearchOptions>()
            .distinctUntilChanged()
            .debounce(800)
            .onEach {
                val filteredOptions =
                    defaultOptions.filterTo(ArrayList()) { item ->
                        item.name.contains(
                            it.searchText,
                            true
                        )
                    }

                // Keeps the filter's other fields and swaps in only the matching options.
                val newFilterState =
                    state.value.filter.overrideOptions(filteredOptions)


                _state.emit(
                    MultiOptionFilterUIState(
                        title,
                        newFilterState,
                        it.searchText
                    )
                )
            }.launchIn(viewModelScope)
        actionFlow.filterIsInstance<MultiOptionFilterAction.OptionSelected>()
            .distinctUntilChanged()
            .onEach {
                val state = state.value
                val newFilterState = state.filter
                // Copies checked flags by position, which relies on it.item listing its options in
                // the same order as the shown filter.
                newFilterState.options.forEachIndexed { index, option ->
                    option.isChecked = it.item.options[index].isChecked
                }
                // In the full list only the chosen option can stay checked, and only when the
                // action marks it checked.
                defaultOptions.forEach { defaultsOption ->
                    defaultsOption.isChecked =
                        defaultsOption.id == it.option.id && it.option.isChecked
                }
                newFilterState.options.find { option ->
                    option.id == it.option.id
                }?.isChecked = it.option.isChecked


                // Works on a copy, stores the chosen id as the value and resets child values and
                // visibility.
                val newValue = newFilterState.copyItem().apply {
                    setValue(it.option.id)
                    FilterItem.overrideChildrenParentValue(this, emptyList())
                    setChildrenShowHideValue(emptyList())
                }

                val newUiState =
                    state.copy(filter = newValue as MultiOptionFilterItem)
                _state.emit(newUiState)
                // Emitting directly would wait on this same collector, which is still busy, so the
                // apply is sent from its own coroutine.
                viewModelScope.launch {
                    actionFlow.emit(MultiOptionFilterAction.ApplyFilter)
                }
            }.launchIn(viewModelScope)



        actionFlow.filterIsInstance<MultiOptionFilterAction.OptionChecked>()
            .distinctUntilChanged()
            .onEach {
                val state = state.value
                val newFilterState = state.filter
                val itemId = it.option.id

                // Copied so the action's item is left unchanged.
                val selectedIds = ArrayList(it.item.selectedIds)

                val optionIndex = selectedIds.indexOf(itemId)
                val isChecked = it.isChecked

                // Adds only if absent and removes only if present, so repeated actions change
                // nothing. For example, [3, 5] with 5 unchecked becomes [3].
                if (isChecked && optionIndex == -1) {
                    selectedIds.add(itemId)
                } else if (!isChecked && optionIndex >= 0) {
                    selectedIds.removeAt(optionIndex)
                }

                // Keeps the full list's flags matching the new selection, so they survive a later
                // search or apply.
                defaultOptions.forEach { defaultsOption ->
                    defaultsOption.isChecked = defaultsOption.id in selectedIds
                }

                val newValue = newFilterState.copyItem().apply {
                    setValue(selectedIds)
                    FilterItem.overrideChildrenParentValue(this, emptyList())
                    setChildrenShowHideValue(emptyList())
                }


                val newUiState =
                    state.copy(filter = newValue as MultiOptionFilterItem)
                _state.emit(newUiState)
            }.launchIn(viewModelScope)

        // Each action is emitted in its own coroutine, so callers never suspend.
        processAction = {
            viewModelScope.launch {
                actionFlow.emit(it)
            }
        }

    }

    /**
     * Returns a copy with the given options and the other fields unchanged. Each subtype needs its
     * own copy call.
     */
    private fun MultiOptionFilterItem.overrideOptions(options: ArrayList<FilterOptionItem>): MultiOptionFilterItem {
        return when (this) {
            is SingleSelectionFilterItem -> {
                copy(options = options)
            }

            is MultiSelectionFilterItem -> {
                copy(options = options)
            }
        }
    }


}
