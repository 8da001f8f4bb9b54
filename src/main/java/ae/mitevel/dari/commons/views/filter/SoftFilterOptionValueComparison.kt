/*
 * Treats two soft filter options as the same when their value fields are equal.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.SoftFilterOption

internal object SoftFilterOptionValueComparison : (SoftFilterOption, SoftFilterOption) -> Boolean {

    override fun invoke(old: SoftFilterOption, new: SoftFilterOption) = old.value == new.value
}
