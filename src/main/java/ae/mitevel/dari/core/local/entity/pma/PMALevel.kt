package ae.mitevel.dari.core.local.entity.pma

/**
 * The level of a PMA agreement as the server names it: the main agreement or a sub-agreement.
 */
enum class PMALevel(val key: String) {
    MAIN("MAIN"),
    SUB_1("SUB_1");

    companion object {
        fun getPMALevel(key: String?): PMALevel? = entries.firstOrNull { it.key == key }
    }
}
