/*
 * Which side a party is being added to, plaintiff or defendant.
 */
package ae.mitevel.dari.core.local.entity.drc

enum class AddDRCPartyMode(val key : String) {

    ADD_PLAINTIFF("PLAINTIFF"),
    ADD_DEFENDANT("DEFENDANT");

    companion object {


    }
}
