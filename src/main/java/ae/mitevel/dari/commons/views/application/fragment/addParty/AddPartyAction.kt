/*
 * Sealed set of actions, so a when over it must handle fetch, submit, dismiss and a chosen party
 * type.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.core.remote.response.PartyType

sealed class AddPartyAction {
    object FetchDetails: AddPartyAction()
    object Submit: AddPartyAction()
    object Dismiss: AddPartyAction()
    data class UpdateSelectedPartyType(val partyType: PartyType) : AddPartyAction()
}
