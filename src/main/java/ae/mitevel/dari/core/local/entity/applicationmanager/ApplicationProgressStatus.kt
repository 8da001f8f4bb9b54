/*
 * Application progress states with their string form; ALL carries null and a lookup maps any
 * string back to an entry, defaulting to UNKNOWN.
 */
package ae.mitevel.dari.core.local.entity.applicationmanager

enum class ApplicationProgressStatus(val state: String?) {
    ALL(null),
    DRAFT("DRAFT"),
    IN_PROGRESS("IN_PROGRESS"),
    COMPLETED("COMPLETED"),
    REJECTED("REJECTED"),
    CANCELLED("CANCELLED"),
    RETURNED("RETURNED"),
    SUBMITTED("SUBMITTED"),
    CANCELED("CANCELED"),
    DMT_REVIEW("DMT_REVIEW"),
    ADD_PROPERTIES("ADD_PROPERTIES"),
    PROPERTIES_VALIDATION("PROPERTIES_VALIDATION"),
    UNKNOWN("");

    companion object {
        /**
         * Exact, case-sensitive match in declaration order: null returns ALL, unmatched text such
         * as "draft" returns UNKNOWN, and CANCELLED and CANCELED are separate entries.
         */
        fun getTaskState(state: String?): ApplicationProgressStatus {
            return entries.firstOrNull { it.state == state } ?: UNKNOWN
        }
    }
}
