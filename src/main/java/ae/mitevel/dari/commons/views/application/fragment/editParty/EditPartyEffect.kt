/*
 * One-shot effect that the edit-party fragment handles by popping the back stack.
 */
package ae.mitevel.dari.commons.views.application.fragment.editParty

sealed class EditPartyEffect {
    object Dismiss : EditPartyEffect()
}
