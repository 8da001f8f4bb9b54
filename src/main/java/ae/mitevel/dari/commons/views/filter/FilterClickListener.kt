/*
 * Routes a view click to the stored callback, cast by classId, and takes the filter item from the
 * view's tag. Date, date range and switch items fire only when isEnabled is true. Multi-option
 * items fire unless shouldDisable() returns true. A tag of the wrong type does nothing.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.DateFilterItem
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.MultiOptionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SwitchFilterItem
import ae.mitevel.dari.core.local.entity.filter.shouldDisable
import android.view.View

// classId: 0 = date, 1 = date range, 2 = separate-screen multi option, anything else = switch
class FilterClickListener(
    private val function: Function<*>,
    private val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val fun1 = function as (FilterItem) -> Unit
                (view.tag as? DateFilterItem).let { item ->
                    if (item?.isEnabled == true) {
                        fun1(item)
                    }
                }
            }

            1 -> {
                val fun1 = function as (FilterItem) -> Unit
                (view.tag as? DateRangeFilterItem).let { item ->
                    if (item?.isEnabled == true) {
                        fun1(item)
                    }
                }
            }

            // This branch is gated by shouldDisable() instead of isEnabled.
            2 -> {
                val fun1 = function as (FilterItem) -> Unit
                (view.tag as? MultiOptionFilterItem)?.takeIf { !it.shouldDisable() }?.let { item ->
                    fun1(item)
                }
            }

            else -> {
                // The switch callback gets the requested state: isChecked flipped, with null
                // counted as false, so null or false gives true.
                val fun1 = function as (FilterItem, newState: Boolean) -> Unit
                (view.tag as? SwitchFilterItem).let { item ->
                    if (item?.isEnabled == true) {
                        fun1(item, !(item.isChecked ?: false))
                    }
                }
            }
        }
    }
}
