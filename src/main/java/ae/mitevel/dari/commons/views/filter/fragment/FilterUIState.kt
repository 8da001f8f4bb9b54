/*
 * Holds what the filter screen displays; the defaults give no filters, an empty title, and submit
 * and clear-all enabled and visible.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import ae.mitevel.dari.core.local.entity.filter.FilterItem

data class FilterUIState(
    val filters: List<FilterItem> = emptyList(),
    val title: String = "",
    val canSubmit: Boolean = true,
    val clearAllVisible: Boolean = true,
    val clearAllEnabled: Boolean = true
)
