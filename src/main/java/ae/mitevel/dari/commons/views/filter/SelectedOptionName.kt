/*
 * Maps a filter option to its name, which may be null.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem

internal object SelectedOptionName : (FilterOptionItem) -> String? {

    override fun invoke(item: FilterOptionItem) = item.name
}
