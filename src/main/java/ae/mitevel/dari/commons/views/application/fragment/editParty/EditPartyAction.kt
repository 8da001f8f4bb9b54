/*
 * User intents on the party editing screen: dismiss it, or submit an edited party.
 */
package ae.mitevel.dari.commons.views.application.fragment.editParty

import ae.mitevel.dari.core.local.entity.Party

sealed class EditPartyAction {
    object Dismiss : EditPartyAction()
    data class Submit(val party: Party) : EditPartyAction()
}
