/*
 * Contract status values, with a lenient lookup from their string keys that falls back to UNKNOWN.
 */
package ae.mitevel.dari.core.local.entity.contract

enum class ContractStatus(val key: String){

    ACTIVE("Active"),
    CLOSED("Closed"),
    EXPIRED("Expired"),
    TERMINATED("Terminated"),
    CANCELLED("Cancelled"),
    ACTIVE_AND_EXPIRED("Active_And_Expired"),
    UNKNOWN("");


    companion object{

        fun getStatus(status : String?) : ContractStatus{
            for(type in values()){
                // The compare ignores case, so both "ACTIVE" and "active" give ACTIVE, while a
                // null status matches no constant.
                if(type.key.contentEquals(status , true)){
                    return type
                }
            }
            return UNKNOWN
        }
    }
}
