/*
 * Forwards a compound button's checked-state changes to a callback, pairing each new state with
 * the filter option bound at construction.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import android.widget.CompoundButton

class FilterChipCheckedListener(
    private val onCheckedStateChange: (filterOptionItem: FilterOptionItem, isChecked: Boolean) -> Unit,
    private val item: FilterOptionItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        onCheckedStateChange(item, isChecked)
    }
}
