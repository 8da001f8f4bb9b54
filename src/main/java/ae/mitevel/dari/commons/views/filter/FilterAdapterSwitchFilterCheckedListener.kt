/*
 * No-op callback for a switch filter item and its new checked state; it ignores both.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.SwitchFilterItem

internal object FilterAdapterSwitchFilterCheckedListener : (SwitchFilterItem, Boolean) -> Unit {
    override fun invoke(item: SwitchFilterItem, isChecked: Boolean) {
    }
}
