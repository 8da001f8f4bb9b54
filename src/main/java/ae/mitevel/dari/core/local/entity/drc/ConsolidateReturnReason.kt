/*
 * Reasons for returning a consolidation, parsed from their exact string values.
 */
package ae.mitevel.dari.core.local.entity.drc

enum class ConsolidateReturnReason(val value : String) {

    MORE_INFORMATION_REQUIRED("MORE_INFORMATION_REQUIRED"),
    MORE_DOCUMENTS_REQUIRED("MORE_DOCUMENTS_REQUIRED"),
    OTHER("OTHER");

    companion object{

        fun getType(value : String?) : ConsolidateReturnReason{

            for(type in ConsolidateReturnReason.entries){
                if(type.value == value){
                    return type
                }
            }
            // Null, unknown or differently cased input, such as "other_reason", is reported as
            // OTHER.
            return OTHER
        }
    }
}
