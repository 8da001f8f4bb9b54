/*
 * Keeps a list of selected properties that the user can trim and hands the removed ids back when
 * dismissed. UI calls go through processAction into an action flow collected in init, which
 * updates the state flow or, on Dismiss, writes the ids to saved state and emits a Dismiss effect.
 */
package ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.utils.copy

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AllSelectedPropertiesViewModel(private val savedStateHandle: SavedStateHandle?, private var selectedProperties: List<PropertyEntity>, val canRemove: Boolean) : ViewModel() {
    /**
     * Ids are added in removal order, once per RemoveProperty, even when no property matches.
     */
    private val _deletedPropertiesIds = mutableListOf<Long>()

    private val _selectedPropertiesStateFlow: MutableStateFlow<List<PropertyEntity>> = MutableStateFlow(selectedProperties.copy())
    val selectedPropertiesStateFlow: StateFlow<List<PropertyEntity>> = _selectedPropertiesStateFlow

    /**
     * With no replay or buffer, each emit waits for the collector started in init.
     */
    private val _action: MutableSharedFlow<AllSelectedPropertiesAction> = MutableSharedFlow()
    val processAction: (AllSelectedPropertiesAction) -> Unit = {
        viewModelScope.launch {
            _action.emit(it)
        }
    }

    /**
     * Without replay, an effect emitted while no UI collects is dropped.
     */
    private val _effect: MutableSharedFlow<AllSelectedPropertiesEffect> = MutableSharedFlow()
    val effect: SharedFlow<AllSelectedPropertiesEffect> = _effect

    val processEffect: (AllSelectedPropertiesEffect) -> Unit = {
        viewModelScope.launch {
            _effect.emit(it)
        }
    }

    init {
        viewModelScope.launch {
            // collectLatest cancels a still-running handler when a newer action arrives.
            _action.collectLatest { action ->
                when (action) {
                    is AllSelectedPropertiesAction.Dismiss -> {
                        // Hand the removed property ids back to the previous screen
                        savedStateHandle?.set("DELETED_PROPERTIES_KEY", _deletedPropertiesIds)
                        processEffect(AllSelectedPropertiesEffect.Dismiss)
                    }
                    is AllSelectedPropertiesAction.RemoveProperty -> {
                        _deletedPropertiesIds.add(action.propertyId)
                        // Removing id 7 from [5, 7, 9] yields [5, 9] and records [7].
                        selectedProperties = selectedProperties.copy().toMutableList().apply {
                            removeAll { it.id == action.propertyId }
                        }
                        // StateFlow skips values equal to the current one, so a removal that
                        // matched nothing notifies no one.
                        _selectedPropertiesStateFlow.emit(selectedProperties)
                    }
                }
            }
        }
    }

    /**
     * Goes through the action flow so dismissal shares the same handler.
     */
    fun dismiss() {
        processAction(AllSelectedPropertiesAction.Dismiss)
    }
}
