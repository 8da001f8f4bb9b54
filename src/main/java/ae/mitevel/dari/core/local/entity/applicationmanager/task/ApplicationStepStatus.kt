/*
 * Step statuses with string values, resolved from text by a lookup that falls back to UNKNOWN.
 */
package ae.mitevel.dari.core.local.entity.applicationmanager.task

enum class ApplicationStepStatus(val value: String) {
    PENDING("PENDING"),
    IN_PROGRESS("IN_PROGRESS"),
    COMPLETED("COMPLETED"),
    REJECTED("REJECTED"),
    CANCELLED("CANCELLED"),
    RETURNED("RETURNED"),
    APPROVED("APPROVED"),
    REVIEW("REVIEW"),
    UNDER_VALUATION_REVIEW("UNDER_VALUATION_REVIEW"),
    COMPANY_ADMIN_REVIEW("COMPANY_ADMIN_REVIEW"),
    COMPANY_ADMIN_APPROVAL("COMPANY_ADMIN_APPROVAL"),
    UNKNOWN("");

    companion object {
        /**
         * contentEquals compares case-sensitively and is false for null input, so null or
         * unmatched text such as "pending" yields UNKNOWN.
         */
        fun getValue(mime: String?): ApplicationStepStatus {
            return entries.firstOrNull { it.value.contentEquals(mime) } ?: UNKNOWN
        }
    }
}
