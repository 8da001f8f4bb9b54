/*
 * Shows a list of chosen properties for a dispute and lets the user remove them one at a time,
 * sending the remaining ids to the repository on each removal. Actions pass through processAction
 * into a shared flow, where two collectors, one for removal and one for dismissal, turn them into
 * state updates or one-off effects. Removed ids are stored under "deleted_properties" in the saved
 * state handle before the screen is dismissed.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.drc.DRCRepo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AllSelectedPropertiesViewModel(
    properties: List<PropertyEntity>,
    hasTenant: Boolean,
    drcRepo: DRCRepo,
    private val savedStateHandle: SavedStateHandle?,
) : ViewModel() {

    private val _effect = MutableSharedFlow<AllSelectedPropertiesEffect>()
    val effect = _effect
    private val pushEffect: (AllSelectedPropertiesEffect) -> Unit = { effect ->
        viewModelScope.launch { _effect.emit(effect) }
    }

    private val _state = MutableStateFlow(
        AllSelectedPropertiesUIState(
            properties = properties,
            canRemove = hasTenant
        )
    )
    val state: StateFlow<AllSelectedPropertiesUIState> = _state

    /**
     * Holds only ids whose removal the repository confirmed; it grows after each success and is
     * never cleared.
     */
    private val deletedIds = arrayListOf<Long>()

    val processAction: (AllSelectedPropertiesAction) -> Unit

    init {
        val asyncFlow = MutableSharedFlow<AllSelectedPropertiesAction>().apply {

            filterIsInstance<AllSelectedPropertiesAction.RemoveProperty>().onEach {
                // Builds the list from the constructor's properties, not from the current state.
                // Example: properties 1, 2 and 3 with 2 already deleted, removing 3 submits only
                // id 1.
                val deletedProperties = deletedIds + it.propertyId
                val newList = properties.filterNot { property -> deletedProperties.contains(property.id) }

                _state.emit(_state.value.copy(isLoading = true, error = null))
                when (val result = drcRepo.submitDisputeProperties(newList.map { property -> property.id })) {
                    is Result.Success -> {
                        // The id is recorded only here, so a failed call leaves the property in
                        // place and it can be removed again.
                        deletedIds.add(it.propertyId)
                        // When the last property goes, state is not updated and the screen is
                        // dismissed instead.
                        if (newList.isEmpty()) {
                            savedStateHandle?.set("deleted_properties", deletedIds)
                            pushEffect(AllSelectedPropertiesEffect.Dismiss)
                        } else {
                            _state.emit(
                                _state.value.copy(
                                    isLoading = false,
                                    properties = newList,
                                )
                            )
                        }
                    }

                    else -> {
                        // A failure that is not a Result.Error leaves error null.
                        _state.emit(_state.value.copy(isLoading = false, error = result as? Result.Error))
                    }
                }
            }.launchIn(viewModelScope)

            filterIsInstance<AllSelectedPropertiesAction.Dismiss>().onEach {
                savedStateHandle?.set("deleted_properties", deletedIds)
                pushEffect(AllSelectedPropertiesEffect.Dismiss)
            }.launchIn(viewModelScope)
        }

        // Emits inside a coroutine because emit on a shared flow may suspend.
        processAction = { viewModelScope.launch { asyncFlow.emit(it) } }
    }

    fun dismiss() = processAction(AllSelectedPropertiesAction.Dismiss)
}
