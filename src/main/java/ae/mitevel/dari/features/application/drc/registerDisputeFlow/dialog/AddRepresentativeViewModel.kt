/*
 * Drives a dialog that collects a lawyer EID and a representative type, looks the EID up through
 * DRCRepo and saves the result. UI calls go through processAction into one action flow, where each
 * action kind has its own collector that updates the single AddLawFirmUIState flow or calls the
 * repository. The EID is held masked in state and unmasked with the pattern ###-####-#######-#
 * just before each repository call. A successful save writes the saved details to the
 * SavedStateHandle under "lawFirm" and emits a Dismiss effect, while failures land in the state's
 * error field.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog

import ae.mitevel.dari.commons.ui.extensions.getRepresentativeTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.mask
import ae.mitevel.dari.commons.ui.extensions.unMask
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.drc.RepresentativeType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.features.application.R

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * When details is given, the form starts from it and a lookup runs at once. partySide is used only
 * when details is null.
 */
class AddRepresentativeViewModel(
    val applicationNumber: String,
    ownerUserId: Long?,
    ownerCompanyId: Long?,
    details: LawFirmDetails?,
    partySide: AddDRCPartyMode,
    savedStateHandle: SavedStateHandle?,
    drcRepo: DRCRepo,
    resourcesLoader: ResourcesLoader,
) : ViewModel() {

    private val _effect = MutableSharedFlow<AddLawFirmEffect>()
    val effect: SharedFlow<AddLawFirmEffect> = _effect
    /**
     * Emits in a new coroutine so that callers never suspend. A MutableSharedFlow with no replay
     * drops any effect that is emitted while nothing collects effect.
     */
    private val pushEffect: (AddLawFirmEffect) -> Unit = {
        viewModelScope.launch {
            _effect.emit(it)
        }
    }

    /**
     * Incoming details get a masked EID here. Without details the form starts empty for the given
     * party side.
     */
    private val _state = MutableStateFlow(
        AddLawFirmUIState(
            lawFirmDetails = details?.copy(lawyerEID = details.lawyerEID.mask()) ?: LawFirmDetails(
                partySide = partySide
            )
        )
    )
    val state: StateFlow<AddLawFirmUIState> = _state
    private val _representativeTypes = CustomMutableSharedFlow<List<DropdownView.Option>>(1)
    val representativeTypes = _representativeTypes
    /**
     * Reads the current state on every access, so fetch() and submit() send whatever the form
     * holds at call time.
     */
    val lawFirmDetails: LawFirmDetails get() = state.value.lawFirmDetails
    val processAction: (AddLawFirmAction) -> Unit

    init {
        // The owner ids are always written over any ids carried in details.
        viewModelScope.launch {
            _state.update {
                it.copy(
                    lawFirmDetails = it.lawFirmDetails.copy(
                        ownerUserId = ownerUserId,
                        ownerCompanyId = ownerCompanyId
                    )
                )
            }
        }
        // The first option is the None placeholder with the prompt text. A missing string resource
        // gives empty option text.
        val dropdownOptions = arrayListOf(
            DropdownView.Option(
                id = RepresentativeType.None,
                text = resourcesLoader.getStringOrDefault(R.string.select_representative_type, ""),
                isDefault = false
            )
        )
        // Every other RepresentativeType follows, in enum declaration order.
        dropdownOptions.addAll(
            RepresentativeType.values().filter { it != RepresentativeType.None }.map {
                DropdownView.Option(
                    id = it,
                    text = resourcesLoader.getStringOrDefault(
                        it.getRepresentativeTypeStringRes(),
                        ""
                    ),
                    isDefault = false
                )
            }
        )
        viewModelScope.launch {
            _representativeTypes.emit(dropdownOptions)
        }
        // Each filterIsInstance collector runs in its own coroutine. A fetch can therefore still
        // be waiting on the repository while EID or type edits are applied, but two actions of the
        // same kind are handled one after another. The flow has no replay, so an action emitted
        // before its collector subscribes is lost.
        val actionFlow = MutableSharedFlow<AddLawFirmAction>().apply {
            filterIsInstance<AddLawFirmAction.Submit>().onEach { action ->
                _state.emit(
                    _state.value.copy(
                        isSubmitting = true,
                        isFetchingData = false,
                        error = null
                    )
                )
                // userId and representative come from the last successful lookup. If no lookup has
                // succeeded, or the EID stopped being 18 characters, both are null.
                val fetchedLawFirmData = _state.value.fetchedLawFirmData
                val data = action.lawFirm.copy(lawyerEID = action.lawFirm.lawyerEID.unMask("###-####-#######-#"))
                val representative = fetchedLawFirmData?.representativeDetails
                data.copy(userId = fetchedLawFirmData?.representativeDetails?.userId, representative = representative).also {
                    val response = drcRepo.addUpdateLawFirm(it)
                    // Only Success closes the dialog. Any other result clears isSubmitting and
                    // stores the result as the error, and error stays null if the result is not a
                    // Result.Error.
                    when (response) {
                        is Result.Success -> {
                            // The stored value has the unmasked EID plus the looked-up userId and
                            // representative.
                            savedStateHandle?.set("lawFirm", it)
                            pushEffect(AddLawFirmEffect.Dismiss)
                        }

                        else -> _state.emit(
                            _state.value.copy(
                                isSubmitting = false,
                                error = response as? Result.Error
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
            filterIsInstance<AddLawFirmAction.FetchData>().onEach { action ->
                _state.emit(
                    _state.value.copy(
                        isSubmitting = false,
                        error = null,
                        isFetchingData = true
                    )
                )
                val response = drcRepo.fetchLawFirmData(
                    lawyerEID = action.lawFirm.lawyerEID.unMask("###-####-#######-#"),
                )
                // The EID may have been edited while the lookup ran; a result for an older EID is dropped.
                if (lawFirmDetails.lawyerEID != action.lawFirm.lawyerEID) {
                    _state.emit(_state.value.copy(isFetchingData = false))
                    return@onEach
                }
                // An EID of 18 characters matches the masked pattern ###-####-#######-#. So a
                // fully typed EID with a type other than None is valid once the lookup succeeds,
                // and a typed EID whose type is still None stays invalid.
                when (response) {
                    is Result.Success -> _state.emit(
                        _state.value.copy(
                            isFetchingData = false,
                            fetchedLawFirmData = response.data,
                            isDataValid = lawFirmDetails.lawyerEID.isNotBlank()
                                    && lawFirmDetails.lawyerEID.length == 18
                                    && lawFirmDetails.representativeType != RepresentativeType.None,
                        )
                    )

                    else -> _state.emit(
                        _state.value.copy(
                            isFetchingData = false,
                            error = response as? Result.Error
                        )
                    )
                }
            }.launchIn(viewModelScope)
            filterIsInstance<AddLawFirmAction.UpdateLawyerEID>().onEach { action ->
                updateLawFirmDetails(
                    details = _state.value.lawFirmDetails.copy(
                        lawyerEID = action.eid
                    )
                )
            }.launchIn(viewModelScope)
            filterIsInstance<AddLawFirmAction.UpdateRepresentativeType>().onEach { action ->
                updateLawFirmDetails(
                    details = lawFirmDetails.copy(
                        representativeType = action.type
                    )
                )
            }.launchIn(viewModelScope)
            filterIsInstance<AddLawFirmAction.Dismiss>().onEach {
                pushEffect(AddLawFirmEffect.Dismiss)
            }.launchIn(viewModelScope)
        }
        // Assigned after the collectors above are launched, and launches per call, so the UI can
        // fire actions from non-suspending code.
        processAction = { action ->
            viewModelScope.launch {
                actionFlow.emit(action)
            }
        }
        // Editing an existing representative re-runs the lookup so that fetchedLawFirmData is
        // filled before submit.
        if (details != null) processAction(AddLawFirmAction.FetchData(lawFirmDetails))
    }

    /**
     * Every EID or type edit goes through here. Example: with a lookup result and a chosen type,
     * deleting one EID character leaves 17 characters, so fetched data is dropped and both
     * canFetch and isDataValid become false. A change to another 18-character EID keeps the
     * earlier lookup data.
     */
    private suspend fun updateLawFirmDetails(details: LawFirmDetails) {
        val data = _state.value.fetchedLawFirmData
        val eidValid = details.lawyerEID.isNotBlank() && details.lawyerEID.length == 18
        _state.emit(
            _state.value.copy(
                lawFirmDetails = details,
                isDataValid = data != null && eidValid && details.representativeType != RepresentativeType.None,
                fetchedLawFirmData = data.takeIf { eidValid },
                canFetch = eidValid,
                error = null
            )
        )
    }

    fun dismiss() {
        processAction(AddLawFirmAction.Dismiss)
    }

    fun fetch() {
        processAction(AddLawFirmAction.FetchData(lawFirmDetails))
    }

    fun submit() {
        processAction(AddLawFirmAction.Submit(lawFirmDetails))
    }
}
