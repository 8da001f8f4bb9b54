/*
 * Applies a switch toggle by writing the action's checked flag straight onto its filter item,
 * changing that item in place.
 */
package ae.mitevel.dari.commons.views.filter.fragment

internal class CheckSwitchFilterItemHandler {
    suspend operator fun invoke(action: FilterAction.CheckSwitchFilterItem) {
        val filterItem = action.item
        filterItem.isChecked = action.isChecked
    }
}
