/*
 * Pairs a list of filter items with an application id that defaults to null.
 */
package ae.mitevel.dari.core.local.entity.applicationmanager.filter

import ae.mitevel.dari.core.local.entity.filter.FilterItem

data class ApplicationsFiltersData(
    val filters: List<FilterItem>,
    val applicationId: String? = null
)
