/*
 * Holds the state of the contact selection screen and returns its result through a
 * SavedStateHandle. On creation it marks the contact whose id matches the preselected ID and
 * publishes the full list. A Submit event stores either the chosen contact or the same-as-lessor
 * flag, then posts Dismiss back into the same event stream.
 */
package ae.mitevel.dari.commons.views.selectprimarycontact

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SelectPrimaryContactViewModel(
    private val savedStateHandle: SavedStateHandle?,
    applicationId: Long?,
    internal val contacts: List<PrimaryContact>,
    private val selectedPrimaryContact: Long,
    sameAsPrimaryLessorValue: Boolean,
    sameAsPrimaryLessorValueIsEnabled: Boolean
) : ViewModel() {

    val _isSameAsPrimaryLessorValue = MutableLiveData(sameAsPrimaryLessorValue)
    val isSameAsPrimaryLessorValue: MutableLiveData<Boolean> = _isSameAsPrimaryLessorValue

    val isSameAsPrimaryLessorValueIsEnabled : MutableLiveData<Boolean> = MutableLiveData(sameAsPrimaryLessorValueIsEnabled)

    val selectedContacts = mutableListOf<ContactItem>()

    /**
     * The count starts at 0 no matter which contact is preselected.
     */
    internal val _selectedCount = MutableLiveData(0)
    val selectedCount = _selectedCount

    internal val currentSelectedContact = MutableLiveData<PrimaryContact?>()

    private val _items: MutableLiveData<List<PrimaryContact>> = MutableLiveData()
    val items: MutableLiveData<List<PrimaryContact>> = _items

    internal val _event: SingleLiveData<SelectContactEvent> = SingleLiveData()

    val event =
        _event.toSingleMediatorLiveData { event, mediator ->
            when (event) {
                is SelectContactEvent.Submit -> {
                    // A Submit that carries a contact stores it under SELECTED_CONTACT_KEY. A
                    // Submit with no contact stores the same-as-lessor flag instead, using false
                    // when the LiveData holds null.
                    event.selectedPrimaryContact?.let { savedStateHandle?.set("SELECTED_CONTACT_KEY", it) }
                        ?: run {
                            savedStateHandle?.set("SAME_AS_PRIMARY_LESSOR", _isSameAsPrimaryLessorValue.value?:false)
                        }
                    // Dismiss is posted only after the result is written, so the result is in the
                    // handle before the screen closes.
                    _event.value = SelectContactEvent.Dismiss
                    true
                }
                else -> false
            }
        }

    init {
        // firstOrNull gives null when no contact has the ID, for example with the default -1,
        // which leaves nothing selected.
        currentSelectedContact.value = contacts.firstOrNull { it.id == selectedPrimaryContact }
        _items.value = contacts
    }
}
