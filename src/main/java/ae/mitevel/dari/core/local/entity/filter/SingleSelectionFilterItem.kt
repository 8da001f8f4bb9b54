/*
 * A parcelable single-choice filter that holds one selected option id and passes its shared
 * settings to MultiOptionFilterItem. getValue, setValue, clear and override work on selectionId
 * and on the options' isChecked flags, so both must change together. copyItem maps each option
 * through its own copy() rather than reusing the list.
 */
package ae.mitevel.dari.core.local.entity.filter

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SingleSelectionFilterItem(
    override val id: @RawValue Any,
    override val name: String,
    override val options: List<FilterOptionItem>,
    var selectionId: @RawValue Any? = null,
    override val hasSearch: Boolean = false,
    override val parentFilterId: @RawValue Any? = null,
    override var parentFilterValue: @RawValue Any? = null,
    override val onlyShowIfParentValueIs: @RawValue List<Any> = emptyList(),
    override val onlyShowIfParentValueIsNot: @RawValue List<Any> = emptyList(),
    override val isEnabled: Boolean = true,
    override val disableIfParentIsNull: Boolean = true,
    val forceSelectionDialog: Boolean = false,
    override val hint: String? = null,
    override val isMandatory: Boolean = false,
    override val showMandatoryAsterisk: Boolean = false,
    override var isOptionalIfOthersApplied: Boolean = false,
    override val showHideParentFilterId: @RawValue List<Any> = emptyList(),
    override val showHideParentValueIs: @RawValue List<Any> = emptyList(),
    override var isHidden: Boolean = false,
    val isRadioGroup: Boolean = false,
    override val canClear: Boolean = true,
    override val allChildrenAreMandatory: Boolean = true,
    val filterOptionAccordingToParent: Boolean = true
) : MultiOptionFilterItem(
    id, name, hint, options, hasSearch, parentFilterId, parentFilterValue,
    onlyShowIfParentValueIs, onlyShowIfParentValueIsNot, isEnabled, disableIfParentIsNull,
    isMandatory, showMandatoryAsterisk,
    isOptionalIfOthersApplied, isHidden, showHideParentFilterId, showHideParentValueIs,
    canClear, allChildrenAreMandatory
) {

    // Null means no option is selected.
    override fun getValue() = selectionId

    // The selection is kept only when the matching option is checked.
    override fun setValue(
        value: Any?,
    ) {
        // The matching option must already be checked when this runs: for value "A", an unchecked
        // option "A" or no option with that id both give null.
        selectionId = options.find { it.id == value }?.takeIf { it.isChecked }?.id
    }

    override fun copyItem(): FilterItem {
        return copy(
            options = options.map { it.copy() }
        )
    }

    // Non-clearable filters restore the checked state to the current selection.
    override fun clear() {
        super.clear()
        // After super.clear(), a non-clearable filter re-checks only the option whose id equals
        // selectionId; if selectionId is null, every option ends unchecked.
        if (canClear) selectionId = null
        else options.forEach {
            it.isChecked = it.id == selectionId
        }
    }

    // The matching option is checked but the others keep their flags, and selectionId is stored
    // even when no option has that id.
    override fun override(selectionId: Any?) {
        options.find { it.id == selectionId }?.isChecked = true
        this.selectionId = selectionId
    }
}
