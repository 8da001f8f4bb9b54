/*
 * Maps company origin strings to enum constants, defaulting to inside-UAE when no value matches.
 */
package ae.mitevel.dari.core.local.entity.company

enum class CompanyOrigin(val value : String) {
    INSIDE_UAE("Inside_UAE"),
    OUTESIDE_UAE("Outside_UAE");

    companion object{

        fun getType(value : String?) : CompanyOrigin {
            for (type in entries){
                if (type.value == value){
                    return type
                }
            }
            // Null or unmatched input, including a different letter case such as "inside_uae",
            // lands here.
            return INSIDE_UAE
        }
    }

}
