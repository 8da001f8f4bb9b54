/*
 * Maps project status text to a constant, ignoring case.
 */
package ae.mitevel.dari.core.local.entity.project

enum class ProjectStatus(val key: String) {
    READY("READY"), COMPLETE("COMPLETE"), UNDER_CONSTRUCTION("UNDER_CONSTRUCTION"), NEW("New"), BUILT(
        "Built"
    ),
    COMPLETED("COMPLETED"), ALL("");

    companion object {
        /**
         * For example, "new" gives NEW and "ready" gives READY; null, empty or unknown text all
         * give ALL.
         */
        fun getStatus(status: String?): ProjectStatus =
            entries.find { it.key.contentEquals(status, true) } ?: ALL
    }
}
