/*
 * Expert specialities, looked up by exact value, with None as the fallback.
 */
package ae.mitevel.dari.core.local.entity.drc

enum class ExpertType(val value : String) {

    FINANCE("FINANCE"),
    CIVIL_ENGINEER("CIVIL_ENGINEER"),
    ARCHITECT("ARCHITECT"),
    TRANSLATOR("TRANSLATOR"),
    None("None");


    companion object {

        fun getType(value : String?): ExpertType {

            for(type in entries){
                // The compare is case-sensitive, so "finance" does not match FINANCE and yields
                // None.
                if(type.value == value){
                    return type
                }
            }
            return None
        }
    }


}
