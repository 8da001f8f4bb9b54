/*
 * Compares two soft filter options with their own equals() method.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.SoftFilterOption

internal object SoftFilterOptionEquality : (SoftFilterOption, SoftFilterOption) -> Boolean {

    override fun invoke(old: SoftFilterOption, new: SoftFilterOption) = old == new
}
