/*
 * Events passed between the add-contact fragment and its view model: fetch by EID and birth date,
 * submit a contact, show an error, or dismiss.
 */
package ae.mitevel.dari.commons.views.addprimarycontact

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result

sealed class AddContactEvent {
    data class FetchContactData(val eid :String, val dateOfBirth : String?) :AddContactEvent()
    data class Submit(val addedPrimaryContact: PrimaryContact) : AddContactEvent()
    data class ShowError(val error: Result.Error) : AddContactEvent()
    object Dismiss : AddContactEvent()
}
