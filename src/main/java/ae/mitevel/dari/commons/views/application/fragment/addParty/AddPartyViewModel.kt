/*
 * Backs the add-party screen: UI calls become actions on a shared flow, and each collector started
 * in init turns its action type into an effect or passes it on to a handler. The form's fields and
 * the selected party type drive validateInputs, which sets isFetchEnabled on the UI state. Submit
 * stores fetchedParty in the saved state handle before it emits the Dismiss effect. Countries from
 * the lookups repo are cached, and government-entity searches run through their own flow.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.ui.extensions.isValidEmail
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.lookup.Country
import ae.mitevel.dari.core.remote.data
import ae.mitevel.dari.core.remote.response.PartyType
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.SharedFlowAsMutable
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddPartyViewModel(
    handle: SavedStateHandle?,
    @JvmField internal val title: String?,
    @JvmField val cta: String?,
    lookUpsRepo: LookUpsRepo,
    internal val partiesRepo: PartiesRepo,
    internal val resourcesLoader: ResourcesLoader,
) : ViewModel() {

    /**
     * Submit writes this value, null included, to the handle under "PARTY_DETAILS".
     */
    internal var fetchedParty: Party? = null
    /**
     * A result whose data is null keeps the previous list rather than clearing it.
     */
    internal var _countries: List<Country> = listOf()
    internal val _uiState = MutableStateFlow(AddPartyUIState())
    /**
     * Read-only view of _uiState, which starts from a default AddPartyUIState().
     */
    val uiState: Flow<AddPartyUIState> = _uiState

    internal val _action = MutableSharedFlow<AddPartyAction>()
    /**
     * Each call launches its own coroutine and returns at once. _action has no replay, so an
     * action emitted while no collector is subscribed is lost.
     */
    internal val processAction: (AddPartyAction) -> Unit = { action ->
        viewModelScope.launch {
            _action.emit(action)
        }
    }

    internal val _effect = MutableSharedFlow<AddPartyEffect>()
    val effect: SharedFlow<AddPartyEffect> = _effect
    /**
     * Effects follow the same path; with no replay, an effect emitted while the UI is not
     * collecting is dropped.
     */
    private val processEffect: (AddPartyEffect) -> Unit = { effect ->
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }

    fun dismiss() = processAction(AddPartyAction.Dismiss)

    internal var _applicationFields: List<ApplicationField> = listOf()
    set(value) {
        field = value
        viewModelScope.launch {
            _applicationFieldsFlow.emit(value)
        }
    }
    /**
     * No replay, so a late subscriber misses earlier lists; validateInputs therefore reads
     * _applicationFields directly.
     */
    internal val _applicationFieldsFlow = MutableSharedFlow<List<ApplicationField>>()
    val applicationFieldsFlow: SharedFlow<List<ApplicationField>> = _applicationFieldsFlow
    /**
     * Chooses which branch of validateInputs runs; it starts as UAE.
     */
    internal var selectedPartyType: PartyType = PartyType.UAE
    fun submit() {
        processAction(AddPartyAction.Submit)
    }

    data class GovEntitiesSearchData(
        val entityNumber: String? = null,
        val nameEn: String? = null,
        val nameAr: String? = null,
    ) {
        /**
         * True when at least one key is non-empty, e.g. only nameAr = "x". The same rule filters
         * searches and validates the GOVERNMENT type.
         */
        fun isValid() = !entityNumber.isNullOrEmpty() || !nameEn.isNullOrEmpty() || !nameAr.isNullOrEmpty()
    }

    /**
     * The initial NullGovEntities value passes through the same isValid filter as later values.
     */
    internal val govEntitiesSearchFlow: SharedFlowAsMutable<GovEntitiesSearchData> =
        CustomMutableSharedFlow(initialValue = NullGovEntities)

    init {
        _action.filterIsInstance<AddPartyAction.Dismiss>().onEach {
            processEffect(AddPartyEffect.Dismiss)
        }.launchIn(viewModelScope)
        _action.filterIsInstance<AddPartyAction.Submit>().onEach {
            // The party is stored before the Dismiss effect goes out. With a null handle nothing
            // is stored, but the screen is still dismissed.
            handle?.set("PARTY_DETAILS", fetchedParty)
            processEffect(AddPartyEffect.Dismiss)
        }.launchIn(viewModelScope)
        _action.filterIsInstance<AddPartyAction.UpdateSelectedPartyType>().onEach {
            // Inside onEach, `this` is the ViewModel, which is passed to the handler.
            updateSelectedPartyType(this, it)
        }.launchIn(viewModelScope)
        _action.filterIsInstance<AddPartyAction.FetchDetails>().onEach {
            fetchDetails(this)
        }.launchIn(viewModelScope)
        // distinctUntilChanged skips a result equal to the one before it.
        lookUpsRepo.getCountries()
            .distinctUntilChanged()
            .onEach { result ->
                _countries = result.data ?: _countries
            }.launchIn(viewModelScope)
    }

    /**
     * Searches with no non-empty key are dropped. transformLatest cancels a search still running
     * when new search data arrives, so only the latest search is listed.
     */
    val govEntities =
        govEntitiesSearchFlow
            .filter { it.isValid() }
            .transformLatest(GovEntitiesSearchLambda(this))
            .onEach { handleGovEntitiesPaging(it) }
            .statInWithIntValueAndTimeOut(viewModelScope)

    /**
     * Fields are matched by key and by type, so a field with the right key but another type counts
     * as missing.
     */
    fun validateInputs(): Boolean {
        var allValid: Boolean

        when (selectedPartyType) {
            PartyType.UAE -> {
                val emiratesIdNumber = _applicationFields.find { field -> field.key == Fields.EID.key && field is EditTextField }
                    ?.let { it as EditTextField }?.value
                val dateOfBirthTimestamp = _applicationFields.find { field -> field.key == Fields.DATE_OF_BIRTH.key && field is DateSelectionField }
                    ?.let { it as DateSelectionField }?.selectedDate
                allValid = !(emiratesIdNumber.isNullOrEmpty() ||
                        dateOfBirthTimestamp == null)
            }

            // Email is optional: a null or blank email skips the format check, and passport number
            // and nationality alone decide.
            PartyType.NonUAE -> {
                val passportNumber = _applicationFields.find { field -> field.key == Fields.PASSPORT_NUMBER.key && field is EditTextField }
                    ?.let { it as EditTextField }?.value
                val nationality = _applicationFields.find { field -> field.key == Fields.NATIONALITY.key && field is DropdownField }
                    ?.let { it as DropdownField }?.value
                val email = _applicationFields.find { field -> field.key == Fields.EMAIL.key && field is EditTextField }
                    ?.let { it as EditTextField }?.value

                allValid = !((!email.isNullOrBlank() && !email.isValidEmail()) ||
                        passportNumber.isNullOrEmpty() ||
                        nationality.isNullOrEmpty())
            }

            // Only a non-empty trade licence number is needed.
            PartyType.COMPANY -> {
                val tradeLicenseNumber = _applicationFields.find { it.key == Fields.TRADE_LICENSE_NUMBER.key && it is EditTextField }
                    ?.let { it as EditTextField }?.value

                allValid = !tradeLicenseNumber.isNullOrEmpty()
            }

            PartyType.GOVERNMENT -> {
                val entityIdNumber = _applicationFields.find { it.key == Fields.ENTITY_ID_NUMBER.key && it is EditTextField }
                    ?.let { it as EditTextField }?.value

                val nameEn = _applicationFields.find { it.key == Fields.NAME_EN.key && it is EditTextField }
                    ?.let { it as EditTextField }?.value

                val nameAr = _applicationFields.find { it.key == Fields.NAME_AR.key && it is EditTextField }
                    ?.let { it as EditTextField }?.value

                // Valid when any one of entity number, English name or Arabic name is filled.
                allValid = GovEntitiesSearchData(
                    entityNumber = entityIdNumber,
                    nameEn = nameEn,
                    nameAr = nameAr,
                ).isValid()
            }
            else -> {
                // Any other party type passes without checks.
                allValid = true
            }
        }
        // The state is updated in a launched coroutine, so isFetchEnabled can change after this
        // method returns. While isLoading is true, fetch stays disabled even when allValid is
        // true.
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isFetchEnabled = !it.isLoading && allValid,
                )
            }
        }
        // The return value reflects only the fields, not the loading state.
        return allValid
    }
}
