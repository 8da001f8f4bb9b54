/*
 * Directory filter actions: clear the filters, or apply a given list of filter items.
 */
package ae.mitevel.dari.features.directory

import ae.mitevel.dari.core.local.entity.filter.FilterItem

sealed class DirectoryAction {
    object ClearFilters: DirectoryAction()
    data class ApplyFilters(val filters: List<FilterItem>): DirectoryAction()
}
