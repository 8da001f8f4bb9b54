/*
 * Drives a screen that adds a party to a dispute: it builds the party-type and individual sub-type
 * dropdown options, turns UI intents into lookups and a submit call, and exposes the resulting
 * state and one-shot effects. The view sends AddPartyIntent values through performAction, and a
 * single collector started in init handles them, reading the selection and id fields that the view
 * must set beforehand. A fetch looks up an individual or a company through the repositories and
 * stores the match in uiState, which enables submit. Submit checks that match against ids already
 * added, posts it to DRCRepo and, on success, writes the party details into the saved state handle
 * and emits Dismiss. Validation failures and repository errors both reach uiState.error through
 * pushErrorState.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty


import ae.mitevel.dari.features.application.drc.R
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.DRCIndividualPartySubType
import ae.mitevel.dari.core.local.entity.drc.DRCPartyDetails
import ae.mitevel.dari.core.local.entity.drc.DRCPartyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.SharedFlowAsMutable
import ae.mitevel.dari.core.utils.flowOF
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * addedPartiesIds holds the ids of parties already on the dispute; Submit rejects a match whose
 * uniqueId or trade licence number appears in it. savedStateHandle may be null, in which case a
 * successful submit only dismisses and hands no details back.
 */
class AddDRCPartyViewModel(
    private val savedStateHandle: SavedStateHandle?,
    private val drcRepo: DRCRepo,
    private val companyRepo: CompanyRepo,
    private val applicationId: Long,
    val addPartyMode: AddDRCPartyMode,
    private val addedPartiesIds: List<String>,
    val resourcesLoader: ResourcesLoader,
    val applicationNumber: String

) : ViewModel() {

    /**
     * These inputs are written directly by the view and read only when a FetchPartyInfo intent is
     * handled, so they must be set before that intent is sent.
     */
    var eID: String = ""
    var nonUAEIdNumber: String = ""
    var licenseNumber: String = ""

    /**
     * Both selections start at None, so a fetch before any choice fails with the no-party-selected
     * message; they change only through the UpdatePartyType and UpdatePartySubType intents.
     */
    var selectedType: DRCPartyType = DRCPartyType.None
    var selectedSubType: DRCIndividualPartySubType = DRCIndividualPartySubType.None
    /**
     * Both dropdown flows receive one list each, emitted from init.
     */
    private val _partyTypes = CustomMutableSharedFlow<List<DropdownView.Option>?>(1)
    val partyTypes =
        _partyTypes as SharedFlowAsMutable<List<DropdownView.Option>>
    private val _individualPartySubTypes =
        CustomMutableSharedFlow<List<DropdownView.Option>?>(1)
    val individualPartySubTypes =
        _individualPartySubTypes as SharedFlowAsMutable<List<DropdownView.Option>>
    /**
     * uiState carries the visible outcome: the fetching and submitting flags, the enableSubmit
     * flag, which card shows, the fetched individual or company and the current error.
     */
    private val _uiState = MutableStateFlow(AddPartyUiState())
    val uiState: StateFlow<AddPartyUiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so an intent sent while no collector is active is
     * dropped, and emit suspends until the collector from init has taken the intent.
     */
    private val _intent = MutableSharedFlow<AddPartyIntent>()
    /**
     * Each intent is emitted in its own coroutine, so the caller never blocks even while the
     * collector is busy.
     */
    val performAction: (AddPartyIntent) -> Unit = { intent ->
        viewModelScope.launch {
            _intent.emit(intent)
        }
    }

    /**
     * Effects such as Dismiss are emitted without replay, so a view that is not collecting
     * effectFlow at that moment misses them.
     */
    private val _effectFlow = MutableSharedFlow<AddPartyEffect>()
    val effectFlow: SharedFlow<AddPartyEffect> = _effectFlow.asSharedFlow()
    private val pushEffect: (AddPartyEffect) -> Unit = { effect ->
        viewModelScope.launch {
            _effectFlow.emit(effect)
        }
    }

    /**
     * The options are built before the intent collector starts, so both dropdowns have lists to
     * show before the first intent is handled.
     */
    init {
        val partyTypesTmp: MutableList<DropdownView.Option> = mutableListOf()
        // The placeholder option uses None as its id, so choosing it sets the selection back to
        // None and a later fetch reports that no party is selected.
        partyTypesTmp.add(
            DropdownView.Option(
                id = DRCPartyType.None,
                text = resourcesLoader.getStringOrDefault(R.string.select, ""),
                isDefault = false
            )
        )
        // One option per non-None DRCPartyType value, in declaration order, follows the
        // placeholder; any value other than INDIVIDUAL or COMPANY is labelled with
        // drc_party_type_1.
        partyTypesTmp.addAll(DRCPartyType.values().filter { it != DRCPartyType.None }.map {
            DropdownView.Option(
                id = it,
                text = resourcesLoader.getStringOrDefault(
                    when (it) {
                        DRCPartyType.INDIVIDUAL -> R.string.individual_uppercase
                        DRCPartyType.COMPANY -> R.string.drc_party_type_2
                        else -> R.string.drc_party_type_1
                    }, ""
                ),
                isDefault = false,
            )
        })
        // The list is emitted from a coroutine rather than directly because emit is a suspend
        // function.
        viewModelScope.launch {
            _partyTypes.emit(partyTypesTmp)
        }

        val individualPartySubTypesTmp: MutableList<DropdownView.Option> =
            mutableListOf()
        // This placeholder is marked isDefault, unlike the party-type placeholder, whose isDefault
        // is false.
        individualPartySubTypesTmp.add(
            DropdownView.Option(
                id = DRCIndividualPartySubType.None,
                text = resourcesLoader.getStringOrDefault(R.string.select, ""),
                isDefault = true
            )
        )
        // Sub-types follow the same pattern: every non-None value in declaration order, with UAE
        // and NonUAE given their own labels and any other value given drc_party_type_1.
        individualPartySubTypesTmp.addAll(DRCIndividualPartySubType.values()
            .filter { it != DRCIndividualPartySubType.None }
            .map {
                DropdownView.Option(
                    id = it,
                    text = resourcesLoader.getStringOrDefault(
                        when (it) {
                            DRCIndividualPartySubType.UAE -> R.string.uae_party
                            DRCIndividualPartySubType.NonUAE -> R.string.non_uae_party
                            else -> R.string.drc_party_type_1
                        }, ""
                    ),
                    isDefault = false,
                )
            })
        viewModelScope.launch {
            _individualPartySubTypes.emit(individualPartySubTypesTmp)
        }
        // collectLatest cancels the handling of an intent when a newer one arrives, but lookups
        // and submits are started with viewModelScope.launch, so they are not children of this
        // block and keep running after it is cancelled.
        viewModelScope.launch {
            _intent.collectLatest { intent ->
                when (intent) {
                    is AddPartyIntent.DoBack -> {
                        // Back performs no cleanup; it only asks the view to dismiss.
                        pushEffect(AddPartyEffect.Dismiss)
                    }

                    is AddPartyIntent.FetchPartyInfo -> {
                        // The if/else chain yields either an error message or nothing. Each branch
                        // with valid input starts its request and returns early, so only invalid
                        // input reaches the check below. For example, an INDIVIDUAL type with
                        // sub-type None falls into the first branch and yields the
                        // plaintiff-specific message in ADD_PLAINTIFF mode and the general one
                        // otherwise.
                        val errorMessage =
                            if (selectedType == DRCPartyType.None || (selectedType == DRCPartyType.INDIVIDUAL && selectedSubType == DRCIndividualPartySubType.None)) {
                                if (addPartyMode == AddDRCPartyMode.ADD_PLAINTIFF) {
                                    resourcesLoader.getStringOrDefault(R.string.err_no_party_selected_add_plaintiff, "")
                                } else {
                                    resourcesLoader.getStringOrDefault(R.string.err_no_party_selected, "")
                                }
                            } else if (selectedType == DRCPartyType.INDIVIDUAL) {
                                // Any sub-type other than UAE, which at this point cannot be None,
                                // is treated as a non-UAE individual and uses nonUAEIdNumber.
                                if (selectedSubType == DRCIndividualPartySubType.UAE) {
                                    if (eID.isNotEmpty()) {
                                        // The id is copied at the moment the intent is handled, so
                                        // later edits to eID do not change the request already in
                                        // flight.
                                        val idNumber = eID
                                        viewModelScope.launch {
                                            flowOF {
                                                // selectedSubType is read again when the flow runs.
                                                // If it is still UAE, the Emirates ID lookup runs
                                                // with the mode key; otherwise the same id is sent
                                                // as a passport number to the non-resident lookup.
                                                if (selectedSubType == DRCIndividualPartySubType.UAE) drcRepo.fetchIndividualPartyInfo(
                                                    eID = idNumber,
                                                    addDRCPartyModeTag = addPartyMode.key
                                                ) else drcRepo.fetchNonResidentIndividualPartyInfo(
                                                    passportNumber = idNumber
                                                )
                                            }.collect{ result->
                                                when (result) {
                                                    // Loading clears any previous match and error and
                                                    // disables submit, so a stale party can never be
                                                    // submitted while a new lookup is running.
                                                    Result.Loading -> {
                                                        _uiState.update {
                                                            it.copy(
                                                                fetching = true,
                                                                enableSubmit = false,
                                                                showCompanyCard = false,
                                                                companyInfo = null,
                                                                showIndividualCard = false,
                                                                individualInfo = null,
                                                                error = null
                                                            )
                                                        }
                                                    }

                                                    is Result.Error -> {
                                                        // A failed lookup goes through pushErrorState, which
                                                        // also clears both cards and keeps submit disabled.
                                                        pushErrorState(result)
                                                    }

                                                    is Result.Success -> {
                                                        // Success shows only the individual card and enables
                                                        // submit; the stored individualInfo is what Submit
                                                        // later sends and checks for duplicates.
                                                        _uiState.update {
                                                            it.copy(
                                                                fetching = false,
                                                                enableSubmit = true,
                                                                showCompanyCard = false,
                                                                companyInfo = null,
                                                                showIndividualCard = true,
                                                                individualInfo = result.data,
                                                                error = null
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Returning here skips the errorMessage check at the end;
                                        // the lookup continues in its own coroutine.
                                        return@collectLatest
                                    } else {
                                        // An empty Emirates ID never reaches the repository; it
                                        // becomes a validation error instead.
                                        resourcesLoader.getStringOrDefault(R.string.err_emirates_no, "")
                                    }
                                } else {
                                    if (nonUAEIdNumber.isNotEmpty()) {
                                        // As in the UAE branch, the id is captured now, and
                                        // because the sub-type is not UAE here the flow normally
                                        // takes the passport lookup path.
                                        val idNumber = nonUAEIdNumber
                                        viewModelScope.launch {
                                            flowOF {
                                                if (selectedSubType == DRCIndividualPartySubType.UAE) drcRepo.fetchIndividualPartyInfo(
                                                    eID = idNumber,
                                                    addDRCPartyModeTag = addPartyMode.key
                                                ) else drcRepo.fetchNonResidentIndividualPartyInfo(
                                                    passportNumber = idNumber
                                                )
                                            }.collect{ result->
                                                when (result) {
                                                    Result.Loading -> {
                                                        _uiState.update {
                                                            it.copy(
                                                                fetching = true,
                                                                enableSubmit = false,
                                                                showCompanyCard = false,
                                                                companyInfo = null,
                                                                showIndividualCard = false,
                                                                individualInfo = null,
                                                                error = null
                                                            )
                                                        }
                                                    }

                                                    is Result.Error -> {
                                                        pushErrorState(result)
                                                    }

                                                    is Result.Success -> {
                                                        _uiState.update {
                                                            it.copy(
                                                                fetching = false,
                                                                enableSubmit = true,
                                                                showCompanyCard = false,
                                                                companyInfo = null,
                                                                showIndividualCard = true,
                                                                individualInfo = result.data,
                                                                error = null
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Same early return as the UAE branch, so a started lookup
                                        // reports its own errors through the collected results.
                                        return@collectLatest
                                    } else {
                                        // An empty non-UAE id becomes a validation error instead
                                        // of a request.
                                        resourcesLoader.getStringOrDefault(R.string.err_no_non_uae_id, "")
                                    }
                                }
                            } else if (selectedType == DRCPartyType.COMPANY) {
                                // For companies only the licence number is checked; the sub-type
                                // is ignored.
                                if (licenseNumber.isNotEmpty()) {
                                    // The licence number is captured at the moment of handling so
                                    // later input changes do not affect this lookup.
                                    val license = licenseNumber
                                    viewModelScope.launch {
                                        flowOF {
                                            companyRepo.fetchCompanyDetailsByLicenseNumberSuspend(
                                                license
                                            )
                                        }.collect{ result ->
                                            when (result) {
                                                Result.Loading -> {
                                                    _uiState.update {
                                                        it.copy(
                                                            fetching = true,
                                                            enableSubmit = false,
                                                            showCompanyCard = false,
                                                            companyInfo = null,
                                                            showIndividualCard = false,
                                                            individualInfo = null,
                                                            error = null
                                                        )
                                                    }
                                                }

                                                is Result.Error -> {
                                                    pushErrorState(result)
                                                }

                                                is Result.Success -> {
                                                    // Success shows only the company card; its
                                                    // tradeLicenseNumber is used later for both the
                                                    // duplicate check and the submit request.
                                                    _uiState.update {
                                                        it.copy(
                                                            fetching = false,
                                                            enableSubmit = true,
                                                            showCompanyCard = true,
                                                            companyInfo = result.data,
                                                            showIndividualCard = false,
                                                            individualInfo = null,
                                                            error = null
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The company lookup continues independently after this early
                                    // return.
                                    return@collectLatest
                                } else {
                                    // A missing licence number becomes the validation error pushed
                                    // below.
                                    resourcesLoader.getStringOrDefault(R.string.err_no_license, "")
                                }
                            } else {
                                ""
                            }
                        // An empty message means no error to report; this covers the final else
                        // branch, which handles a selected type other than INDIVIDUAL or COMPANY.
                        if (errorMessage.isNotEmpty()) {
                            pushErrorState(Result.Error(errorMessage = errorMessage))
                        }
                    }

                    is AddPartyIntent.Submit -> {
                        // Submit uses whatever individual or company info is in uiState at this
                        // moment, so it depends on a successful fetch having run first.
                        viewModelScope.launch {
                            // A null uniqueId or licence number never matches an entry, so only a
                            // fetched party already in addedPartiesIds is rejected, with a message
                            // that depends on whether a plaintiff or defendant is being added.
                            if (addedPartiesIds.contains(_uiState.value.individualInfo?.uniqueId) || addedPartiesIds.contains(
                                    _uiState.value.companyInfo?.tradeLicenseNumber
                                )
                            ) {
                                // pushErrorState also clears the fetched party and disables
                                // submit, so the user must fetch again before trying another
                                // submit.
                                pushErrorState(Result.Error(
                                    errorMessage = if (addPartyMode == AddDRCPartyMode.ADD_PLAINTIFF) resourcesLoader.getStringOrDefault(
                                        R.string.existing_plaintiff_message,
                                        ""
                                    ) else resourcesLoader.getStringOrDefault(
                                        R.string.existing_defendant_message,
                                        ""
                                    )
                                )
                                )
                            } else {
                                flowOF {
                                    // Individual fields are null for a company match and the
                                    // licence is null for an individual match, so the request
                                    // carries only the identifiers of the party actually fetched.
                                    drcRepo.addManualPartyInfo(
                                        disputeId = applicationId,
                                        eid = _uiState.value.individualInfo?.eid,
                                        nonEid = _uiState.value.individualInfo?.unifiedNumber,
                                        tradeLicense = _uiState.value.companyInfo?.tradeLicenseNumber,
                                        email = _uiState.value.individualInfo?.email,
                                        passport = _uiState.value.individualInfo?.passportNumber,
                                        addDRCPartyModeTag = addPartyMode.key
                                    )
                                }.collectLatest{ result ->
                                    when (result) {
                                        // Only submitting and error change during loading; the
                                        // fetched card stays visible.
                                        Result.Loading -> {
                                            _uiState.update {
                                                it.copy(
                                                    submitting = true,
                                                    error = null
                                                )
                                            }
                                        }

                                        is Result.Error -> {
                                            // A submit failure keeps the fetched party and the
                                            // enableSubmit flag as they are, so the user can retry
                                            // without fetching again.
                                            _uiState.update {
                                                it.copy(
                                                    fetching = false,
                                                    submitting = false,
                                                    error = result
                                                )
                                            }
                                        }

                                        is Result.Success -> {
                                            // The details are written under PARTY_DETAILS so the
                                            // screen that opened this one can read the added party
                                            // from the shared saved state; this happens before
                                            // Dismiss is emitted.
                                            savedStateHandle?.set(
                                                "PARTY_DETAILS",
                                                DRCPartyDetails(
                                                    addMode = addPartyMode,
                                                    type = selectedType,
                                                    subType = selectedSubType,
                                                    companyInfo = _uiState.value.companyInfo,
                                                    individualInfo = _uiState.value.individualInfo
                                                )
                                            )
                                            pushEffect(AddPartyEffect.Dismiss)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is AddPartyIntent.UpdatePartyType -> {
                        // The option id is cast directly, so an option whose id is not a
                        // DRCPartyType would throw here; the options built in init always use
                        // DRCPartyType ids.
                        selectedType = intent.selectedOption.id as DRCPartyType
                        pushNewPartyType(selectedType)
                    }

                    is AddPartyIntent.UpdatePartySubType -> {
                        // The same direct cast applies to sub-type options.
                        selectedSubType = intent.selectedOption.id as DRCIndividualPartySubType
                        pushNewPartySubType(selectedSubType)
                    }
                }
            }
        }
    }

    /**
     * Every error path goes through this function, so an error always comes with no card shown, no
     * fetched data and submit disabled; the submitting flag is not touched.
     */
    fun pushErrorState(e: Result.Error) {
        _uiState.update {
            it.copy(
                error = e,
                fetching = false,
                enableSubmit = false,
                showCompanyCard = false,
                companyInfo = null,
                showIndividualCard = false,
                individualInfo = null
            )
        }
    }

    /**
     * Changing the type drops any previous match and error, so a party fetched for one type cannot
     * be submitted under another.
     */
    private val pushNewPartyType: (DRCPartyType) -> Unit = { newSelectedType ->
        _uiState.update {
            it.copy(
                selectedType = newSelectedType,
                showCompanyCard = false,
                companyInfo = null,
                showIndividualCard = false,
                individualInfo = null,
                error = null
            )
        }
    }

    /**
     * Changing the sub-type likewise clears the fetched individual or company, so a lookup done
     * for a UAE party is not kept after switching to a non-UAE one.
     */
    private val pushNewPartySubType: (DRCIndividualPartySubType) -> Unit = { partySubType ->
        _uiState.update {
            it.copy(
                selectedIndividualType = partySubType,
                showCompanyCard = false,
                companyInfo = null,
                showIndividualCard = false,
                individualInfo = null,
                error = null
            )
        }
    }
}
