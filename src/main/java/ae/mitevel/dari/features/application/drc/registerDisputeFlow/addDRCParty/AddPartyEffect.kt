/*
 * Sealed effect type with a data-free Dismiss object case.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty

sealed class AddPartyEffect {

    object Dismiss : AddPartyEffect()

}
