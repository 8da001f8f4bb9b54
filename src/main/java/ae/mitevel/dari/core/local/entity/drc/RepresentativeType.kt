/*
 * Representative kinds, lawyer or POA, with None for absent or unknown values.
 */
package ae.mitevel.dari.core.local.entity.drc

enum class RepresentativeType(val value : String) {

    None("None"),
    LAWYER("LAWYER"),
    POA("POA");

    companion object {
        fun getType(value : String?): RepresentativeType {
            for (type in entries){
                // The comparison is exact, so "Lawyer" yields None.
                if (type.value == value){
                    return type
                }
            }
            return None
        }
    }
}
