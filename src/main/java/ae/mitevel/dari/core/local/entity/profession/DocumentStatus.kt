/*
 * Maps status strings to document statuses whose keys equal their names.
 */
package ae.mitevel.dari.core.local.entity.profession

enum class DocumentStatus(val key: String) {
    PENDING("PENDING"),
    IN_PROGRESS("IN_PROGRESS"),
    COMPLETED("COMPLETED"),
    REJECTED("REJECTED"),
    CANCELLED("CANCELLED"),
    RETURNED("RETURNED"),
    APPROVED("APPROVED"),
    UNDER_APPROVAL("UNDER_APPROVAL"),
    REVIEW("REVIEW"),
    UNKNOWN("");

    companion object {
        fun getStatus(status: String?): DocumentStatus {
            // Case is ignored, so pending gives PENDING; null or unmatched input ends at UNKNOWN.
            return entries.firstOrNull { it.key.contentEquals(status, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
