/*
 * Drives a screen where the user picks a profession type from looked-up options and then proceeds
 * or dismisses. On creation it loads the local user and then the profession look-ups, folding the
 * loading, error and success results into the state flow. UI actions enter through processAction
 * into one shared action flow. Three collectors split that flow by action type: a selection
 * updates the state and the submit flag, while Discard and Proceed become one-shot effects.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import ae.mitevel.dari.core.local.entity.user.isIndividual
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.utils.flowOF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SelectProfessionalViewModel(
    lookUpsRepo: LookUpsRepo,
    private val userRepo: UserRepo,
    val serviceRepo: ServiceRepo,
    val propertyRepo: PropertyRepo
) : ViewModel() {

    /**
     * Every update below copies the current value, so any field not named in a copy keeps its last
     * value.
     */
    private val _state = MutableStateFlow(SelectProfessionalUiState())
    val state: StateFlow<SelectProfessionalUiState> = _state.asStateFlow()

    /**
     * It has no replay, so an effect emitted while nothing collects is not delivered later.
     */
    val _effect = MutableSharedFlow<SelectProfessionalEffect>()
    val effect: SharedFlow<SelectProfessionalEffect> = _effect

    val processAction: (SelectProfessionalAction) -> Unit

    /**
     * Stays null when no local user exists, and while it is null the Success branch ignores
     * look-up results.
     */
    private var isIndividualUser: Boolean? = null

    var selectedProfessional: ProfessionType? = null

    init {
        viewModelScope.launch {
            // flatMapConcat records the user type before the look-up request starts, so the null
            // check in the Success branch already sees that value.
            flow { emit(userRepo.getUserFromLocal()) }.flatMapConcat { user ->
                this@SelectProfessionalViewModel.isIndividualUser = user?.isIndividual
                lookUpsRepo.getProfessionTypes()
            }.onEach {
                // Any result that is neither Error nor Success is treated as loading.
                when (it) {
                    is Result.Error -> _state.emit(
                        _state.value.copy(
                            isFetchingLookUps = false,
                            enableSubmit = false,
                            error = it
                        )
                    )

                    is Result.Success -> {
                        // Look-ups are only shown once the user type is known
                        if (isIndividualUser != null) {
                            val data = it.data
                            // A Success with null data leaves the state untouched, so
                            // isFetchingLookUps keeps its previous value.
                            if (data != null) {
                                _state.emit(
                                    _state.value.copy(
                                        professionalsLookUp = data,
                                        isFetchingLookUps = false,
                                        error = null
                                    )
                                )
                            }
                        }
                    }

                    else -> _state.emit(
                        _state.value.copy(
                            isFetchingLookUps = true
                        )
                    )
                }
            }.launchIn(viewModelScope)
        }

        viewModelScope.launch {
            val user = userRepo.getUserFromLocal()
            this@SelectProfessionalViewModel.isIndividualUser = user?.isIndividual
        }

        val actionFlow = MutableSharedFlow<SelectProfessionalAction>()

        // distinctUntilChanged drops a selection action equal to the one just before it, so
        // repeating the same selection emits nothing new.
        actionFlow.filterIsInstance<SelectProfessionalAction.SelectProfessional>()
            .distinctUntilChanged().onEach { action ->
                val professional = state.value.professionalsLookUp?.find {
                    it.id == action.professionalId
                }
                this@SelectProfessionalViewModel.selectedProfessional = professional
                _state.emit(
                    _state.value.copy(selectedType = professional)
                )

                // This is a second emission after selectedType, so a collector can briefly see the
                // new type with the old enableSubmit.
                _state.emit(
                    _state.value.copy(enableSubmit = this@SelectProfessionalViewModel.selectedProfessional != null)
                )
            }.launchIn(viewModelScope)

        actionFlow.filterIsInstance<SelectProfessionalAction.Discard>().onEach {
            _effect.emit(
                SelectProfessionalEffect.Dismiss
            )
        }.launchIn(viewModelScope)

        actionFlow.filterIsInstance<SelectProfessionalAction.Proceed>().onEach { action ->
            _effect.emit(
                SelectProfessionalEffect.StartProfessionalFlow(
                    action.profession
                )
            )
        }.launchIn(viewModelScope)

        // Each action is emitted in its own coroutine, so callers need not suspend. The action
        // flow has no replay, so an action sent before any collector subscribes is lost.
        processAction = {
            viewModelScope.launch {
                actionFlow.emit(it)
            }
        }
    }

    /**
     * Changes only the loading flag.
     */
    suspend fun pushIsFetchingLookUpsUISate(isFetching: Boolean) {
        _state.emit(
            state.value.copy(isFetchingLookUps = isFetching)
        )
    }

    /**
     * Makes the same state update as the Error branch of the look-up collector.
     */
    suspend fun pushResultErrorUIState(error: Result.Error) {
        _state.emit(
            state.value.copy(
                isFetchingLookUps = false,
                enableSubmit = false,
                error = error
            )
        )
    }

    /**
     * Goes through the action flow, so the screen receives a Dismiss effect instead of closing
     * directly.
     */
    fun dismiss() {
        processAction(SelectProfessionalAction.Discard)
    }

    fun preValidate() {
        // Each result that flowOF emits from preValidateRegistration is passed to
        // handlePreValidationResult, and the collection runs in viewModelScope.
        flowOF {
            preValidateRegistration()
        }.onEach { result ->
            handlePreValidationResult(result)
        }.launchIn(viewModelScope)
    }
}
