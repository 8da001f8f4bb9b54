/*
 * Runs the form where a user adds a property by hand: picking a municipality, district and
 * community from lookup lists, typing address and plot fields, fetching owner details and
 * submitting. UI calls go through processAction into one shared action flow, and the init block
 * starts one collector per action type. Every collector edits the shared propertyData draft and
 * then emits a copy of the latest state, so UI fields always derive from that draft. Lookups load
 * through a combined repository flow. Results leave the screen as Dismiss effects, and a
 * successful submit is also written into the previous screen's SavedStateHandle.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import ae.mitevel.dari.commons.ui.extensions.unMask
import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.drc.DRCManuallyAddedPropertyResponse
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AddPropertyManuallyViewModel(
    applicationId: Long,
    val applicationNumber: String,
    val prevSavedStateHandle: SavedStateHandle?,
    lookUpsRepo: LookUpsRepo,
    drcRepo: DRCRepo
) : ViewModel() {

    private val _state =
        CustomMutableSharedFlow<AddPropertyManuallyUIState>(0)  // ui state & results collected flow state
    /**
     * Handlers build each new state by copying state.value, so any field a handler doesn't name
     * keeps its latest value; before the first collector subscribes, state.value is the default
     * AddPropertyManuallyUIState().
     */
    val state: StateFlow<AddPropertyManuallyUIState> = _state
        .stateIn(viewModelScope, SharingStarted.Lazily, AddPropertyManuallyUIState())


    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped rather
     * than queued.
     */
    private val _effect = MutableSharedFlow<AddPropertyManuallyEffect>()  // side actions & navigation specific effects
    val effect: SharedFlow<AddPropertyManuallyEffect> = _effect

    /**
     * The draft sent on submit, kept apart from the UI state; every handler replaces it with a
     * copy instead of mutating it.
     */
    var propertyData = ManualPropertyData()

    val processAction: (AddPropertyManuallyAction) -> Unit

    init {

        // Without replay, an action reaches only collectors that are already subscribed, so
        // processAction is assigned after every collector below is launched.
        val actionFlow = MutableSharedFlow<AddPropertyManuallyAction>()

        // distinctUntilChanged skips a municipality action equal to the previous one, so selecting
        // the same municipality again keeps its district and community; an unknown id or unloaded
        // lookup leaves municipality null.
        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.SelectMunicipality>()
            .distinctUntilChanged()
            .onEach { action ->
                // a new municipality clears the selected district and community
                propertyData =
                    propertyData.copy(
                        municipality = state.value.municipalitiesLookUp?.find { it.id == action.municipalityId },
                        district = null,
                        community = null
                    )
                _state.emit(state.value.copy(selectedMunicipality = propertyData.municipality, selectedDistrict = null, selectedCommunity = null))
                pushCanProceedUISate()

            }
            .launchIn(viewModelScope)

        // No distinctUntilChanged here, so selecting the same district again still clears the
        // community.
        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.SelectDistrict>()
            .onEach { action ->
                // a new district clears the selected community
                propertyData =
                    propertyData.copy(
                        district = state.value.districtLookUp?.find { it.id == action.districtId },
                        community = null
                    )
                _state.emit(state.value.copy(selectedDistrict = propertyData.district, selectedCommunity = null))
                pushCanProceedUISate()
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.SelectCommunity>()
            .onEach { action ->
                propertyData =
                    propertyData.copy(community = state.value.communityLookUp?.find { it.id == action.communityId })
                _state.emit(state.value.copy(selectedCommunity = propertyData.community))
                pushCanProceedUISate()
            }
            .launchIn(viewModelScope)

        // Text actions update only the draft and canProceed, not the UI state's fields, and
        // consecutive equal values are skipped.
        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.PropertyFullAddressUpdated>()
            .distinctUntilChanged()
            .onEach { action ->
                propertyData = propertyData.copy(fullAddress = action.address)
                pushCanProceedUISate()
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.EntranceNumberUpdated>()
            .distinctUntilChanged()
            .onEach { action ->
                propertyData = propertyData.copy(entranceNumber = action.entranceNumber)
                pushCanProceedUISate()
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.PlotNumberUpdated>()
            .distinctUntilChanged()
            .onEach { action ->
                propertyData = propertyData.copy(plotNumber = action.plotNumber)
                pushCanProceedUISate()
            }
            .launchIn(viewModelScope)

        // Plot address isn't part of the canProceed rule, so no recalculation follows.
        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.PlotAddressUpdated>()
            .distinctUntilChanged()
            .onEach { action ->
                propertyData = propertyData.copy(plotAddress = action.plotAddress)
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.StreetNameUpdated>()
            .distinctUntilChanged()
            .onEach { action ->
                propertyData = propertyData.copy(streetName = action.streetName)
                pushCanProceedUISate()
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.OnwaniCoordinatesUpdated>()
            .distinctUntilChanged()
            .onEach { action ->
                propertyData = propertyData.copy(onwaniAddress = action.coordinates)
                pushCanProceedUISate()
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.Discard>()
            .onEach {
                _effect.emit(AddPropertyManuallyEffect.Dismiss)
            }
            .launchIn(viewModelScope)

        // Shows the spinner, then looks up the owner using the input passed through unMask with
        // the EID mask pattern; the second argument is null.
        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.FetchOwnerInfo>()
            .onEach { action ->
                pushIsFetchingOwnerInfoState(true)
                val result =
                    drcRepo.fetchIndividualPartyInfo(action.ownerEid.unMask("###-####-#######-#"), null)
                if (result is Result.Success) {
                    propertyData = propertyData.copy(ownerInfo = result.data)
                    _state.emit(state.value.copy(ownerInfo = result.data, error = null))
                    pushIsFetchingOwnerInfoState(false)
                } else {
                    // On failure the draft drops any owner found earlier, and
                    // pushResultErrorUIState clears the UI copy and spinner; a non-Error,
                    // non-Success result casts to null, which resets the flags with no error
                    // shown.
                    propertyData = propertyData.copy(ownerInfo = null)
                    pushResultErrorUIState(result as? Result.Error)
                }
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.Proceed>()
            .onEach {
                // Same rule as pushCanProceedUISate: a Proceed that arrives while canProceed would
                // be false returns without a state change or a request.
                if (propertyData.municipality == null || propertyData.district == null || propertyData.community == null || propertyData.plotNumber.isNullOrBlank())
                    return@onEach

                // On success isSubmitting is never reset; the screen is dismissed instead.
                _state.emit(state.value.copy(isSubmitting = true))

                val result = drcRepo.addPropertyManually(
                    applicationId = applicationId,
                    municipalityUCode = propertyData.municipality!!.id,
                    municipalityEn = propertyData.municipality!!.nameEn,
                    municipalityAr = propertyData.municipality!!.nameAr,
                    districtUCode = propertyData.district!!.id,
                    districtEn = propertyData.district!!.nameEn,
                    districtAr = propertyData.district!!.nameAr,
                    communityUCode = propertyData.community!!.id,
                    communityEn = propertyData.community!!.nameEn,
                    communityAr = propertyData.community!!.nameAr,
                    streetName = propertyData.streetName,
                    entranceNumber = propertyData.entranceNumber,
                    propertyFullAddress = propertyData.fullAddress,
                    onwaniCoordinates = propertyData.onwaniAddress,
                    ownerEid = propertyData.ownerInfo?.eid,
                    plotNumber = propertyData.plotNumber,
                    plotAddress = propertyData.plotAddress
                )

                if (result is Result.Success<*>) {
                    // Hands the draft, with the server's manualPropertyId added, back under the
                    // "action" key; with a null handle nothing is handed back, but Dismiss is
                    // still emitted.
                    prevSavedStateHandle?.set(
                        "action",
                        AddPropertyManuallyFeedback.Action.AddProperty(
                            propertyData.copy(
                                propertyId = (result.data as DRCManuallyAddedPropertyResponse).manualPropertyId
                            )
                        )
                    )
                    _effect.emit(AddPropertyManuallyEffect.Dismiss)
                } else
                    pushResultErrorUIState(result as? Result.Error)
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AddPropertyManuallyAction.BackToMyProperties>()
            .onEach {
                _effect.emit(AddPropertyManuallyEffect.Dismiss)
            }
            .launchIn(viewModelScope)

        // Combine the three lookup flows into a single result
        combine(
            combine(
                lookUpsRepo.getMunicipalitiesLookUps(),
                lookUpsRepo.getDistrictsLookUps()
            ) { municipalities, districts ->
                when {
                    // Precedence: both Success gives the pair, otherwise a municipalities Error
                    // wins over a districts Error, and anything else, e.g. Success plus Loading,
                    // counts as Loading.
                    municipalities is Result.Success && districts is Result.Success ->
                        Result.Success(municipalities.data to districts.data)

                    municipalities is Result.Error -> municipalities
                    districts is Result.Error -> districts
                    else -> Result.Loading
                }
            }, lookUpsRepo.getCommunitiesLookUps()
        ) { municipalitiesAndDistricts, communities ->
            when {
                // Same precedence one level up: the municipality/district result's error is
                // reported before a communities error.
                municipalitiesAndDistricts is Result.Success && communities is Result.Success ->
                    Result.Success(municipalitiesAndDistricts.data to communities.data)

                municipalitiesAndDistricts is Result.Error -> municipalitiesAndDistricts
                communities is Result.Error -> communities
                else -> Result.Loading
            }
        }.onEach { result ->
            when (result) {
                is Result.Error -> {
                    pushResultErrorUIState(result)
                }

                is Result.Success -> {
                    // The nesting gives ((municipalities, districts), communities).
                    val municipalities = result.data.first.first
                    val districts = result.data.first.second
                    val communities = result.data.second

                    // An empty municipality list emits nothing, so isFetchingLookUps keeps its
                    // last value, true if a Loading came first.
                    if (municipalities.isNotEmpty()) {

                        // Selections are re-applied from the draft so a lookup re-emission doesn't
                        // clear choices already made.
                        _state.emit(
                            state.value.copy(
                                municipalitiesLookUp = municipalities,
                                districtLookUp = districts,
                                communityLookUp = communities,
                                selectedMunicipality = propertyData.municipality,
                                selectedDistrict = propertyData.district,
                                selectedCommunity = propertyData.community,
                                isFetchingLookUps = false,
                                error = null
                            )
                        )

                    }
                }

                else ->
                    _state.emit(state.value.copy(isFetchingLookUps = true))
            }
        }.launchIn(viewModelScope)

        // Each call launches its own coroutine, so the caller never suspends while the action is
        // emitted to all collectors.
        processAction = {
            viewModelScope.launch {
                actionFlow.emit(it)
            }
        }

    }

    /**
     * Gives the same Dismiss effect as dismiss(); only the action type differs.
     */
    fun backToProperties() {
        processAction(AddPropertyManuallyAction.BackToMyProperties)
    }

    fun dismiss() {
        processAction(AddPropertyManuallyAction.Discard)
    }

    fun proceed() {
        processAction(AddPropertyManuallyAction.Proceed)
    }

    /**
     * Example: municipality, district and community set but plotNumber "  " gives isNullOrBlank
     * true, so canProceed is false.
     */
    private suspend fun pushCanProceedUISate() {
        _state.emit(
            state.value.copy(
                canProceed = propertyData.municipality != null && propertyData.district != null && propertyData.community != null && !propertyData.plotNumber.isNullOrBlank()
            )
        )
    }

    private suspend fun pushIsFetchingOwnerInfoState(isFetching: Boolean) {
        _state.emit(state.value.copy(isFetchingOwnerInfo = isFetching))
    }

    /**
     * Shared by lookup, owner and submit failures: it clears every busy flag and the shown owner
     * info together, whichever request failed.
     */
    private suspend fun pushResultErrorUIState(error: Result.Error?) {
        _state.emit(
            state.value.copy(
                isFetchingLookUps = false,
                isFetchingOwnerInfo = false,
                isSubmitting = false,
                ownerInfo = null,
                error = error
            )
        )
    }
}
