/*
 * Drives a screen that looks up a party by eid and date of birth, takes an email and phone from
 * the user, and submits them as a primary contact. Events posted to _event pass through a mapper.
 * FetchContactData subscribes to the repository lookup and stores the mapped contact. Submit saves
 * the added contact into the saved state and then posts Dismiss. submit() picks a lease or a
 * profile use case, and its results drive the view state and post further events, while verify()
 * gates submission on the fetched ID and the typed email and phone.
 */
package ae.mitevel.dari.commons.views.addprimarycontact

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.usecase.application.lease.AddLeasePrimaryContactUseCase
import ae.mitevel.dari.core.usecase.user.AddProfilePrimaryContactUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddPrimaryContactViewModel(
    val savedStateHandle: SavedStateHandle?,
    val partiesRepo: PartiesRepo,
    val addProfilePrimaryContactUseCase: AddProfilePrimaryContactUseCase,
    val addLeasePrimaryContactUseCase: AddLeasePrimaryContactUseCase,
    val applicationId: Long?,
    val emirateId: String?,
    val unifiedNo: String?,
    val licenseNo: String?
) : ViewModel() {

    /**
     * Holds the last successfully fetched party. It is null before any fetch and after a failed
     * one, which keeps verify() at CanNotSubmit.
     */
    private var fetchedContactData: PrimaryContact? = null

    /**
     * The fixed US locale keeps the yyyy-MM-dd output in ASCII digits whatever the device locale
     * is.
     */
    internal val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val _addContactViewState = MutableLiveData<AddContactViewState>()
    val addContactViewState: MutableLiveData<AddContactViewState> = _addContactViewState
    private val _fetchContactDataState = MutableLiveData<FetchContactDataState>()
    val fetchContactDataState: MutableLiveData<FetchContactDataState> = _fetchContactDataState
    /**
     * Raw event input. This class itself posts Dismiss, ShowError and Submit here, and event
     * relays every posted value through the mapper below.
     */
    @JvmField
    val _event = SingleLiveData<AddContactEvent>()

    // The mapper returns true when it handled the event itself.
    val event: SingleMediatorLiveData<AddContactEvent> =
        _event.toSingleMediatorLiveData { event, mediator ->
            when (event) {
                is AddContactEvent.FetchContactData -> {
                    // Each FetchContactData subscribes the mediator to a new repository lookup,
                    // and each Loading, Success or Error it emits updates fetchContactDataState.
                    mediator.addSource(
                        partiesRepo.getContractDetails(event.eid, event.dateOfBirth)
                    ) { result ->
                        when (result) {
                            is Result.Success -> {
                                _fetchContactDataState.value =
                                    FetchContactDataState.FetchingContactDataStateSuccess
                                val party = result.data
                                // eid falls back to unifiedNumber and then to an empty string. A
                                // party with no eid but unifiedNumber U1 gets eid U1. With
                                // neither, it gets "", which verify() treats as blank.
                                fetchedContactData = PrimaryContact(
                                    id = 0,
                                    isSelected = false,
                                    eid = party.eid ?: party.unifiedNumber ?: "",
                                    nameAr = party.nameAr ?: "",
                                    nameEn = party.nameEn ?: "",
                                    email = party.email ?: "",
                                    phone = party.phoneNumber ?: "",
                                    nationalityAr = party.nationalityAr ?: "",
                                    nationalityEn = party.nationalityEn ?: "",
                                    dateOfBirth = party.birthDate,
                                ).also {
                                    // Published only on success, so observers keep the last good
                                    // contact even after a later failure clears
                                    // fetchedContactData.
                                    _fetchedContactLiveData.value = it
                                }
                            }

                            is Result.Error -> {
                                fetchedContactData = null
                                _fetchContactDataState.value =
                                    FetchContactDataState.FetchingContactDataStateFailed(result)
                            }

                            Result.Loading -> {
                                _fetchContactDataState.value =
                                    FetchContactDataState.FetchingContactDataState
                            }
                        }
                        // Runs after every result, including Loading and Error. On Error,
                        // fetchedContactData is cleared, so submit stays disabled.
                        verify()
                    }
                    true
                }
                is AddContactEvent.Submit -> {
                    // Stores the added contact under ADDED_CONTACT_KEY. With a null handle nothing
                    // is stored, but Dismiss is still posted.
                    savedStateHandle?.set(ADDED_CONTACT_KEY, event.addedPrimaryContact)
                    // Goes back through the mapper, which returns false for Dismiss as it does for
                    // any event it does not handle.
                    _event.value = AddContactEvent.Dismiss
                    true
                }
                else -> false
            }
        }

    private val _fetchedContactLiveData: MutableLiveData<PrimaryContact> = MutableLiveData()
    val fetchedContactLiveData: MutableLiveData<PrimaryContact> = _fetchedContactLiveData
    /**
     * Setting email or phone does not re-check anything, so verify() must run afterwards for the
     * view state to reflect the new value.
     */
    var email: kotlin.String = ""
    var phone: kotlin.String = ""

    init {
        // Starts with no lookup and submission disabled until a fetch and valid input arrive.
        _fetchContactDataState.value = FetchContactDataState.NotFetched
        addContactViewState.value = AddContactViewState.CanNotSubmit
    }

    fun submit(): Unit {
        viewModelScope.launch {
            // Combines the fetched identity fields with the current email and phone. If nothing
            // was fetched, the identity fields become empty strings and dateOfBirth is null.
            val primaryContact: PrimaryContact = PrimaryContact(
                id = 0,
                isSelected = false,
                eid = fetchedContactData?.eid ?: "",
                email = email,
                nameAr = fetchedContactData?.nameAr ?: "",
                nameEn = fetchedContactData?.nameEn ?: "",
                nationalityAr = fetchedContactData?.nationalityAr ?: "",
                nationalityEn = fetchedContactData?.nationalityEn ?: "",
                phone = phone,
                dateOfBirth = fetchedContactData?.dateOfBirth
            )
            // -1 is the navigation default meaning no application. For example, applicationId 42
            // adds the contact to that lease application along with licenseNo, emirateId and
            // unifiedNo, while null or -1 adds it to the user's profile instead.
            val flow = if (applicationId != null && applicationId != -1L) {
                addLeasePrimaryContactUseCase(
                    primaryContact,
                    applicationId,
                    licenseNo,
                    emirateId,
                    unifiedNo
                )
            } else {
                addProfilePrimaryContactUseCase(
                    primaryContact
                )
            }

            // collectLatest cancels handling of an older result once a newer one arrives.
            // viewModelScope runs on the main dispatcher, so the LiveData values can be assigned
            // directly.
            flow.collectLatest { result ->
                when (result) {
                    Result.Loading -> {
                        _addContactViewState.value = AddContactViewState.Submitting
                    }
                    is Result.Error -> {
                        // Re-enables submission so the user can retry after the error is shown.
                        _addContactViewState.value = AddContactViewState.CanSubmit
                        _event.value = AddContactEvent.ShowError(result)
                    }
                    is Result.Success -> {
                        // Disables submission after success so the same contact is not sent twice
                        // while the screen dismisses.
                        _addContactViewState.value = AddContactViewState.CanNotSubmit
                        // Goes back through the mapper, which stores result.data in saved state
                        // and posts Dismiss.
                        _event.value = AddContactEvent.Submit(result.data)
                    }
                }
            }
        }
    }

    /**
     * All three conditions must hold. For example, a fetched eid with an email filled in but a
     * blank phone gives CanNotSubmit.
     */
    fun verify() {
        _addContactViewState.value = if (!fetchedContactData?.eid.isNullOrBlank() &&
            email.isNotBlank() &&
            phone.isNotBlank()
        ) {
            AddContactViewState.CanSubmit
        } else {
            AddContactViewState.CanNotSubmit
        }
    }

    companion object {
        /**
         * Key under which the Submit handler writes the added PrimaryContact into
         * savedStateHandle.
         */
        const val ADDED_CONTACT_KEY = "ADDED_CONTACT_KEY"
    }

}
