/*
 * Defines a parcelable filter that offers a list of options and keeps the chosen ids in a mutable
 * list. That list is the filter's value. setValue replaces the list's contents in place. clear
 * resets the base state and then empties the list. copyItem copies each option and the list, so
 * the new item has its own selection.
 */
package ae.mitevel.dari.core.local.entity.filter

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class MultiSelectionFilterItem(
    override val id: @RawValue Any,
    override val name: String,
    override val options: List<FilterOptionItem>,
    val selectedIds: @RawValue MutableList<Any?> = ArrayList(options.size),
    override val hasSearch: Boolean = false,
    val style: MultiSelectionFilterStyle = MultiSelectionFilterStyle.BOTTOM_SHEET,
    override val parentFilterId: @RawValue Any? = null,
    override var parentFilterValue: @RawValue Any? = null,
    override val onlyShowIfParentValueIs: @RawValue List<Any?> = emptyList(),
    override val onlyShowIfParentValueIsNot: @RawValue List<Any?> = emptyList(),
    override val isEnabled: Boolean = true,
    override val disableIfParentIsNull: Boolean = true,
    override val hint: String? = null,
    override val isMandatory: Boolean = false,
    override var isOptionalIfOthersApplied: Boolean = false
) : MultiOptionFilterItem(
    id = id,
    name = name,
    hint = hint,
    options = options,
    hasSearch = hasSearch,
    parentFilterId = parentFilterId,
    parentFilterValue = parentFilterValue,
    onlyShowIfParentValueIs = onlyShowIfParentValueIs,
    onlyShowIfParentValueIsNot = onlyShowIfParentValueIsNot,
    isEnabled = isEnabled,
    disableIfParentIsNull = disableIfParentIsNull,
    isMandatory = isMandatory,
    isOptionalIfOthersApplied = isOptionalIfOthersApplied
) {
    /**
     * An empty selection reads as null, the same as having no value; a non-empty result is the
     * live selectedIds list itself.
     */
    override fun getValue(): Any? = selectedIds.ifEmpty { null }

    override fun setValue(value: Any?) {
        selectedIds.clear()
        // A value that is not a List returns early, after the clear above has run, so
        // setValue("x") leaves nothing selected.
        selectedIds.addAll(value as? List<Any?> ?: return)
    }

    override fun clear() {
        // The base reset runs first; selectedIds is held only by this class, so it must be emptied
        // here as well.
        super.clear()
        selectedIds.clear()
    }

    override fun copyItem(): FilterItem {
        val optionsCopy = options.map { it.copy() }
        // A fresh ArrayList stops the copy and this item from sharing, and changing, the same
        // selection.
        return copy(options = optionsCopy, selectedIds = ArrayList(selectedIds))
    }
}
