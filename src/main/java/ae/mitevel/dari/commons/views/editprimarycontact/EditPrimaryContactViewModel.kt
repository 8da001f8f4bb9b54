/*
 * Holds the state of the edit-contact screen for one application's primary contact. The view fills
 * _email and _phone and calls verify to switch addContactViewState between submittable and not.
 * Posting UpdateContactData on _event makes the event mediator observe the repository update,
 * which mirrors Loading, Error and Success into fetchContactDataState. On success it publishes an
 * edited copy of the contact and chains Submit, which saves that copy in savedStateHandle and then
 * emits Dismiss.
 */
package ae.mitevel.dari.commons.views.editprimarycontact

import ae.mitevel.dari.commons.ui.extensions.isValidEmail
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.utils.flowOF

import android.util.Patterns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

class EditPrimaryContactViewModel(
    private val savedStateHandle: SavedStateHandle?, private val leaseRepo: LeasingRepo,
    private val applicationId: Long,
    val primaryContact: PrimaryContact
) : ViewModel() {

    /**
     * Starts as the passed-in contact and is replaced by the edited copy after a successful
     * update.
     */
    private val _fetchedContactLiveData = MutableLiveData<PrimaryContact>()

    @JvmField

    val fetchedContactLiveData: MutableLiveData<PrimaryContact> = _fetchedContactLiveData

    /**
     * Input values read by verify; a null value counts as invalid.
     */
    @JvmField

    val _email = MutableLiveData<String>()
    @JvmField
    val _phone = MutableLiveData<String>()

    private val _addContactViewState = MutableLiveData<EditContactViewState>()
    val addContactViewState: MutableLiveData<EditContactViewState> = _addContactViewState

    private val _fetchContactDataState = MutableLiveData<FetchContactDataState>()
    val fetchContactDataState: MutableLiveData<FetchContactDataState> = _fetchContactDataState

    @JvmField

    val _event = SingleLiveData<EditContactEvent>()
    /**
     * The handler returns true for UpdateContactData and Submit and false for any other event.
     */
    val event: SingleMediatorLiveData<EditContactEvent> = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            is EditContactEvent.UpdateContactData -> {
                // Each UpdateContactData adds a new source that runs the update with the event's
                // phone and email for this applicationId.
                mediator.addSource(
                    flowOF {
                        leaseRepo.updatePrimaryContact(applicationId, event.phone, event.email)
                    }.asLiveData()
                ) { result ->
                    when (result) {
                        is Result.Error -> _fetchContactDataState.setValue(
                            FetchContactDataState.FetchingContactDataStateFailed(
                                result
                            )
                        )

                        Result.Loading -> _fetchContactDataState.setValue(FetchContactDataState.FetchingContactDataState)
                        is Result.Success -> {
                            _fetchContactDataState.setValue(FetchContactDataState.FetchingContactDataStateSuccess)
                            // The copy keeps the original id, eid and names, and takes email and
                            // phone from the event. It passes false as the seventh argument and
                            // turns null nationalities into empty strings.
                            val primaryContact = PrimaryContact(
                                primaryContact.id,
                                primaryContact.eid,
                                primaryContact.nameAr,
                                primaryContact.nameEn,
                                event.email,
                                event.phone,
                                false,
                                primaryContact.nationalityAr.orEmpty(),
                                primaryContact.nationalityEn.orEmpty(),
                                primaryContact.dateOfBirth
                            )
                            _fetchedContactLiveData.setValue(primaryContact)
                            // Submit is sent through the same mediator, so the edited contact is
                            // saved before Dismiss is emitted.
                            _event.setValue(EditContactEvent.Submit(primaryContact))
                        }

                        else -> {}
                    }
                    // Runs after every result, including Loading and Error, so the submit state
                    // tracks the current inputs.
                    verify()
                }
                true
            }

            is EditContactEvent.Submit -> {
                // Stored before Dismiss so it is already in saved state when the screen closes.
                // The step is skipped when savedStateHandle is null.
                savedStateHandle?.set("EDITED_CONTACT_KEY", event.contact)
                _event.setValue(EditContactEvent.Dismiss)
                true
            }

            else -> false
        }
    }

    /**
     * Submit stays disabled until verify finds valid inputs.
     */
    init {
        fetchContactDataState.setValue(FetchContactDataState.NotFetched)
        addContactViewState.setValue(EditContactViewState.CanNotSubmit)
        fetchedContactLiveData.setValue(primaryContact)

    }

    fun verify() {
        val email = _email.value
        val phone = _phone.value
        // Submit is allowed only when email is non-null and passes isValidEmail, and phone is
        // non-null, not blank, and fully matches Patterns.PHONE. For example, a phone of "   "
        // fails the blank check before the pattern is tried.
        val canSubmit = !(email == null || !email.isValidEmail() || phone == null || phone.trim()
            .isEmpty() || !Patterns.PHONE.matcher(phone).matches())
        _addContactViewState.setValue(if (canSubmit) EditContactViewState.CanSubmit else EditContactViewState.CanNotSubmit)
    }
}
