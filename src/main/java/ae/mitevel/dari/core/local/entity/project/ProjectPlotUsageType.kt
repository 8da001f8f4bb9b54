/*
 * Lists plot usage categories, each keyed by a string identical to its constant name, so key and
 * name match one to one.
 */
package ae.mitevel.dari.core.local.entity.project

enum class ProjectPlotUsageType(val key: String) {
    RESIDENTIAL("RESIDENTIAL"),
    OFFICE("OFFICE"),
    COMMERCIAL("COMMERCIAL"),
    RETAIL("RETAIL"),
    ENTERTAINING("ENTERTAINING"),
    RELIGIOUS("RELIGIOUS"),
    SERVICE("SERVICE"),
    INVESTMENT("INVESTMENT"),
    EDUCATION("EDUCATION"),
    HEALTH("HEALTH"),
    GOVERNMENT("GOVERNMENT"),
    INDUSTRIAL("INDUSTRIAL"),
    PRIVATE("PRIVATE"),
    MIX_USE("MIX_USE"),
    RE_RESIDENTIAL("RE_RESIDENTIAL"),
    RE_COMMERCIAL("RE_COMMERCIAL"),
    RE_MIHCOMMERCIAL("RE_MIHCOMMERCIAL"),
    RE_MIXED("RE_MIXED");

    /**
     * Empty, so there is no lookup from key to constant; valueOf throws on unknown text.
     */
    companion object {

    }
}
