/*
 * Subtype of an individual party: none, UAE or non-UAE.
 */
package ae.mitevel.dari.core.local.entity.drc

enum class DRCIndividualPartySubType(val value : String) {

    None("None"),
    UAE("UAE"),
    NonUAE("NonUAE");

    companion object {

    }
}
