/*
 * Project usage categories, with a lookup that treats anything it does not recognise as ALL.
 */
package ae.mitevel.dari.core.local.entity.directory.project

enum class DirectoryProjectUsageType(val key : String){

    RESIDENTIAL("RESIDENTIAL"),
    COMMERCIAL("COMMERCIAL"),
    MIXED_USE("MIXED_USE"),
    ALL("");

    companion object{

        fun getType(it : String?) : DirectoryProjectUsageType{
            for(type in values()){
                // equals is case-sensitive, so "residential" yields ALL, and null also falls back
                // to ALL.
                if (type.key.equals(it)){
                    return type
                }
            }
            return ALL
        }
    }
}
