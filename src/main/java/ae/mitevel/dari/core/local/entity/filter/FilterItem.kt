/*
 * Base type for filter entries linked into a tree by parentFilterId, where each subclass supplies
 * an untyped value plus its own clear and copy behaviour. overrideChildrenParentValue passes a
 * value change down the tree and clears every descendant on the way, while
 * setChildrenShowHideValue clears the items that list this filter in showHideParentFilterId and
 * toggles their visibility.
 */
package ae.mitevel.dari.core.local.entity.filter

import android.os.Parcelable

sealed class FilterItem(
    open val id: Any,
    open val name: String,
    open val isEnabled: Boolean = true,
    open val parentFilterId: Any? = null,
    open var parentFilterValue: Any? = null,
    open val onlyShowIfParentValueIs: List<Any?> = emptyList(),
    open val onlyShowIfParentValueIsNot: List<Any?> = emptyList(),
    open val disableIfParentIsNull: Boolean = true,
    open var isHidden: Boolean = false,
    open val isMandatory: Boolean = false,
    open val showMandatoryAsterisk: Boolean = false,
    open var isOptionalIfOthersApplied: Boolean = false,
    open val showHideParentFilterId: List<Any?> = listOf(),
    open val showHideParentValueIs: List<Any?> = listOf(),
    open val canClear: Boolean = true,
    open val allChildrenAreMandatory: Boolean = true,
    open val onFieldValueChanged: (old: Any, selectionHistory: MutableList<Any?>) -> Unit = { _, _ -> },
) : Parcelable {
    abstract fun getValue(): Any?
    abstract fun setValue(value: Any?)
    abstract fun copyItem(): FilterItem
    open fun clear() {
        parentFilterValue = null
    }

    open fun override(value: Any?) {
        setValue(value)
    }

    // Children listing this filter as show/hide parent are cleared and shown only if they accept the current value
    fun setChildrenShowHideValue(items: List<FilterItem>) {
        val currentValue = getValue()
        items.filter { it.showHideParentFilterId.contains(this.id) }.forEach {
            it.clear()
            // Membership uses equals, so a null value shows only children whose list contains
            // null; for example, value "A" against ["A","B"] shows the child.
            it.isHidden = currentValue !in it.showHideParentValueIs
        }
    }

    companion object {
        // Clears the direct children and hands them this filter's value, then recurses down the tree
        @JvmStatic
        fun overrideChildrenParentValue(currentFilter: FilterItem, items: List<FilterItem>) {
            items.filter { it.parentFilterId == currentFilter.id }.apply {
                // Read once, before any child is cleared, so every direct child receives the same
                // value.
                val currentValue = currentFilter.getValue()
                forEach {
                    it.clear()
                    it.parentFilterValue = currentValue
                }
                // Recursion runs only after all siblings are set, so each grandchild receives its
                // parent's value as clear left it, for example null for a DateRangeFilterItem.
                forEach { overrideChildrenParentValue(it, items) }
            }
        }
    }
}
