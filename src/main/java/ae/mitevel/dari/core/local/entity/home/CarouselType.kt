/*
 * Resolves carousel type keys by case-sensitive exact match, with null compared as empty and no
 * match giving UNKNOWN; PROPERTIES matches PROPERTY.
 */
package ae.mitevel.dari.core.local.entity.home

enum class CarouselType(val key: String) {
    TOP_BANNER("TOP_BANNER"),
    PROPERTIES("PROPERTY"),
    BANNER("BANNER"),
    SERVICES("SERVICE"),
    PROFESSION("PROFESSION"),
    PROJECT("PROJECT"),
    STATIC("STATIC"),
    UNKNOWN("");

    companion object {
        fun getType(key: String?): CarouselType {
            return entries.firstOrNull { it.key.contentEquals(key ?: "") } ?: UNKNOWN
        }
    }
}
