/*
 * Who pays the expert fee, parsed from exact strings.
 */
package ae.mitevel.dari.core.local.entity.drc

enum class ExpertFeePaidBy(val value : String) {

    BOTH("BOTH"),
    DEFENDANT("DEFENDANT"),
    PLAINTIFF("PLAINTIFF");

    companion object {
        fun getType(value : String?) : ExpertFeePaidBy {

            for (type in ExpertFeePaidBy.entries){
                if (type.value == value){
                    return type
                }
            }

            // Null or unmatched values default to BOTH, for example "plaintiff" in lower case.
            return BOTH
        }
    }
}
