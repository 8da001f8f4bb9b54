/*
 * Lists the screen's events: selecting projects by id, unselecting one, discarding, or opening
 * filters, where clearing all is allowed by default.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection

import ae.mitevel.dari.core.local.entity.filter.FilterItem

sealed class SelectElmsProjectEvent {
    data class SelectProjects(val ids: List<Long>) : SelectElmsProjectEvent()
    data class UnSelectProject(val id: Long) : SelectElmsProjectEvent()
    object Discard : SelectElmsProjectEvent()
    data class OpenFilters(val filters: List<FilterItem>, val canClearAll: Boolean = true) :
        SelectElmsProjectEvent()
}
