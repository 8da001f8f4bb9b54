/*
 * Keeps the list of properties chosen for a lease application and lets the user remove them or
 * close the screen. UI calls push actions into a shared flow that the init block collects in
 * order. A removal goes through the leasing repo and reports loading, success or error on a state
 * flow. Dismissal stores the removed ids for whoever reads the saved state, then emits a one-shot
 * effect.
 */
package ae.mitevel.dari.features.application.lease.multipleunits

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.utils.flowOF
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AllSelectedPropertiesViewModel(
    private val savedStateHandle: SavedStateHandle?,
    private val leasingRepo: LeasingRepo,
    val selectedProperties: List<PropertyEntity>,
    val canRemove: Boolean,
    val applicationNumber: String?,
) : ViewModel() {
    private val _deletedPropertiesIds = arrayListOf<Long>()
    /**
     * Starts as Success with the given list, so the screen shows it at once without a loading
     * state.
     */
    private val _selectedPropertiesStateFlow =
        MutableStateFlow<Result<List<PropertyEntity>>>(Result.Success(selectedProperties))
    val selectedPropertiesStateFlow = _selectedPropertiesStateFlow as StateFlow<Result<List<PropertyEntity>>>

    fun dismiss() {
        processAction(AllSelectedPropertiesAction.Dismiss(false))
    }

    private val _action = MutableSharedFlow<AllSelectedPropertiesAction>()
    val processAction: (AllSelectedPropertiesAction) -> Unit = {
        viewModelScope.launch { _action.emit(it) }
    }

    /**
     * This flow has no replay or buffer, so an effect emitted while nothing collects it is lost.
     */
    private val _effect = MutableSharedFlow<AllSelectedPropertiesEffect>()
    val effect: SharedFlow<AllSelectedPropertiesEffect> = _effect
    val processEffect: (AllSelectedPropertiesEffect) -> Unit =
        { viewModelScope.launch { _effect.emit(it) } }

    init {
        viewModelScope.launch {
            // Actions are handled one at a time, so a removal in flight completes before the
            // next action is handled.
            _action.collect {
                when (it) {
                    is AllSelectedPropertiesAction.Dismiss -> {
                        // Hands back the ids removed so far, paired with the cancel flag, under
                        // this key for whoever reads it from the saved state.
                        savedStateHandle?.set(
                            "DELETED_PROPERTIES_KEY",
                            _deletedPropertiesIds to it.isCancelApp
                        )
                        processEffect.invoke(AllSelectedPropertiesEffect.Dismiss)
                    }

                    is AllSelectedPropertiesAction.RemoveProperty -> remove(it.propertyId)
                }
            }
        }
    }

    private suspend fun remove(propertyId: Long) {
        // The last remaining property cannot be removed; cancelling the application is offered instead.
        if (selectedProperties.size == 1) {
            processEffect.invoke(AllSelectedPropertiesEffect.CancelApp)
            return
        }
        flowOF { leasingRepo.removeUnits(listOf(propertyId)) }
            .collectLatest { state ->
                _selectedPropertiesStateFlow.emit(
                    when (state) {
                        is Result.Success -> {
                            _deletedPropertiesIds.add(propertyId)
                            (selectedProperties as MutableList).removeAll {
                                it.id == propertyId
                            }
                            Result.Success(selectedProperties)
                        }

                        is Result.Error -> state
                        Result.Loading -> Result.Loading
                    }
                )
            }
    }
}
