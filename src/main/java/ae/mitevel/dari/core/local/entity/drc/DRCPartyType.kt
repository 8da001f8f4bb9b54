/*
 * Party kinds, with a lookup that yields None for null or unknown strings.
 */
package ae.mitevel.dari.core.local.entity.drc

enum class DRCPartyType(val value : String) {

    None("None"),
    INDIVIDUAL("Individual"),
    COMPANY("Company");

    companion object {

        fun getType(value : String?): DRCPartyType {
            for (type in entries){
                // The match is exact, so "INDIVIDUAL" in upper case gives None.
                if (type.value == value){
                    return type
                }
            }
            return None
        }

    }
}
