/*
 * Two plot breakdown kinds, each keyed by its exact constant name.
 */
package ae.mitevel.dari.core.local.entity.project

enum class ProjectPlotBreakdownType(val key: String) {
    PLOTS("PLOTS"),
    COMMERCIAL("COMMERCIAL");
    companion object {

    }
}
