/*
 * Events for the projects screen; OpenFilters carries the filter items to show.
 */
package ae.mitevel.dari.features.directory.projects

import ae.mitevel.dari.core.local.entity.filter.FilterItem

sealed class DirectoryProjectsEvent {
    data class OpenFilters(val filters: List<FilterItem>) : DirectoryProjectsEvent()
}
