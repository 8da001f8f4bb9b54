package ae.mitevel.dari.core.local.entity.filter

import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiSelectionFilterItem(
    override val id: Any,
    override val name: String,
    override val options: List<FilterOptionItem>,
    val selectedIds: MutableList<Any?> = ArrayList(options.size),
    override val hasSearch: Boolean = false,
    val style: MultiSelectionFilterStyle = MultiSelectionFilterStyle.BOTTOM_SHEET,
    override val parentFilterId: Any? = null,
    override var parentFilterValue: Any? = null,
    override val onlyShowIfParentValueIs: List<Any?> = emptyList(),
    override val onlyShowIfParentValueIsNot: List<Any?> = emptyList(),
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
     * An empty selection reads as null, so callers see no value rather than an empty list.
     */
    override var value: Any?
        get() = selectedIds.ifEmpty { null }
        set(value) {
            // Clearing runs before the type check, so assigning null or any non-List value leaves
            // the selection empty.
            selectedIds.clear()
            selectedIds.addAll(value as? List<Any?> ?: return)
        }

    override fun clear() {
        super.clear()
        selectedIds.clear()
    }

    override fun copyItem(): FilterItem {
        val optionsCopy = options.map { it.copy() }
        // A data-class copy would share the same mutable selectedIds list; a new ArrayList keeps
        // the copies' selections independent.
        return copy(options = optionsCopy, selectedIds = ArrayList(selectedIds))
    }
}
