/*
 * Models the filter state as a closed set: loading, loaded, or applied with a count and a search
 * flag.
 */
package ae.mitevel.dari.commons.views.filter

sealed class FiltersEffect {
    object LoadingFilters : FiltersEffect()

    object FiltersLoaded : FiltersEffect()

    data class FiltersApplied(val appliedCount: Int, val isSearch: Boolean = false) : FiltersEffect()
}
