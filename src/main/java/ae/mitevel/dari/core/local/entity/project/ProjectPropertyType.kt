/*
 * Maps property type text to a constant by exact, case-sensitive match on key.
 */
package ae.mitevel.dari.core.local.entity.project

enum class ProjectPropertyType(val key: String) {
    VILLA("VILLA"), BUILDING("BUILDING"), APARTMENT("APARTMENT"), PLOT("PLOT"), VILLA_BUILDING("BUILDING_VILLA"), BUILDING_VILLA("BUILDING/VILLA"), TOWNHOUSE_BUILDING(
        "BUILDING_TOWNHOUSE"
    ),
    PLOTS("PLOTS"), UNKNOWN(""), ALL("");

    companion object {
        /**
         * An empty string matches UNKNOWN first, because it is declared before ALL; null or
         * unmatched text gives ALL.
         */
        fun getType(type: String?): ProjectPropertyType =
            entries.find { it.key == type } ?: ALL
    }

}
