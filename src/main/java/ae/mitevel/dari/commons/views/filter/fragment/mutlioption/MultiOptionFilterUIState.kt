/*
 * Screen state: title, current filter, and search text, which defaults to null.
 */
package ae.mitevel.dari.commons.views.filter.fragment.mutlioption

import ae.mitevel.dari.core.local.entity.filter.MultiOptionFilterItem

data class MultiOptionFilterUIState(
    val title: String,
    val filter: MultiOptionFilterItem,
    val searchText: String? = null,
)
