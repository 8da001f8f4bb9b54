/*
 * Tracks which Onwani address the user picked for each unit, keyed by a Long id, seeded from the
 * wrapper's preselected entries. Screen actions pass through a shared flow that the init block
 * collects; each one updates the selection map, or emits a Dismiss effect. When the map holds as
 * many entries as the wrapper has items, an EnableSubmit state is emitted. On Submit, the map is
 * written to the SavedStateHandle under SELECTED_ONWANI_ADDRESSES before dismissing.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist

import ae.mitevel.dari.core.local.entity.property.OnwaniAddressWrapper
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OnwaniViewModel(
    private val savedStateHandle: SavedStateHandle?,
    val onwaniAddressWrapper: OnwaniAddressWrapper
) : ViewModel() {

    /**
     * One entry per id, so choosing again for an id replaces its address and does not raise the
     * count used to enable submit.
     */
    val selectedOnwaniAddressIds = mutableMapOf<Long, OnwaniAddress>()

    /**
     * The latest state is replayed, so a screen that collects later still receives it.
     */
    private val _stateFlow = MutableSharedFlow<OnwaniState>(replay = 1)
    val stateFlow: SharedFlow<OnwaniState> = _stateFlow.asSharedFlow()
    private val processState: (OnwaniState) -> Unit = { onwaniState: OnwaniState ->
        viewModelScope.launch { _stateFlow.emit(onwaniState) }
    }


    /**
     * This flow has no replay, so an action emitted while no collector is active is not kept for a
     * later one.
     */
    private val _action = MutableSharedFlow<OnwaniAction>()
    val processAction: (OnwaniAction) -> Unit = { onwaniAction: OnwaniAction ->
        viewModelScope.launch { _action.emit(onwaniAction) }
    }

    private val _effect = MutableSharedFlow<OnwaniEffect>()
    val effect: SharedFlow<OnwaniEffect> = _effect.asSharedFlow()
    private val processEffect: (OnwaniEffect) -> Unit = { onwaniEffect: OnwaniEffect ->
        viewModelScope.launch { _effect.emit(onwaniEffect) }
    }

    init {
        onwaniAddressWrapper.selectedItems?.let { selected ->
            selectedOnwaniAddressIds.putAll(selected)
        }
        // With 3 items and 3 preselected entries, submit is enabled at once; with 2 preselected,
        // it waits for a new id.
        if (selectedOnwaniAddressIds.size == onwaniAddressWrapper.items.size) {
            processState(OnwaniState.EnableSubmit)
        }
        viewModelScope.launch {
            _action.collectLatest {
                when (it) {
                    is OnwaniAction.Dismiss -> {
                        processEffect(OnwaniEffect.Dismiss)
                    }

                    is OnwaniAction.SelectOnwaniAddress -> {
                        val (id, address) = it.propertyAddressPair
                        // With 2 of 3 ids filled, a new id makes the size 3 and emits
                        // EnableSubmit, while an id already in the map leaves the size at 2.
                        selectedOnwaniAddressIds[id] = address
                        if (selectedOnwaniAddressIds.size == onwaniAddressWrapper.items.size) {
                            processState(OnwaniState.EnableSubmit)
                        }
                    }

                    is OnwaniAction.Submit ->{
                        // If the handle is null, nothing is stored, but the Dismiss effect is
                        // still emitted.
                        savedStateHandle?.set(SELECTED_ONWANI_ADDRESSES, selectedOnwaniAddressIds)
                        processEffect(OnwaniEffect.Dismiss)
                    }
                }
            }
        }
    }

    companion object {
        const val SELECTED_ONWANI_ADDRESSES = "SELECTED_ONWANI_ADDRESSES"
    }
}
