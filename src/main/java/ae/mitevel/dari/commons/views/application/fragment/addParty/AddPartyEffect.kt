/*
 * Sealed set of one-off effects, where dismissal is the only one.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

sealed class AddPartyEffect {
    object Dismiss : AddPartyEffect()
}
