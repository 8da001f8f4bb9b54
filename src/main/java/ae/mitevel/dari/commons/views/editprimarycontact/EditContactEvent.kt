/*
 * Events for the edit-contact screen; the fragment pops the back stack on Dismiss, shows a
 * ShowError's error, and ignores the rest.
 */
package ae.mitevel.dari.commons.views.editprimarycontact

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result

sealed class EditContactEvent {
    data class Submit(val contact: PrimaryContact) : EditContactEvent()
    data object Dismiss : EditContactEvent()
    data class ShowError(val error: Result.Error) : EditContactEvent()
    data class UpdateContactData(val email: String, val phone: String) : EditContactEvent()
}
