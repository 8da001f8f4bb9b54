/*
 * Treats two filter items as the same when their ids match.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.FilterItem

internal object FilterItemIdComparison : (FilterItem, FilterItem) -> Boolean {

    override fun invoke(old: FilterItem, new: FilterItem) = old.id == new.id
}
