package ae.mitevel.dari.commons.views.selectprimarycontact

import ae.mitevel.dari.core.local.entity.user.PrimaryContact

/**
 * Submit carries the chosen contact, or null when "same as primary lessor" is checked.
 */
sealed class SelectContactEvent {
    data class SelectContact(val ids: List<Long>) : SelectContactEvent()
    data class UnSelectContact(val id: Long) : SelectContactEvent()
    data class Submit(val selectedPrimaryContact: PrimaryContact?) : SelectContactEvent()
    object Dismiss : SelectContactEvent()
}
