/*
 * Reads leasing flag lists to decide whether an occupant is required.
 */
package ae.mitevel.dari.core.local.entity.leasing

enum class BusinessFlags(val key: String) {
    OccupantWithBackOfficeApproval("OccupantWithBackOfficeApproval"),
    OccupantWithOutBackOfficeApproval("OccupantWithOutBackOfficeApproval");

    companion object {
        fun isOccupantMandatory(flags: List<String>?): Boolean {
            // Null or empty lists mean required; for example, a list holding
            // OccupantWithBackOfficeApproval gives false.
            return if (flags.isNullOrEmpty()) true
            else flags.none { it == OccupantWithBackOfficeApproval.key || it == OccupantWithOutBackOfficeApproval.key }
        }
    }
}
