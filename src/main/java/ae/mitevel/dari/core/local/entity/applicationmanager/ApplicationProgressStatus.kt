package ae.mitevel.dari.core.local.entity.applicationmanager

enum class ApplicationProgressStatus(val state: String?) {
    ALL(null),
    DRAFT("DRAFT"),
    IN_PROGRESS("IN_PROGRESS"),
    COMPLETED("COMPLETED"),
    REJECTED("REJECTED"),
    CANCELLED("CANCELLED"),
    RETURNED("RETURNED"),
    UNKNOWN("");

    companion object {
        /**
         * A null state matches ALL, because ALL's state is null. Any other unmatched string gives
         * UNKNOWN.
         */
        fun getTaskState(state: String?): ApplicationProgressStatus {
            return entries.firstOrNull { it.state == state } ?: UNKNOWN
        }
    }
}
