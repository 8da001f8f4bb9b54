/*
 * Models a filter whose value is picked from a list of FilterOptionItem entries, with an optional
 * hint and search. Every shared filter setting is passed unchanged to FilterItem, and this class
 * adds only the option list and the clearing logic.
 */
package ae.mitevel.dari.core.local.entity.filter

/**
 * Sealed, so concrete variants must live in this package and module. hint, options and hasSearch
 * are open for subclasses to override.
 */
sealed class MultiOptionFilterItem(
    override val id: Any,
    override val name: String,
    open val hint: String?,
    open val options: List<FilterOptionItem>,
    open val hasSearch: Boolean,
    override val parentFilterId: Any? = null,
    override var parentFilterValue: Any? = null,
    override val onlyShowIfParentValueIs: List<Any?> = emptyList(),
    override val onlyShowIfParentValueIsNot: List<Any?> = emptyList(),
    override val isEnabled: Boolean = true,
    override val disableIfParentIsNull: Boolean = true,
    override val isMandatory: Boolean = false,
    override val showMandatoryAsterisk: Boolean = false,
    override var isOptionalIfOthersApplied: Boolean = false,
    override var isHidden: Boolean = false,
    override val showHideParentFilterId: List<Any?> = emptyList(),
    override val showHideParentValueIs: List<Any?> = emptyList(),
    override val canClear: Boolean = true,
    override val allChildrenAreMandatory: Boolean = true
) : FilterItem(
    id = id,
    name = name,
    parentFilterId = parentFilterId,
    parentFilterValue = parentFilterValue,
    onlyShowIfParentValueIs = onlyShowIfParentValueIs,
    onlyShowIfParentValueIsNot = onlyShowIfParentValueIsNot,
    isEnabled = isEnabled,
    disableIfParentIsNull = disableIfParentIsNull,
    isMandatory = isMandatory,
    showMandatoryAsterisk = showMandatoryAsterisk,
    isOptionalIfOthersApplied = isOptionalIfOthersApplied,
    isHidden = isHidden,
    showHideParentFilterId = showHideParentFilterId,
    showHideParentValueIs = showHideParentValueIs,
    canClear = canClear,
    allChildrenAreMandatory = allChildrenAreMandatory
) {
    // Drops the recorded parent value and unchecks every option. The list and each option's other
    // fields stay as they are.
    override fun clear() {
        parentFilterValue = null

        // Mutates the shared FilterOptionItem instances in place, so any other holder sees them
        // unchecked.
        options.forEach {
            it.isChecked = false
        }
    }
}
