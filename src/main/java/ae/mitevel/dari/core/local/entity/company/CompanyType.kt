/*
 * Maps company type strings to headquarters or branch, with headquarters as the default for
 * anything else.
 */
package ae.mitevel.dari.core.local.entity.company

enum class CompanyType(val value : String) {

    HEADQUARTER("HEADQUARTERS"),
    BRANCH("BRANCH");

    companion object{

        fun getType(value : String?) : CompanyType{
            for (type in entries){
                // The match is exact and case-sensitive, so "Branch" falls through to HEADQUARTER.
                if (type.value == value){
                    return type
                }
            }
            return HEADQUARTER
        }
    }
}
