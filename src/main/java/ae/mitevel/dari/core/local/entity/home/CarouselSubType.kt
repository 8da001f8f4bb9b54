/*
 * Maps carousel subtype key strings to entries by exact, case-sensitive match; the key text can
 * differ from the entry name, as with DIRECTORY matching DIRECTORIES.
 */
package ae.mitevel.dari.core.local.entity.home

enum class CarouselSubType(val key: String) {
    DIRECTORY("DIRECTORIES"),
    MARKET_DATA("MARKET_DATA_REPORT"),
    MARKET_DATA_REPORT_POWERBI("MARKET_DATA_REPORT_POWERBI"),
    ABU_DHABI_LAWS("ABU_DHABI_LAWS"),
    DARI_OFFICES_AND_AT_YOUR_PLACE("DARI_OFFICES_AND_AT_YOUR_PLACE"),
    LATEST_NEWS("LATEST_NEWS"),
    EXPLORE_SERVICES("EXPLORE_SERVICES"),
    GUEST_TOP_BANNER("GUEST_TOP_BANNER"),
    DISCOVER_DIRECTORY("DISCOVER_DIRECTORY"),
    UNKNOWN("");

    companion object {
        /**
         * No match returns this enum's UNKNOWN.
         */
        fun getType(key: String?): Enum<*> {
            // A null key is compared as an empty string.
            return entries.firstOrNull { it.key.contentEquals(key ?: "") } ?: UNKNOWN
        }
    }
}
