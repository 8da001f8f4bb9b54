/*
 * The private constructor blocks instances, and the companion object is empty, so no navigation
 * actions are offered.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty

class AddDRCPartyFragmentDirections private constructor() {
  companion object
}
