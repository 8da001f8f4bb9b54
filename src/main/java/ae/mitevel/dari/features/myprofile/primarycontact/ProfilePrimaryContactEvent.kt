/*
 * A closed set of primary-contact events, where the data-free ones are singletons and the others
 * carry a ContactItem or a message.
 */
package ae.mitevel.dari.features.myprofile.primarycontact

import ae.mitevel.dari.commons.views.popup.MicroInteractionType

sealed class ProfilePrimaryContactEvent {
    object LoadPrimaryContacts : ProfilePrimaryContactEvent()

    /**
     * Pairs the message text with a MicroInteractionType for display.
     */
    data class ShowMessage(
        val message: String,
        val type: MicroInteractionType
    ) : ProfilePrimaryContactEvent()

    object AddPrimaryContact : ProfilePrimaryContactEvent()
    /**
     * Select and remove both carry the affected ContactItem, which is compared by value.
     */
    data class SelectPrimaryContact(val item: ContactItem) : ProfilePrimaryContactEvent()
    data class RemovePrimaryContact(val item: ContactItem) : ProfilePrimaryContactEvent()
    object Dismiss : ProfilePrimaryContactEvent()
}
