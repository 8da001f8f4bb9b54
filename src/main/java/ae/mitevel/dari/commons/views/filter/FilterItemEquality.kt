/*
 * Treats two filter items as the same when their equals() returns true.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.FilterItem

internal object FilterItemEquality : (FilterItem, FilterItem) -> Boolean {

    override fun invoke(old: FilterItem, new: FilterItem) = old == new
}
