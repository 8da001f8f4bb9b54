/*
 * Declares an empty holder class with a nested empty Result class.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty

class AddDRCPartyConstants {

    class Result

}
